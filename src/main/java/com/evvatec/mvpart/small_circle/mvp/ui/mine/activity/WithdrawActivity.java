/*
 * Shows the withdrawal screen. It loads the user's withdrawable balance, fee rate and binding
 * state through WithdrawPresenter, lets the user pick WeChat or Alipay, and previews the fee and
 * net amount as the amount is typed. Presenter replies arrive in handleMessage keyed by
 * message.what, and the balance reply triggers setData, which switches panels and click listeners
 * by withdraw_type and the binding flags. Confirming an amount asks for a name in a dialog, then
 * starts a WeChat authorization. The later WXLogin event either submits the withdrawal or binds
 * WeChat, chosen by MyApplication.isWxWithdraw, which each of the two authorization entry points
 * sets beforehand.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WXOpenBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WithdrawBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.WithdrawPresenter;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.evvatec.mvpart.small_circle.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 申请提现
 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.withdraw_money_edt)
    EditText withdraw_money_edt;

    @BindView(R.id.withdraw_handling_fee_tv)
    TextView withdraw_handling_fee_tv;

    @BindView(R.id.withdraw_actual_arrival_tv)
    TextView withdraw_actual_arrival_tv;

    @BindView(R.id.withdraw_way_rg)
    RadioGroup withdraw_way_rg;

    @BindView(R.id.withdraw_wechat_rb)
    RadioButton withdraw_wechat_rb;

    @BindView(R.id.withdraw_alipay_rb)
    RadioButton withdraw_alipay_rb;

    @BindView(R.id.withdraw_alipay_ll)
    LinearLayout withdraw_alipay_ll;

    @BindView(R.id.withdraw_alipay_account_tv)
    TextView withdraw_alipay_account_tv;

    @BindView(R.id.withdraw_alipay_name_tv)
    TextView withdraw_alipay_name_tv;

    @BindView(R.id.withdraw_bind_alipay_tv)
    TextView withdraw_bind_alipay_tv;

    @BindView(R.id.withdraw_alipay_confirm_tv)
    TextView withdraw_alipay_confirm_tv;

    @BindView(R.id.withdraw_bind_alipay_ll)
    LinearLayout withdraw_bind_alipay_ll;

    @BindView(R.id.withdraw_bind_wechat_ll)
    LinearLayout withdraw_bind_wechat_ll;

    @BindView(R.id.withdraw_description_web1)
    WebView withdraw_description_web1;

    @BindView(R.id.withdraw_description_web2)
    WebView withdraw_description_web2;

    @BindView(R.id.wx_authorization)
    CircleImageView wx_authorization;

    @BindView(R.id.tv_wx_authorization)
    TextView tv_wx_authorization;

    @BindView(R.id.withdraw_wx_confirm_tv)
    TextView withdraw_wx_confirm_tv;

    /**
     * The text watcher stores its last computed fee and net amount here as display strings. They
     * keep their old values when the input is not a number or the data has not loaded yet.
     */
    private String handling_fee = "";
    private String actual_arrival = "";

    /**
     * Stays null until the presenter's what-0 reply arrives, and setData and the fee preview do
     * nothing with it until then.
     */
    private WithdrawBean withdrawBean;    //提现数据
    /**
     * Holds "0" for WeChat and "1" for Alipay. The radio listener sets it, and it is also passed
     * to the withdraw request and to the success screen.
     */
    private String withdraw_type = "0";  //提现类型
    private IWXAPI wx_api;
    private String APP_ID = "YOUR_WX_APP_ID";
    /**
     * Filled from each WXLogin event and sent to either the withdraw request or the bind request.
     */
    private String openId = "";
    /**
     * Set in withdrawalApply and read later in wXLogin, so it holds the amount confirmed before
     * the WeChat authorization round trip.
     */
    private String amount;   //提现金额
    /**
     * Set from the name dialog and read together with amount when the withdraw request is sent.
     */
    private String name;  //姓名

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The WeChat API is registered here because both authorization paths call wx_api.sendReq.
        wx_api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wx_api.registerApp(APP_ID);

        title_center_text.setText("申请提现");
        title_back_img.setVisibility(View.VISIBLE);
        // The radio listener is attached later in initListener, so this default check does not
        // fire it. withdraw_type already starts at "0" to match.
        withdraw_wechat_rb.setChecked(true);    //默认微信提现
        withdraw_alipay_ll.setVisibility(View.VISIBLE);
        withdraw_bind_wechat_ll.setVisibility(View.GONE);

        //获取可提现金额,提现费率
        mPresenter.withdrawalData(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());

        //获取提现说明
        mPresenter.getExplain(Message.obtain(this, "msg"),"23");

        initListener();
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        //返回键
        title_back_img.setOnClickListener(this);
        //绑定支付宝账号
        withdraw_bind_alipay_tv.setOnClickListener(this);
        //确认提现
        withdraw_alipay_confirm_tv.setOnClickListener(this);

        //提现方式选择
        withdraw_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Records the chosen channel and lays out the panels again. setData returns at
                // once if the balance data has not arrived, and the what-0 reply applies the
                // choice later.
                switch (checkedId){
                    case R.id.withdraw_wechat_rb:  //0微信,1支付宝
                        withdraw_type = "0";
                        setData();
                        break;
                    case R.id.withdraw_alipay_rb:  //0微信,1支付宝
                        withdraw_type = "1";
                        setData();
                        break;
                }
            }
        });

        //计算手续费和实际到账金额
        withdraw_money_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //500元及以下手续费3元，否则按费率计算（最低0.01元）。实际到账=提现金额-手续费
                if (s.length() > 0){
                    if (withdrawBean != null && isNumber(s.toString())){
                        // getCanUse and getRate are parsed on every change, so they must hold
                        // numeric strings or parseDouble throws.
                        if (Double.parseDouble(s.toString()) <= Double.parseDouble(withdrawBean.getCanUse())){
                            if (Double.parseDouble(s.toString()) <= 500){
                                handling_fee = "3";
                                actual_arrival = StringUtils.floadFormatStrOnePoint(Double.parseDouble(s.toString()) - 3);
                            }else {
                                // The floor applies only above 500: a product of at most 0.01 is
                                // replaced by a flat fee of 0.01.
                                if (Double.parseDouble(s.toString()) * Double.parseDouble(withdrawBean.getRate()) > 0.01){
                                    handling_fee = StringUtils.floadFormatStrOnePoint(Double.parseDouble(s.toString()) * Double.parseDouble(withdrawBean.getRate()));
                                    actual_arrival = StringUtils.floadFormatStrOnePoint(Double.parseDouble(s.toString()) - Double.parseDouble(s.toString()) * Double.parseDouble(withdrawBean.getRate()));
                                }else {
                                    handling_fee = "0.01";
                                    actual_arrival = StringUtils.floadFormatStrOnePoint(Double.parseDouble(s.toString()) - 0.01);
                                }
                            }
                        }else {
                            ArtUtils.makeText(WithdrawActivity.this,"提现金额大于可提现金额");
                            // Setting the text fires this watcher again with the balance, which is
                            // within the limit, so the fee is recomputed for it.
                            withdraw_money_edt.setText(withdrawBean.getCanUse());    //将可提现金额设置为提现金额输入框内金额
                        }
                    }
                }else {
                    handling_fee = "0";
                    actual_arrival = "0";
                }
                // Both labels are refreshed on every change, including the branches that left the
                // values unchanged.
                withdraw_handling_fee_tv.setText(handling_fee + "元");
                withdraw_actual_arrival_tv.setText(actual_arrival + "元");
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // There is nothing to lay out until the what-0 reply has set withdrawBean.
        if (withdrawBean == null){
            return;
        }
        //0微信,1支付宝
        switch (withdraw_type){
            case "0":
                // When WeChat is bound, the confirm button takes clicks and the avatar does not.
                // When it is unbound it is the other way round, so tapping the avatar starts
                // authorization for binding.
                if (withdrawBean.isBindingWx()){
                    withdraw_wx_confirm_tv.setOnClickListener(this);
                    wx_authorization.setOnClickListener(null);
                    withdraw_wx_confirm_tv.setBackgroundResource(R.drawable.login_btn);
                    tv_wx_authorization.setText("授权成功，可以提现了! \n微信提现单日，单账户每日限额5000（腾讯安全限制），大额提现请使用支付宝。");
                    wx_authorization.setImageResource(R.mipmap.icon_wx_sq);
                    withdraw_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_wechat_ll.setVisibility(View.VISIBLE);
                }else {
                    tv_wx_authorization.setText("点击授权提现 \n微信提现单日，单账户每日限额5000（腾讯安全限制），大额提现请使用支付宝。");
                    withdraw_wx_confirm_tv.setOnClickListener(null);
                    wx_authorization.setOnClickListener(this);
                    wx_authorization.setImageResource(R.mipmap.icon_wx_wsq);
                    withdraw_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_wechat_ll.setVisibility(View.VISIBLE);
                }
                break;
            case "1":
                // A bound Alipay account is shown with its account and real name. Otherwise only
                // the bind panel is visible, and its button opens AlipayAccountBindingActivity.
                if (withdrawBean.isBindingAli()){
                    withdraw_alipay_ll.setVisibility(View.VISIBLE);
                    withdraw_bind_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_wechat_ll.setVisibility(View.GONE);
                    withdraw_alipay_account_tv.setText(withdrawBean.getAliAccount());
                    withdraw_alipay_name_tv.setText(withdrawBean.getRealName());
                }else {
                    withdraw_bind_wechat_ll.setVisibility(View.GONE);
                    withdraw_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_alipay_ll.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public WithdrawPresenter obtainPresenter() {
        return new WithdrawPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // message.what selects the reply type, and the cast of message.obj must match it: 0 is
        // balance data, 1 the withdraw result, 2 the explanation text, and 3 a finished WeChat
        // binding.
        switch (message.what) {
            case 0:
                //可提现金额等信息
                withdrawBean = (WithdrawBean) message.obj;
                // Lays out the panels again for the current withdraw_type using the fresh binding
                // flags.
                setData();
                break;
            case 1:
                //申请提现
                SignBean signBean = (SignBean) message.obj;
                ToastUtil.TextToast(this,"提现成功");
                // The order id and channel are passed to WithdrawSuccessActivity under the keys
                // orderId and withdraw_type.
                startActivity(new Intent(this, WithdrawSuccessActivity.class).putExtra("orderId",signBean.getOrderId()).putExtra("withdraw_type",withdraw_type));
                break;
            case 2:
                //提现说明
                AnnouncementBean bean = (AnnouncementBean) message.obj;
                // Order matters. "& lt;" is replaced before " lt;", or it would leave "&<".
                // "&nbsp;" is replaced before "nbsp;", or it would leave "& ". "&amp;" is removed
                // rather than turned into "&".
                String data0 = bean.getContent().replaceAll("&amp;", "").replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").
                        replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;"," ");
                StringBuilder tData0 = new StringBuilder();
                // SystemManager.getHtmlData wraps the cleaned text, which is then loaded into both
                // WebViews with no base URL.
                tData0.append(SystemManager.getHtmlData(data0));
                withdraw_description_web1.loadDataWithBaseURL(null,tData0.toString(),"text/html","utf-8",null);
                withdraw_description_web2.loadDataWithBaseURL(null,tData0.toString(),"text/html","utf-8",null);
                break;
            case 3:
                //微信授权成功
                Toast.makeText(this, "微信授权成功", Toast.LENGTH_SHORT).show();
                // Reloads the balance data so that the new WeChat binding reaches setData through
                // the what-0 reply.
                mPresenter.withdrawalData(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
                break;
        }
    }

    /**
     * Returns true when Double.parseDouble accepts the string, which also covers forms such as
     * surrounding spaces or exponent notation like 1e3.
     */
    private static boolean isNumber(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 申请提现接口调取
     */
    private void withdrawalApply() {
        // The trimmed text is kept in the amount field because wXLogin reads it after
        // authorization returns.
        amount = withdraw_money_edt.getText().toString().trim();
        // Empty or unparseable input gets one prompt and a negative value gets another. Zero and
        // positive values go on to the name dialog.
        if (amount == null || amount.equals("") || !isNumber(amount)){
            ArtUtils.makeText(this,"请填写金额");
        }else {
            if (Double.parseDouble(amount) < 0){
                ArtUtils.makeText(this,"提现金额不得少于0元");
            }else {
                showCancelDialog();
            }
        }
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:   //返回键
                finish();
                break;
            case R.id.withdraw_bind_alipay_tv:    //绑定支付宝账号
                startActivity(new Intent(this,AlipayAccountBindingActivity.class));
                break;
            case R.id.withdraw_alipay_confirm_tv:     //确认提现
                withdrawalApply();
                break;
            // Both confirm buttons share the same flow, and withdraw_type tells the server which
            // channel was chosen.
            case R.id.withdraw_wx_confirm_tv:     //确认提现
                withdrawalApply();
                break;
            case R.id.wx_authorization:           //授权微信
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo";
                // Marks this authorization as a binding, so the WXLogin handler calls bindWx
                // instead of submitting a withdrawal.
                MyApplication.isWxWithdraw = false;
                wx_api.sendReq(req);
                break;
        }
    }

    /**
     * Receives the WeChat authorization result posted under the WXLogin tag. The isWxWithdraw flag
     * set just before sendReq decides the path: submit the withdrawal with the stored amount, name
     * and channel, or bind the openId to the user.
     */
    @Subscriber(tag = "WXLogin")
    public void wXLogin(WXOpenBean wxOpenBean) {
        openId = wxOpenBean.getOpenid();
        if(MyApplication.isWxWithdraw){
            mPresenter.withdrawalApply(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),withdraw_type,amount,"2",name,"",openId);
        }else {
            mPresenter.bindWx(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),openId);
        }
    }

    @Override
    protected void onRestart() {
        // Fetches the balance and binding state again each time the screen comes back, for example
        // after AlipayAccountBindingActivity, so setData reflects a new binding.
        super.onRestart();
        //获取可提现金额,提现费率
        mPresenter.withdrawalData(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    /**
     * 弹出信息填写框
     */
    private void showCancelDialog() {
        // Builds the name input dialog. A non-empty name is stored and starts a WeChat
        // authorization for withdrawal, while an empty one keeps the dialog open with a prompt.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_withdraw_name_input, null);
        builder.setView(view);
        builder.setCancelable(true);
        final EditText nameEdt = view.findViewById(R.id.name_edt);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView determine_tv = view.findViewById(R.id.determine_tv);
        determine_tv.setText("确定");
        AlertDialog dialog = builder.create();

        determine_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name_str = nameEdt.getText().toString().trim();
                if (!TextUtils.isEmpty(name_str)){
                    name = name_str;
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo";
                    // Marks the pending authorization as a withdrawal so that wXLogin submits it.
                    MyApplication.isWxWithdraw = true;
                    wx_api.sendReq(req);
                    // The dialog closes only after the request is sent, and the withdrawal itself
                    // is submitted when the WXLogin event arrives.
                    dialog.cancel();
                }else {
                    ToastUtil.TextToast(WithdrawActivity.this,"请输入正确姓名之后再试");
                }
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.show();
    }
}
