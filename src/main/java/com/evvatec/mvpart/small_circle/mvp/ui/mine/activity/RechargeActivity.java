package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PayResult;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WXPayBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.RechargePresenter;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 余额充值: an amount and a channel (WeChat Pay or Alipay). The top-up order comes back as what 1
 * (WXPayBean, WeChat) or what 0 (SignBean, Alipay) and is handed to that pay SDK; only Alipay's
 * "9000" counts as paid here. The explanation (id "7", the one the franchisee's pay screen shows)
 * comes back as what 2 and is shown below.
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements IView, View.OnClickListener {
    private static final int SDK_PAY_FLAG = 1;

    private EditText recharge_money_et;
    private RadioGroup recharge_pay_rg;
    private WebView recharge_explain_web;
    private IWXAPI msgApi;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ArtUtils.makeText(RechargeActivity.this, "充值成功");
                    finish();
                } else {
                    ArtUtils.makeText(RechargeActivity.this, "支付失败");
                }
            }
        }
    };

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_center_text)).setText("余额充值");
        findViewById(R.id.title_back_img).setOnClickListener(this);
        findViewById(R.id.recharge_confirm_btn).setOnClickListener(this);
        recharge_money_et = findViewById(R.id.recharge_money_et);
        recharge_pay_rg = findViewById(R.id.recharge_pay_rg);
        recharge_explain_web = findViewById(R.id.recharge_explain_web);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        mPresenter.getExplain(Message.obtain(this, "msg"), "7");//充值说明
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.recharge_confirm_btn:
                String money = recharge_money_et.getText().toString().trim();
                double amount = 0;
                try {
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    // empty or not a number: asked for again below
                }
                if (!(amount > 0)) {
                    ArtUtils.makeText(this, "请输入充值金额");
                    return;
                }
                String userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
                if (recharge_pay_rg.getCheckedRadioButtonId() == R.id.recharge_alipay_rb) {
                    mPresenter.topUp(Message.obtain(this, "msg"), money, userId);
                } else {
                    mPresenter.wxTopUp(Message.obtain(this, "msg"), money, userId);
                }
                break;
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0://支付宝
                aliPay(((SignBean) message.obj).getSign());
                break;
            case 1://微信
                weChatPay(((WXPayBean) message.obj).getSign());
                break;
            case 2://充值说明
                String str = ((AnnouncementBean) message.obj).getContent();
                // The same unescaping, in the same order, as the franchisee's pay screen.
                str = str.replaceAll("&amp;", "");
                str = str.replaceAll("&quot;", "\"");
                str = str.replaceAll("& lt;", "<");
                str = str.replaceAll("&lt;", "<");
                str = str.replaceAll("& gt;", ">");
                str = str.replaceAll("&gt;", ">");
                str = str.replaceAll(" gt;", ">");
                str = str.replaceAll(" lt;", "<");
                str = str.replaceAll("&nbsp;", " ");
                str = str.replaceAll("nbsp;", " ");
                recharge_explain_web.loadDataWithBaseURL(null, SystemManager.getHtmlData(str), "text/html", "utf-8", null);
                break;
        }
    }

    private void weChatPay(SignBean signBean) {
        if (!SystemManager.isAvilible(this, "com.tencent.mm")) {
            ArtUtils.makeText(this, "请安装微信完成支付");
            return;
        }
        PayReq payRequest = new PayReq();
        payRequest.appId = signBean.getAppid();
        payRequest.partnerId = signBean.getPartnerid();
        payRequest.prepayId = signBean.getPrepayid();
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = signBean.getNoncestr();
        payRequest.timeStamp = signBean.getTimestamp();
        payRequest.sign = signBean.getSign();
        msgApi.sendReq(payRequest);
    }

    // The Alipay SDK blocks, so it runs off the main thread and reports through mHandler.
    private void aliPay(String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(RechargeActivity.this).payV2(orderInfo, true);
            android.os.Message msg = new android.os.Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }).start();
    }

    @Override
    public RechargePresenter obtainPresenter() {
        return new RechargePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }
}
