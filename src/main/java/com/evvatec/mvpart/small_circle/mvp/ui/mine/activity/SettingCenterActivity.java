/*
 * Runs the settings screen for the logged-in user: it shows the stored phone number and whether
 * QQ, WeChat and Alipay accounts are bound, and onClick routes each row tap to another screen, a
 * dialog or a third-party login. QQ and WeChat binding share the type and openId fields. The QQ
 * SDK callback or the WechatLogin event fills them ("0" for QQ, "1" for WeChat), and then the
 * presenter's bind is called with the user's phone. Messages that reach handleMessage with what 0
 * carry an OtherLoginBean whose token is stored. The binding labels are rebuilt from
 * LoginUserInfoUtil each time setData runs.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WXOpenBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.SettingCenterPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.OutToAppDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.small_circle.util.DataCleanManager;
import com.evvatec.mvpart.small_circle.util.ToastUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 设置中心
 */

public class SettingCenterActivity extends BaseActivity<SettingCenterPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.setting_modify_phone_number_ll)
    LinearLayout setting_modify_phone_number_ll;
    @BindView(R.id.setting_change_password_ll)
    LinearLayout setting_change_password_ll;
    @BindView(R.id.setting_alipay_account_ll)
    LinearLayout setting_alipay_account_ll;
    @BindView(R.id.setting_clear_cache_ll)
    LinearLayout setting_clear_cache_ll;
    @BindView(R.id.setting_user_agreement_ll)
    LinearLayout setting_user_agreement_ll;
    @BindView(R.id.setting_feedback_ll)
    LinearLayout setting_feedback_ll;
    @BindView(R.id.setting_wechat_bind_ll)
    LinearLayout setting_wechat_bind_ll;
    @BindView(R.id.setting_qq_bind_ll)
    LinearLayout setting_qq_bind_ll;
    @BindView(R.id.setting_help_center_ll)
    LinearLayout setting_help_center_ll;
    @BindView(R.id.setting_about_us_ll)
    LinearLayout setting_about_us_ll;
    @BindView(R.id.setting_unbind)
    LinearLayout setting_unbind;
    @BindView(R.id.setting_center_pay_password_ll)
    LinearLayout setting_center_pay_password_ll;
    @BindView(R.id.setting_privacy_agreement_ll)
    LinearLayout setting_privacy_agreement_ll;
    @BindView(R.id.setting_center_logout_iv)
    ImageView setting_center_logout_iv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.to_join_ll)
    LinearLayout to_join_ll;
    @BindView(R.id.agency_ll)
    LinearLayout agency_ll;
    /**
     * This label and the next two show the Alipay, WeChat and QQ binding state. setData writes
     * "已绑定" (bound) or "未绑定" (not bound) into each one.
     */
    @BindView(R.id.setting_alipay_account_staytus_tv)
    TextView setting_alipay_account_staytus_tv;
    @BindView(R.id.setting_wechat_bind_status_tv)
    TextView setting_wechat_bind_status_tv;
    @BindView(R.id.setting_qq_bind_status_tv)
    TextView setting_qq_bind_status_tv;
    /**
     * WeChat API handle. initData creates it and registers it with APP_ID, and wxLogin uses it to
     * send the authorization request.
     */
    private IWXAPI wx_api;
    /**
     * QQ SDK instance. initData creates one, and qqLogin replaces it with a fresh instance on
     * every call.
     */
    private Tencent mTencent;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    private String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private String SCOPE = "all";
    /**
     * Platform of the pending bind, "0" for QQ and "1" for WeChat. It is set together with openId
     * just before the presenter's bind runs, and is sent with it.
     */
    private String type = "";
    /**
     * Open ID returned by QQ or WeChat for the pending bind. It stays empty until one of the login
     * paths completes.
     */
    private String openId = "";


    /**
     * Gives the base activity the layout resource for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting_center;
    }

    /**
     * Sets up the title and back button, the SDK handles, the phone label, the binding labels and
     * the click listeners. The phone label keeps its layout default when the stored phone is
     * empty.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("设置中心");
        title_back_img.setVisibility(View.VISIBLE);
        // The third argument asks the WeChat SDK to check the app signature. registerApp is called
        // right after, so that wxLogin can send requests.
        wx_api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wx_api.registerApp(APP_ID);
        mTencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());//QQ登录
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getPhone())) {
            phone_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
        }
        // setData reads the stored user, so the labels show the state at screen creation. Later
        // changes are only picked up through the upDataBindData event.
        setData();
        initListener();
    }

    /**
     * The seventeen clickable views all share this activity as their listener, so onClick
     * dispatches on the view ID.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        setting_modify_phone_number_ll.setOnClickListener(this);
        setting_change_password_ll.setOnClickListener(this);
        setting_alipay_account_ll.setOnClickListener(this);
        setting_clear_cache_ll.setOnClickListener(this);
        setting_user_agreement_ll.setOnClickListener(this);
        setting_feedback_ll.setOnClickListener(this);
        setting_help_center_ll.setOnClickListener(this);
        setting_about_us_ll.setOnClickListener(this);
        setting_unbind.setOnClickListener(this);
        setting_privacy_agreement_ll.setOnClickListener(this);
        setting_center_pay_password_ll.setOnClickListener(this);
        setting_center_logout_iv.setOnClickListener(this);
        to_join_ll.setOnClickListener(this);
        agency_ll.setOnClickListener(this);
        setting_wechat_bind_ll.setOnClickListener(this);
        setting_qq_bind_ll.setOnClickListener(this);
    }

    /**
     * A binding counts as present only when its stored value is neither null nor empty. onClick
     * uses the same test to decide whether to toast or start a new bind, so each label and its row
     * behave alike.
     */
    private void setData() {
        UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
        if (userBean.getQq() != null && !userBean.getQq().equals("")) {
            setting_qq_bind_status_tv.setText("已绑定");
        } else {
            setting_qq_bind_status_tv.setText("未绑定");
        }
        if (userBean.getWx() != null && !userBean.getWx().equals("")) {
            setting_wechat_bind_status_tv.setText("已绑定");
        } else {
            setting_wechat_bind_status_tv.setText("未绑定");
        }
        if (userBean.getAliAccount() != null && !userBean.getAliAccount().equals("")) {
            setting_alipay_account_staytus_tv.setText("已绑定");
        } else {
            setting_alipay_account_staytus_tv.setText("未绑定");
        }
    }

    /**
     * Refreshes the three binding labels when an event tagged upDataBindData arrives. The String
     * payload is ignored.
     */
    @Subscriber(tag = "upDataBindData")
    public void upDataBindData(String status) {
        setData();
    }

    /**
     * Builds the presenter from the app component obtained through this context.
     */
    @Override
    public SettingCenterPresenter obtainPresenter() {
        return new SettingCenterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Only forwards to the superclass. The phone refresh happens in onRestart instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Rejects a null message, then shows it in a snackbar.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Only what 0 is handled, and every other code is ignored. For what 0, obj must be an
     * OtherLoginBean. Its token replaces the stored one, an event tagged UpDataUser is posted, and
     * str is toasted; appending "" turns a null str into the text "null".
     */
    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            OtherLoginBean otherLoginBean = (OtherLoginBean) message.obj;
            LoginUserInfoUtil.setToken(otherLoginBean.getToken());
            EventBus.getDefault().post("UpDataUser", "UpDataUser");
            ToastUtil.TextToast(this, message.str + "");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Dispatches on the ID of the tapped view. Each case opens another screen, shows a dialog or
     * starts a QQ or WeChat bind.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            // The phone-change row opens PaymentPasswordManagementActivity with type "0". The
            // pay-password row further down opens the same screen with type "1".
            case R.id.setting_modify_phone_number_ll:
                //修改手机号
                startActivity(new Intent(SettingCenterActivity.this, PaymentPasswordManagementActivity.class)
                        .putExtra("type", "0"));
                break;
            case R.id.setting_change_password_ll:
                //修改密码
                startActivity(new Intent(SettingCenterActivity.this, ChangePasswordActivity.class));
                break;
            case R.id.setting_alipay_account_ll:
                //支付宝

                startActivity(new Intent(SettingCenterActivity.this, AlipayAccountActivity.class));
                break;
            // A tap on an already bound platform only shows a toast. Otherwise it starts the login
            // whose result leads to the presenter's bind.
            case R.id.setting_qq_bind_ll:
                //QQ
                if (LoginUserInfoUtil.getLoginUserInfoBean().getQq() != null && !LoginUserInfoUtil.getLoginUserInfoBean().getQq().equals("")) {
                    ToastUtil.TextToast(SettingCenterActivity.this, "QQ已绑定");
                } else {
                    qqLogin();
                }

                break;
            case R.id.setting_wechat_bind_ll:
                //微信
                if (LoginUserInfoUtil.getLoginUserInfoBean().getWx() != null && !LoginUserInfoUtil.getLoginUserInfoBean().getWx().equals("")) {
                    ToastUtil.TextToast(SettingCenterActivity.this, "微信已绑定");
                } else {
                    wxLogin();
                }

                break;
            case R.id.setting_clear_cache_ll:
                //清除缓存
                showClearCacheDialog();
                break;
            case R.id.setting_user_agreement_ll:
                //用户使用协议
                startActivity(new Intent(SettingCenterActivity.this, UserAgreementActivity.class)
                        .putExtra("type", "UserAgreement"));
                break;
            case R.id.setting_feedback_ll:
                //意见反馈
                startActivity(new Intent(SettingCenterActivity.this, FeedbackActivity.class));
                break;
            case R.id.setting_help_center_ll:
                //帮助中心
                startActivity(new Intent(SettingCenterActivity.this, HelpCenterActivity.class));
                break;
            case R.id.setting_about_us_ll:
                //关于我们
                startActivity(new Intent(SettingCenterActivity.this, AboutUsActivity.class));
                break;
            case R.id.setting_unbind:
                //注销账号
                startActivity(new Intent(SettingCenterActivity.this, CancelAccountActivity.class));
                break;
            // When an Alipay account is stored, this row only toasts that Alipay is bound and does
            // not open the password screen.
            case R.id.setting_center_pay_password_ll:
                //密码管理
                if (LoginUserInfoUtil.getLoginUserInfoBean().getAliAccount() != null && !LoginUserInfoUtil.getLoginUserInfoBean().getAliAccount().equals("")) {
                    ToastUtil.TextToast(SettingCenterActivity.this, "支付宝已绑定");
                } else {
                    startActivity(new Intent(SettingCenterActivity.this, PaymentPasswordManagementActivity.class)
                            .putExtra("type", "1"));
                }
                break;
            // The dialog is shown, and then a broadcast with action "dismiss" is sent at once,
            // without waiting for the user. The logout itself only runs in OnConfirm.
            case R.id.setting_center_logout_iv:
                //退出登录
                new OutToAppDialog(this, true, "提示", "是否要退出登录？", new OutToAppDialog.OnConfirmListener() {
                    @Override
                    public void OnConfirm(Dialog dialog) {
                        // The user ID is parsed as the JPush sequence number. getId must therefore
                        // hold a decimal int, or parseInt throws before any logout step runs.
                        JPushInterface.deleteAlias(SettingCenterActivity.this, Integer.parseInt(LoginUserInfoUtil.getLoginUserInfoBean().getId()));
                        // Local user data and the token are cleared first, so they are gone
                        // whatever the IM logout later reports.
                        LoginUserInfoUtil.delLoginInfo();  //删除全部用户信息
                        LoginUserInfoUtil.setToken("");
                        //腾讯im退出
                        TIMManager.getInstance().logout(new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {
                                TUIKit.unInit();
                            }

                        });
                        // The dialog closes and the activity finishes at once, without waiting for
                        // the IM logout callback.
                        dialog.dismiss();
                        SettingCenterActivity.this.finish();
                    }
                }).show();
                Intent intent = new Intent();
                intent.setAction("dismiss");
                sendBroadcast(intent);
                break;
            case R.id.to_join_ll:
                //加入我们
                startActivity(new Intent(SettingCenterActivity.this, UserAgreementActivity.class)
                        .putExtra("type", "ToJoin"));
                break;
            case R.id.agency_ll:
                //代理商加入
                startActivity(new Intent(SettingCenterActivity.this, UserAgreementActivity.class)
                        .putExtra("type", "Agency"));
                break;
            // Opens the privacy agreement page through WebViewActivity.
            case R.id.setting_privacy_agreement_ll:
                //隐私协议
                WebViewActivity.start(SettingCenterActivity.this, "http://app-server.example/v1/share/privacyAgreement");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the clear-cache dialog, fills it with the current cache size, shows it and then
     * clears the cache. Because of this order, the size shown is the amount about to be removed.
     */
    private void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear_cache, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView clear_cache_tv = view.findViewById(R.id.clear_cache_tv);
        try {
            // If measuring the size throws, the stack trace is printed and the text keeps its
            // layout default.
            clear_cache_tv.setText("已清除缓存" + DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // show() returns immediately, so the cache is cleared while the dialog is already visible,
        // not after the user closes it.
        builder.create().show();
        //清除缓存
        DataCleanManager.clearAllCache(this);
    }

    /**
     * QQ登录
     */
    public void qqLogin() {
        // A new Tencent instance is created on every call. When its session is already valid,
        // nothing happens and no bind is started.
        mTencent = Tencent.createInstance(QQ_APP_ID, this.getApplicationContext());
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, SCOPE, listener);
        }
    }

    /**
     * QQ login callback. A completed login gives a JSON response whose "openid" becomes openId
     * (optString yields "" if it is absent), and the bind is then handed to the handler.
     */
    IUiListener listener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            //获取openId
            openId = values.optString("openid");
            type = "0";
            // Sending through the handler queues the bind on the main thread's looper instead of
            // running it inside the SDK callback.
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs on
     * the main looper. Every message, whatever its what, triggers one presenter bind with the
     * current phone, type and openId.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.bind(me.jessyan.art.mvp.Message.obtain(SettingCenterActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getPhone(), type, openId);
        }
    };

    /**
     * Base QQ callback that forwards completion to doComplete and ignores errors, cancels and
     * warnings. A failed or cancelled QQ login therefore leaves type and openId unchanged and
     * binds nothing.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // The SDK response must be a JSONObject, or this cast throws ClassCastException.
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int arg0) {

        }
    }

    /**
     * 微信登录
     */
    public void wxLogin() {
        // Requests the snsapi_userinfo scope from WeChat. Nothing is returned here; this screen
        // takes the outcome in wechatLogin, which listens for the WechatLogin tag.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        wx_api.sendReq(req);
    }

    /**
     * Runs when a WechatLogin event arrives. It marks the bind as WeChat with type "1" and calls
     * bind directly, without the handler used by the QQ path.
     */
    @Subscriber(tag = "WechatLogin")
    public void wechatLogin(WXOpenBean wxOpenBean) {
        openId = wxOpenBean.getOpenid();
        type = "1";
        mPresenter.bind(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getPhone(), type, openId);
    }

    /**
     * On returning to this screen, re-reads the stored phone. Only when it is non-empty does it
     * update the label and post UpDataUser.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // An empty phone leaves the label as it was and posts nothing.
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getPhone())) {
            phone_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
            EventBus.getDefault().post("UpDataUser", "UpDataUser");
        }
    }


}
