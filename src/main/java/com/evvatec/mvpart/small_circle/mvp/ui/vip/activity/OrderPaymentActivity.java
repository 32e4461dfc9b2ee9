/*
 * Drives the checkout screen for one order: it shows the price, a countdown until the order
 * expires, and a choice of WeChat, Alipay, account balance or a bound bank card, then starts the
 * matching payment. Payment and data requests go through OrderPaymentPresenter, whose replies come
 * back to handleMessage keyed by message.what. The Alipay SDK result arrives on mHandler, and
 * password entry and completion arrive as EventBus events. payType and cardId are shared between
 * the radio listener and the confirm button. Every success path opens PaymentCompletedActivity and
 * finishes this screen; the countdown finishes it when time runs out.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AuthResult;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PayResult;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WXPayBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.vip.OrderPaymentPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.PaymentPasswordManagementActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ServiceOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ServiceOrderDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.PopEnterPassword;
import com.evvatec.mvpart.small_circle.util.BankCardUiUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 订单支付
 */
public class OrderPaymentActivity extends BaseActivity<OrderPaymentPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.order_payment_yj_tv)
    TextView order_payment_yj_tv;
    @BindView(R.id.order_payment_price_tv)
    TextView order_payment_price_tv;
    /**
     * Holds the three fixed payment options; initData adds one RadioButton per bound bank card to
     * it at runtime, so its checked id can also be a generated id.
     */
    @BindView(R.id.order_payment_payment_rg)
    RadioGroup order_payment_payment_rg;
    @BindView(R.id.order_payment_wechat_rb)
    RadioButton order_payment_wechat_rb;
    @BindView(R.id.order_payment_alipay_rb)
    RadioButton order_payment_alipay_rb;
    @BindView(R.id.order_payment_balance_rb)
    RadioButton order_payment_balance_rb;
    @BindView(R.id.order_payment_confirm_payment_btn)
    TextView order_payment_confirm_payment_btn;
    @BindView(R.id.order_payment_original_time_tv)
    TextView order_payment_original_time_tv;
    @BindView(R.id.order_payment_original_price_tv)
    TextView order_payment_original_price_tv;
    @BindView(R.id.order_payment_discount_price_tv)
    TextView order_payment_discount_price_tv;
    /**
     * Shown only for type "1"; the VIP layout below is shown for every other type, and exactly one
     * of the two is visible.
     */
    @BindView(R.id.order_payment_product_price_ll)
    LinearLayout order_payment_product_price_ll;
    @BindView(R.id.order_payment_vip_price_ll)
    LinearLayout order_payment_vip_price_ll;

    private String type, productId, productType, orderTime, price, from, discountPrice;//type 1 为商品 否则为vip
    private String modeDistribution, sign;
    /**
     * Payment method code read by the confirm button: "1" WeChat, "2" Alipay, "3" balance, "4"
     * bank card. The default "1" matches the WeChat button that initData checks.
     */
    private String payType = "1";
    /**
     * Remaining countdown ticks. The runnable removes one per 1000 ms post, so 86400 ticks last 24
     * hours; initData shifts it by the order's age.
     */
    private int recLen = 86400;
    private IWXAPI msgApi;
    /**
     * what codes used only for messages sent to mHandler, kept apart from the presenter's codes
     * handled in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private String orderId;

    public String getType() {
        return type;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that PayTask.payV2 returned in aliPay; PayResult reads
                    // the status and result from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ArtUtils.makeText(OrderPaymentActivity.this, "支付成功");
                        // Product orders pass the product, order and delivery extras to the
                        // completion screen, while VIP orders pass only the price and type. The
                        // same split appears in handleMessage case 2 and in orderPaySuccess.
                        if (type.equals("1")) {
                            startActivity(new Intent(OrderPaymentActivity.this, PaymentCompletedActivity.class).putExtra("productId", productId).putExtra("price", discountPrice).putExtra("productType", productType).putExtra("from", from).putExtra("orderId", orderId).putExtra("modeDistribution",modeDistribution).putExtra("type", type));
                            finish();
                        } else {
                            startActivity(new Intent(OrderPaymentActivity.this, PaymentCompletedActivity.class).putExtra("price", discountPrice).putExtra("type", type));
                            finish();
                        }
                    } else {
                        ArtUtils.makeText(OrderPaymentActivity.this, "支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderPaymentActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderPaymentActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private List<BankCardBean> data = null;
    /**
     * Starts as an empty SkuBean, so onClick can read its name, price and number even when no
     * "skuBean" extra was supplied.
     */
    private SkuBean skuBean = new SkuBean();
    /**
     * Empty unless a bank-card button is checked; then it holds that button's tag, which is the
     * card's account string.
     */
    private String cardId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("productId");
        productType = getIntent().getStringExtra("productType");
        orderTime = getIntent().getStringExtra("orderTime");
        price = getIntent().getStringExtra("price");
        from = getIntent().getStringExtra("from");
        discountPrice = getIntent().getStringExtra("discountPrice");
        modeDistribution = getIntent().getStringExtra("modeDistribution");
        if (getIntent().getSerializableExtra("skuBean") != null) {
            skuBean = (SkuBean) getIntent().getSerializableExtra("skuBean");
        }
        sign = getIntent().getStringExtra("sign");
        orderId = getIntent().getStringExtra("orderId");
        //划线
        order_payment_yj_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        order_payment_original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        title_center_text.setText("订单支付");
        title_back_img.setVisibility(View.VISIBLE);
        // Checking WeChat here keeps the default payType "1" consistent with the visible
        // selection. It runs before initListener, so the change listener does not fire for it.
        order_payment_wechat_rb.setChecked(true);
        // For type "1" only discountPrice is shown. Otherwise both the struck-through original
        // price and the discount price are shown.
        if (type.equals("1")) {
            order_payment_product_price_ll.setVisibility(View.VISIBLE);
            order_payment_vip_price_ll.setVisibility(View.GONE);
            order_payment_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
        } else {
            order_payment_product_price_ll.setVisibility(View.GONE);
            order_payment_vip_price_ll.setVisibility(View.VISIBLE);
            order_payment_discount_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
            order_payment_original_price_tv.setText(StringUtils.floadFormatStrTwoPoint(price));
        }
        // Both branches start the same countdown; only a non-empty orderTime shortens it.
        if (orderTime != null && !orderTime.equals("")) {
            String time = TimeUtil.getTime();
            // Adds the difference between the order-time value and the current-time value from
            // TimeUtil. For example, if the order value is 3600 less than the current one, recLen
            // becomes 86400 - 3600 = 82800. Both strings must parse as int, otherwise
            // Integer.parseInt throws NumberFormatException out of initData.
            recLen += Integer.parseInt(TimeUtil.getTime(orderTime, "yyyy-MM-dd HH:mm:ss")) - Integer.parseInt(time);
            // The first tick runs one second later, so the first value displayed is already one
            // less than recLen.
            handler.postDelayed(runnable, 1000);
        } else {
            handler.postDelayed(runnable, 1000);
        }
        mPresenter.getBalance(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        // The card list is requested only when MyApplication.bankQuickPay is non-zero, so with
        // zero no card buttons are ever added and payType "4" cannot be chosen.
        if (MyApplication.bankQuickPay != 0) {
            mPresenter.getBankCardList(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
        order_payment_confirm_payment_btn.setText("确定付款（￥" + StringUtils.floadFormatStrTwoPoint(discountPrice) + "）");
        // registerApp must run before weChatPay calls sendReq on msgApi.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        initListener();
    }

    private void initListener() {

        title_back_img.setOnClickListener(this);
        order_payment_confirm_payment_btn.setOnClickListener(this);
        bankCardPayGetCheckCode.setOnClickListener(this);
        // Every fixed option clears cardId and hides the SMS-code row, so a stale card from an
        // earlier choice never reaches the bank-card call.
        order_payment_payment_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
                switch (viewId) {
                    case R.id.order_payment_wechat_rb:
                        payType = "1";
                        cardId = "";
                        bankCardPayCheckCodeRl.setVisibility(View.GONE);
                        break;
                    case R.id.order_payment_alipay_rb:
                        payType = "2";
                        cardId = "";
                        bankCardPayCheckCodeRl.setVisibility(View.GONE);
                        break;
                    case R.id.order_payment_balance_rb:
                        payType = "3";
                        cardId = "";
                        bankCardPayCheckCodeRl.setVisibility(View.GONE);
                        break;
                    default:
                        //银行卡快捷支付
                        RadioButton btn = (RadioButton) findViewById(viewId);
                        // The tag set in case 5 is the card's account string, so cardId carries
                        // the account number.
                        cardId = (String) btn.getTag();
                        payType = "4";
                        bankCardPayCheckCodeRl.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    @Override
    public OrderPaymentPresenter obtainPresenter() {
        return new OrderPaymentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_payment;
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
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Hands only the sign string to aliPay, which runs the Alipay SDK off the main
                // thread.
                aliPay(((SignBean) message.obj).getSign());
                break;
            case 1:
                weChatPay(((WXPayBean) message.obj).getSign());
                break;
            case 2://账户支付成功
                if (type.equals("1")) {
                    startActivity(new Intent(this, PaymentCompletedActivity.class).putExtra("productId", productId).putExtra("price", discountPrice).putExtra("productType", productType).putExtra("from", from).putExtra("orderId", orderId).putExtra("modeDistribution",modeDistribution).putExtra("type", type));
                    finish();
                } else {
                    startActivity(new Intent(this, PaymentCompletedActivity.class).putExtra("price", discountPrice).putExtra("type", type));
                    finish();
                }
                break;
            case 3://有无支付密码
                // "0" means no payment password is set, so the user is sent to set one. Any other
                // value opens the password pop-up, whose input comes back through the finishInput
                // event.
                if (((String) message.obj).equals("0")) {
                    ArtUtils.makeText(this, "未设置支付密码，请先设置支付密码");
                    startActivity(new Intent(this, PaymentPasswordManagementActivity.class).putExtra("type", "1"));
                } else {
                    //输入支付密码
                    PopEnterPassword payPop = new PopEnterPassword(this);
                    // Anchors the pop-up to the layoutContent view, so the layout must contain
                    // that id.
                    payPop.showAtLocation(this.findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                }
                break;
            case 4://余额
                BalanceBankBean bean = (BalanceBankBean) message.obj;
                order_payment_balance_rb.setText("余额（￥" + bean.getBalance() + "）");
                break;
            case 5://已绑定银行卡列表
                // Each call appends buttons and never removes earlier ones, so a repeated reply
                // would add the same cards again.
                data = (List<BankCardBean>) message.obj;
                for (int i = 0; i < data.size(); i++) {
                    BankCardBean info = data.get(i);
                    RadioButton btn = new RadioButton(this);
                    String bankCardNumber = info.getAccount();
                    // Keeps the last four characters, e.g. account "12345678" shows "(5678)". An
                    // account shorter than four characters makes substring throw
                    // StringIndexOutOfBoundsException.
                    String fourStr = bankCardNumber.substring(bankCardNumber.length() - 4);
                    btn.setText(info.getOrganName() + "(" + fourStr + ")");
                    btn.setCompoundDrawablePadding(UIUtils.getPxByDp(11));
                    // The left icon comes from BankCardUiUtil, matched by the organisation name;
                    // both icons need setBounds because setCompoundDrawables draws nothing without
                    // bounds.
                    Drawable drawableLeft = getResources().getDrawable(BankCardUiUtil.getBeanByName(info.getOrganName()).getIcon());
                    drawableLeft.setBounds(0, 0, UIUtils.getPxByDp(25), UIUtils.getPxByDp(25));
                    Drawable drawableRight = getResources().getDrawable(R.drawable.icon_gou_selector);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());//必须设置图片大小，否则不显示
                    btn.setCompoundDrawables(drawableLeft, null, drawableRight, null);
                    RadioGroup.LayoutParams ll = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getPxByDp(54));
                    // An empty ColorDrawable replaces the radio circle, so only the right-hand
                    // check selector shows the selected state.
                    btn.setButtonDrawable(new ColorDrawable(0));  //去掉原radio图片
                    btn.setTextColor(getResources().getColor(R.color.color_222222));
                    btn.setLayoutParams(ll);
                    btn.setPadding(UIUtils.getPxByDp(15), 0, UIUtils.getPxByDp(16), 0);
                    btn.setTag(info.getAccount());
                    order_payment_payment_rg.addView(btn);
                }
                break;
            case 6://获取验证码
                // This is the only place smsCheckCode is set; until it arrives, the bank-card
                // confirm path refuses to pay.
                smsCheckCode = message.obj.toString();
                break;
            case 7://银行卡支付
                showMessage(message.obj.toString());
                // Unlike the other success paths, this one always sends only the price and type,
                // whatever the order type is.
                startActivity(new Intent(this, PaymentCompletedActivity.class).putExtra("price", discountPrice).putExtra("type", getType()));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the "OrderPaySuccess" EventBus tag; the string argument is ignored and the
     * navigation matches handleMessage case 2.
     */
    @Subscriber(tag = "OrderPaySuccess")
    private void orderPaySuccess(String password) {
        if (type.equals("1")) {
            startActivity(new Intent(this, PaymentCompletedActivity.class).putExtra("productId", productId).putExtra("price", discountPrice).putExtra("productType", productType).putExtra("from", from).putExtra("orderId", orderId).putExtra("modeDistribution",modeDistribution).putExtra("type", type));
            finish();
        } else {
            startActivity(new Intent(this, PaymentCompletedActivity.class).putExtra("price", discountPrice).putExtra("type", type));
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank_card_pay_getCheckCode://获取验证码
                // Starts the 60-second timer before the request, which disables the button at once
                // and blocks repeated requests until onFinish.
                timer.start();
                // Requests the bank-card payment with the order price, SKU details, the selected
                // cardId, the type, the orderId and a fixed "0". cardId is empty if no card is
                // selected.
                mPresenter.doPay(me.jessyan.art.mvp.Message.obtain(this, "msg"), discountPrice, skuBean.getName(), skuBean.getPrice(), skuBean.getNumber(), cardId, type,orderId,"0",LoginUserInfoUtil.getLoginUserInfoBean().getId());
                break;
            case R.id.order_payment_confirm_payment_btn://确认支付
                // Dispatches on payType as set by the radio listener; any other value falls
                // through and does nothing.
                switch (payType) {
                    case "1":
                        //微信支付
                        mPresenter.wxPay(me.jessyan.art.mvp.Message.obtain(this, "msg"), sign);
                        break;
                    case "2":
                        //支付宝支付
                        mPresenter.aliPay(me.jessyan.art.mvp.Message.obtain(this, "msg"), sign);
                        break;
                    case "3":
                        //余额支付(输入支付密码)
                        mPresenter.ofPayPwd(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
                        break;
                    case "4":
                        //银行卡快捷支付
                        String smsCode = bankCardPayCheckCode.getText().toString().trim();
                        // Both the typed code and the server-supplied smsCheckCode must be
                        // non-empty, otherwise the check-code error message is shown and nothing
                        // is sent.
                        if (TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(smsCheckCode)) {
                            showMessage("验证码错误");
                            return;
                        }
                        // Passes the typed code and the stored smsCheckCode together; a successful
                        // reply arrives as case 7.
                        mPresenter.quickPayValidate(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), cardId, smsCode, smsCheckCode);
                        break;
                }
                break;
            case R.id.title_back_img:
                // Opens the screen named by from before closing. An unknown or null from just
                // finishes, and "product" ends up finishing in both branches.
                if (from != null) {
                    switch (from) {
                        case "cart":
                            //返回 购物车列表
                            startActivity(new Intent(this, ShoppingCartActivity.class));
                            break;
                        case "product":
                            //返回 商品列表
                            if (productType.equals("0")) {
                                finish();
                            } else {
                                finish();
                            }
                            break;
                        case "main":
                            //返回 mainActivity
                            startActivity(new Intent(this, MainActivity.class));
                            break;
                        case "orderList":
                            //返回 orderListActivity
                            startActivity(new Intent(this, ProductOrderActivity.class));
                            break;
                        case "orderListS":
                            //返回 orderListSActivity
                            startActivity(new Intent(this, ServiceOrderActivity.class));
                            break;
                        case "orderDetails":
                            //返回 orderDetailsActivity
                            startActivity(new Intent(this, ProductOrderDetailsActivity.class).putExtra("modeDistribution", modeDistribution).putExtra("orderId", orderId));
                            break;
                        case "orderDetailsS":
                            //返回 ServiceOrderDetailsActivity
                            startActivity(new Intent(this, ServiceOrderDetailsActivity.class).putExtra("orderId", orderId));
                            break;
                    }
                }
                // Runs after every branch, so this screen always closes, including after starting
                // the target activity.
                finish();
                break;
        }
    }

    //微信支付
    private void weChatPay(SignBean signBean) {
        if (isWXAppInstalledAndSupported()) {
            PayReq payRequest = new PayReq();
            payRequest.appId = signBean.getAppid();
            payRequest.partnerId = signBean.getPartnerid();
            payRequest.prepayId = signBean.getPrepayid();//预支付交易会话ID
            payRequest.packageValue = "Sign=WXPay";
            payRequest.nonceStr = signBean.getNoncestr();
            payRequest.timeStamp = signBean.getTimestamp();
            payRequest.sign = signBean.getSign();
            //发起支付请求
            msgApi.sendReq(payRequest);
        } else {
            ArtUtils.makeText(this, "请安装微信完成支付");
        }
    }

    //判断微信是否安装
    private boolean isWXAppInstalledAndSupported() {
        List<PackageInfo> packageInfoS = getPackageManager().getInstalledPackages(0);
        if (packageInfoS != null) {
            for (int i = 0; i < packageInfoS.size(); i++) {
                if (packageInfoS.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    //支付宝
    private void aliPay(String signBean) {
        final String orderInfo = signBean;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPaymentActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //密码输入回调
    @Subscriber(tag = "finishInput")
    public void finishInput(String pwd) {
        mPresenter.balancePay(me.jessyan.art.mvp.Message.obtain(this, "msg"), sign, pwd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (from != null) {
            switch (from) {
                case "cart":
                    //返回 购物车列表
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                    break;
                case "product":
                    //返回 商品列表
                    if (productType.equals("0")) {
                        finish();
                    } else {
                        finish();
                    }
                    break;
                case "main":
                    //返回 mainActivity
                    startActivity(new Intent(this, MainActivity.class));
                    break;
                case "orderList":
                    //返回 orderListActivity
                    startActivity(new Intent(this, ProductOrderActivity.class));
                    break;
                case "orderListS":
                    //返回 orderListSActivity
                    startActivity(new Intent(this, ServiceOrderActivity.class));
                    break;
                case "orderDetails":
                    //返回 orderDetailsActivity
                    startActivity(new Intent(this, ProductOrderDetailsActivity.class).putExtra("modeDistribution", modeDistribution).putExtra("orderId", orderId));
                    break;
                case "orderDetailsS":
                    //返回 ServiceOrderDetailsActivity
                    startActivity(new Intent(this, ServiceOrderDetailsActivity.class).putExtra("orderId", orderId));
                    break;
            }
        }
        finish();
    }


    /**
     * Drives the one-second countdown ticks; onDestroy removes runnable from it.
     */
    Handler handler = new Handler();

    /**
     * Receives the expiry message from runnable; it shows the timeout toast and closes the screen.
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArtUtils.makeText(OrderPaymentActivity.this, "订单已超时");
            finish();
        }
    };
    /**
     * Each tick lowers recLen, shows it through TimeUtil.formatTimeS and posts itself again while
     * time remains. When recLen reaches 0 or below, for example when the order was already older
     * than 86400 ticks, it signals finishHandler instead.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            // Skips the view update once the activity is finishing, but the countdown logic below
            // still runs.
            if (!OrderPaymentActivity.this.isFinishing()) {
                order_payment_original_time_tv.setText(TimeUtil.formatTimeS(recLen));
            }
            if (recLen > 0) {
                handler.postDelayed(this, 1000);
            }
            if (recLen <= 0) {
                finishHandler.sendEmptyMessage(0);
            }
        }
    };

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        finishHandler.removeCallbacksAndMessages(null);
        timer.cancel();
        super.onDestroy();
    }

    @BindView(R.id.bank_card_pay_checkCode_rl)
    RelativeLayout bankCardPayCheckCodeRl;
    @BindView(R.id.bank_card_pay_getCheckCode)
    TextView bankCardPayGetCheckCode;
    @BindView(R.id.bank_card_pay_checkCode)
    EditText bankCardPayCheckCode;
    /**
     * Check code from the server, compared with the typed code only by being sent along with it in
     * quickPayValidate.
     */
    String smsCheckCode;

    /**
     * Counts 60 seconds in one-second ticks after an SMS-code request.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            bankCardPayGetCheckCode.setEnabled(false);
            // Shows whole seconds left, e.g. 45300 ms remaining shows "(45s)" while the button
            // stays disabled.
            bankCardPayGetCheckCode.setText("(" + millisUntilFinished / 1000 + "s)后可重新获取");
        }

        @Override
        public void onFinish() {
            // Re-enables the button so a new code can be requested.
            bankCardPayGetCheckCode.setEnabled(true);
            bankCardPayGetCheckCode.setText("重新获取验证码");
        }

    };
}
