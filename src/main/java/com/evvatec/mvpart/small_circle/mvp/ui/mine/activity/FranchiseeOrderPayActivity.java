/*
 * Pays for a franchisee order whose price, sign and gradeId arrive as intent extras, either from
 * the account balance or by bank transfer. On start it shows the price, selects the balance
 * option, and asks FranchiseeOrderPayPresenter for the balance with bank details and for a payment
 * explanation, which is rendered in a WebView. Confirming with bank transfer chosen calls zeroPay.
 * Confirming with balance chosen first asks whether a payment password exists, then either opens
 * password setup or shows PopEnterPassword; balancePay pays with a password string posted under
 * the EventBus tag "BalancePay". Every presenter reply lands in handleMessage and is routed by its
 * what code.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FranchiseeOrderPayPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.PaymentCompletedActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.PopEnterPassword;
import com.evvatec.mvpart.small_circle.tools.SystemManager;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 加盟商订单支付
 */
public class FranchiseeOrderPayActivity extends BaseActivity<FranchiseeOrderPayPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.franchisee_order_pay_confirm_rl)
    RelativeLayout franchisee_order_pay_confirm_rl;
    @BindView(R.id.franchisee_order_pay_instructions_web)
    WebView franchisee_order_pay_instructions_web;

    @BindView(R.id.franchisee_order_pay_price_tv)
    TextView franchisee_order_pay_price_tv;
    @BindView(R.id.franchisee_order_pay_pay_type_rg)
    RadioGroup franchisee_order_pay_pay_type_rg;
    @BindView(R.id.franchisee_order_pay_confirm_price_tv)
    TextView franchisee_order_pay_confirm_price_tv;

    @BindView(R.id.franchisee_order_pay_bank_rl)
    RelativeLayout franchisee_order_pay_bank_rl;
    @BindView(R.id.franchisee_order_pay_balance_rb)
    RadioButton franchisee_order_pay_balance_rb;
    @BindView(R.id.franchisee_order_pay_balance_recharge_tv)
    TextView franchisee_order_pay_balance_recharge_tv;
    @BindView(R.id.franchisee_order_pay_bank_tv)
    TextView franchisee_order_pay_bank_tv;
    @BindView(R.id.franchisee_order_pay_bank_number_tv)
    TextView franchisee_order_pay_bank_number_tv;
    @BindView(R.id.franchisee_order_pay_bank_user_tv)
    TextView franchisee_order_pay_bank_user_tv;


    /**
     * Filled by the what 1 reply. setData dereferences it, so setData must not run before that
     * reply.
     */
    private BalanceBankBean bankBean;

    private String price = "";
    private String sign = "";
    /**
     * Passed on to PaymentCompletedActivity together with price. Only sign is sent to the
     * presenter for payment.
     */
    private String gradeId = "";

    /**
     * Kept in step with the radio group: the listener sets it on each change, and its default "1"
     * matches the balance button checked in initData.
     */
    private String pay_type = "1";//1不用银行转账 2用银行转账 默认1

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_franchisee_order_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        price = getIntent().getStringExtra("price");
        sign = getIntent().getStringExtra("sign");
        gradeId = getIntent().getStringExtra("gradeId");
        title_center_text.setText("订单支付");
        title_back_img.setVisibility(View.VISIBLE);

        franchisee_order_pay_price_tv.setText(price);
        // Example: a price extra of "99.00" shows as "99.00" in the price field and as "（¥99.00）"
        // on the confirm bar.
        franchisee_order_pay_confirm_price_tv.setText("（¥" + price + "）");

        // This runs before initListener attaches the check listener, so the listener is not
        // triggered here. That is why the bank panel has to be hidden by hand on the next line.
        franchisee_order_pay_balance_rb.setChecked(true);//默认选择余额
        franchisee_order_pay_bank_rl.setVisibility(View.GONE);
        mPresenter.getBalance(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        mPresenter.getExplain(Message.obtain(this, "msg"), "7");//支付说明
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisee_order_pay_confirm_rl.setOnClickListener(this);
        franchisee_order_pay_balance_recharge_tv.setOnClickListener(this);
        //支付方式选项
        franchisee_order_pay_pay_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any other checked id leaves pay_type and the bank panel unchanged.
                switch (checkedId) {
                    case R.id.franchisee_order_pay_balance_rb://余额
                        pay_type = "1";//1不用银行转账 2用银行转账 默认1
                        franchisee_order_pay_bank_rl.setVisibility(View.GONE);

                        break;
                    case R.id.franchisee_order_pay_off_line_rb://银行转账
                        pay_type = "2";//1不用银行转账 2用银行转账 默认1
                        franchisee_order_pay_bank_rl.setVisibility(View.VISIBLE);

                        break;
                }
            }
        });
    }

    //余额/银行
    private void setData() {
        // Example: a balance of "250.00" labels the button "余额（250.00）". The bank fields fill the
        // panel that is shown only when bank transfer is chosen.
        franchisee_order_pay_balance_rb.setText("余额（" + bankBean.getBalance() + "）");
        franchisee_order_pay_bank_tv.setText("银行：" + bankBean.getOfflinePayingBank());
        franchisee_order_pay_bank_number_tv.setText("账号：" + bankBean.getOfflinePaymentAccount());
        franchisee_order_pay_bank_user_tv.setText("卡主姓名：" + bankBean.getCardHolderName());
    }

    //银行转账直接支付
    private void zeroPay() {
        mPresenter.zeroPay(Message.obtain(this, "msg"), sign);
    }

    //余额支付
    @Subscriber(tag = "BalancePay")
    private void balancePay(String pwd) {
        mPresenter.balancePay(Message.obtain(this, "msg"), sign, pwd);
    }

    @Override
    public FranchiseeOrderPayPresenter obtainPresenter() {
        return new FranchiseeOrderPayPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                EventBus.getDefault().post("UpDataUser", "UpDataUser");//刷新业主信息

                // Same steps as what 2: a user refresh is posted first, then the completion screen
                // gets gradeId, price and type "0", and this screen finishes so that back does not
                // return to the paid order.
                startActivity(new Intent(FranchiseeOrderPayActivity.this, PaymentCompletedActivity.class).putExtra("gradeId", gradeId).putExtra("price", price).putExtra("type", "0"));
                finish();
                break;

            case 1://银行余额信息
                bankBean = (BalanceBankBean) message.obj;
                setData();
                break;

            case 2://银行转账支付
                EventBus.getDefault().post("UpDataUser", "UpDataUser");//刷新业主信息

                startActivity(new Intent(FranchiseeOrderPayActivity.this, PaymentCompletedActivity.class).putExtra("gradeId", gradeId).putExtra("price", price).putExtra("type", "0"));
                finish();
                break;

            case 3://是否已设置支付密码
                // message.obj must be a non-null String here. "0" opens password setup; any other
                // value opens the password popup at the bottom of layoutContent.
                if (((String) message.obj).equals("0")) {//0未设置 1已设置
                    ArtUtils.makeText(FranchiseeOrderPayActivity.this, "未设置支付密码，请先设置支付密码");
                    // type "1" is passed to PaymentPasswordManagementActivity. This screen stays
                    // open underneath, so the user comes back here after setting a password.
                    startActivity(new Intent(FranchiseeOrderPayActivity.this, PaymentPasswordManagementActivity.class).putExtra("type", "1"));
                } else {
                    PopEnterPassword popEnterPassword = new PopEnterPassword(FranchiseeOrderPayActivity.this);
                    popEnterPassword.showAtLocation(this.findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;

            case 4://余额支付说明
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;
                // getContent() must not be null, since replaceAll is called on it directly.
                String str = announcementBean.getContent();
                // Order matters. "& lt;" goes before "&lt;", which goes before " lt;", and
                // "&nbsp;" goes before "nbsp;". "&amp;" is removed, so "&amp;nbsp;" becomes
                // "nbsp;" and then a space.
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
                str = SystemManager.getHtmlData(str);

                // With a null base URL the page loads as about:blank, so relative links in the
                // explanation do not resolve against any server.
                franchisee_order_pay_instructions_web.loadDataWithBaseURL(null, "" + str, "text/html", "utf-8", null);
                break;
        }
    }

    //点击监听
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.franchisee_order_pay_balance_recharge_tv://余额充值
                startActivity(new Intent(FranchiseeOrderPayActivity.this, RechargeActivity.class));
                break;

            case R.id.franchisee_order_pay_confirm_rl://点击确认支付
                // Bank transfer skips the password check and goes straight to zeroPay. Balance
                // payment waits for the what 3 reply before any payment call is made.
                if (pay_type.equals("2")) {//直接支付
                    zeroPay();
                } else {//余额支付
                    mPresenter.ofPayPwd(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());//查询是否有支付密码
                }
                break;

            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-fetches the balance each time the activity restarts, for example after returning from
        // RechargeActivity, so the balance label reflects a top-up.
        mPresenter.getBalance(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
