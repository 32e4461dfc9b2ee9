/*
 * Signs a user in by phone and password, by QQ or by WeChat, all through LoginPresenter. The
 * presenter's replies come back to handleMessage, keyed by message.what. A password login, whether
 * typed or handed back by the registration screen, gets a what 0 reply carrying a token and user
 * id; these are stored before getByUser fetches the full user. Its what 1 reply stores that user,
 * broadcasts LOG_IN_OK on EventBus and closes the screen. QQ and WeChat set the shared openId and
 * type fields and call otherLogin, whose what 2 reply either continues the same way or opens
 * BindingPhoneActivity with those two fields.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WXOpenBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.login.LoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LoginActivity extends BaseActivity<LoginPresenter> implements IView, View.OnClickListener {
    //微信相关
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    //QQ相关
    private String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Scope string passed to Tencent.login in qqLogin.
     */
    private String SCOPE = "all";
    @BindView(R.id.login_finish_iv)
    ImageView login_finish_iv;//关闭
    @BindView(R.id.login_account_edt)
    EditText login_account_edt;//手机号
    @BindView(R.id.login_password_edt)
    EditText login_password_edt;//密码
    @BindView(R.id.login_forget_tv)
    TextView login_forget_tv;//忘记密码
    @BindView(R.id.login_register_tv)
    TextView login_register_tv;//用户注册
    @BindView(R.id.login_btn)
    Button login_btn;//登录按钮

    @BindView(R.id.login_wechat_iv)
    ImageView login_wechat_iv;//微信登录
    @BindView(R.id.login_qq_iv)
    ImageView login_qq_iv;//qq登录

    //微信
    private IWXAPI wx_api;
    //qq
    private Tencent mTencent;

    /**
     * Kind of third-party login sent to otherLogin: "0" after QQ, "1" after WeChat, empty until
     * one of them completes. handleMessage case 2 reads it again, so it still has to hold the
     * value of the login that produced that reply.
     */
    private String type = "";
    /**
     * Open id from the latest QQ or WeChat result. It is forwarded to otherLogin and, when that
     * reply carries an error, to BindingPhoneActivity.
     */
    private String openId = "";
    /**
     * QQ result listener, given both to mTencent.login and to Tencent.onActivityResultData. Only
     * success does anything, since the base class leaves error, cancel and warning empty.
     */
    IUiListener listener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            openId = values.optString("openid");
            type = "0";
            // The QQ callback only records openId and type; the request itself is made from the
            // handler below.
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Built with no Looper argument, so it is bound to the thread that creates the activity and
     * runs handleMessage there. Every message, whatever its what, triggers otherLogin with the
     * current openId and type.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Each request gets a fresh Message aimed at this view, so the presenter's reply lands
            // in handleMessage(me.jessyan.art.mvp.Message).
            me.jessyan.art.mvp.Message m = me.jessyan.art.mvp.Message.obtain(LoginActivity.this, "msg");
            LoginActivity.this.mPresenter.otherLogin(m, openId, type);
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // wx_api must be created and registered here before a WeChat click can send a SendAuth
        // request through it.
        wx_api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wx_api.registerApp(APP_ID);

        // The QQ instance is created again in qqLogin on every QQ click.
        mTencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());

        initListener();
    }

    private void initListener() {
        login_finish_iv.setOnClickListener(this);
        login_forget_tv.setOnClickListener(this);
        login_register_tv.setOnClickListener(this);
        login_wechat_iv.setOnClickListener(this);
        login_qq_iv.setOnClickListener(this);
        login_btn.setOnClickListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter obtainPresenter() {
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.makeText(this, message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        switch (message.what) {
            // Expects obj to be a list with the token at index 0 and the user id at index 1. Only
            // the id is known yet, so a bare UserBean is stored and getByUser is asked for the
            // rest.
            case 0:
                List<String> list = (List<String>) message.obj;
                LoginUserInfoUtil.setToken(list.get(0));
                UserBean userBean = new UserBean();
                userBean.setId(list.get(1));
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                mPresenter.getByUser(me.jessyan.art.mvp.Message.obtain(this, "msg"), userBean.getId());
                break;
            // The full user from getByUser replaces the bare bean, LOG_IN_OK is posted to EventBus
            // subscribers, and the screen closes.
            case 1:
                UserBean bean = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(bean);
                EventBus.getDefault().post("", "LOG_IN_OK");
                ArtUtils.makeText(this, "登录成功");
                finish();
                break;
            case 2:
                OtherLoginBean otherLoginBean = (OtherLoginBean) message.obj;
                // A null or empty error is handled like case 0: the token and user id are stored
                // and getByUser is called. Any other error opens BindingPhoneActivity with openId
                // and type.
                if (otherLoginBean.getError() == null || otherLoginBean.getError().equals("")) {
                    LoginUserInfoUtil.setToken(otherLoginBean.getToken());
                    UserBean userBean1 = new UserBean();
                    userBean1.setId(otherLoginBean.getUserId());
                    LoginUserInfoUtil.setLoginUserInfoBean(userBean1);
                    mPresenter.getByUser(me.jessyan.art.mvp.Message.obtain(this, "msg"), userBean1.getId());
                } else {
                    startActivity(new Intent(this, BindingPhoneActivity.class).putExtra("openId", openId).putExtra("type", type));
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_wechat_iv:
                //登录微信
                SendAuth.Req req = new SendAuth.Req();
                // Asks WeChat for authorization with user-info scope; the outcome does not return
                // here but through wXLogin below.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo";
                wx_api.sendReq(req);
                break;
            case R.id.login_qq_iv: //登录qq
                qqLogin();
                break;
            case R.id.login_btn://登录按钮
                login();
                break;
            case R.id.login_finish_iv://关闭
                finish();
                break;
            case R.id.login_forget_tv://忘记密码
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.login_register_tv://注册账号
                // onActivityResult checks for request code 0 and then logs in with the phone and
                // password the registration screen hands back.
                startActivityForResult(new Intent(this, RegisterActivity.class), 0);
                break;
        }
    }

    public void qqLogin() {
        mTencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
        // An already valid session skips login, so listener is not called and no otherLogin
        // request follows.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, SCOPE, listener);
        }
    }

    /**
     * onComplete casts the SDK result to JSONObject and hands it to doComplete, which the listener
     * field overrides.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            doComplete((JSONObject) o);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded here first so the QQ SDK can deliver its login outcome to
        // listener. The registration check below does not depend on it.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        // Only a result with request code 0, result code 200 and non-null data logs in; any other
        // result is ignored here.
        if (requestCode == 0 && resultCode == 200 && data != null) {
            String phone = data.getStringExtra("phone");
            String password = data.getStringExtra("password");
            mPresenter.login(me.jessyan.art.mvp.Message.obtain(this, "msg"), phone, password);
        }
    }

    /**
     * 正常登录
     */
    private void login() {
        String phone = login_account_edt.getText().toString().trim();
        String password = login_password_edt.getText().toString().trim();

        // Both values are trimmed, so input that is only whitespace counts as empty. The phone is
        // checked first, so with both fields empty only the account prompt shows.
        if (phone == null || phone.equals("")) {
            ArtUtils.makeText(this, "请输入账号");
            return;
        } else if (password == null || password.equals("")) {
            ArtUtils.makeText(this, "请输入密码");
            return;
        } else {
            mPresenter.login(me.jessyan.art.mvp.Message.obtain(this, "msg"), phone, password);
        }

    }

    /**
     * Receives the WeChat authorization result posted under the WXLogin tag. Type "1" marks it as
     * WeChat for otherLogin and for handleMessage case 2.
     */
    @Subscriber(tag = "WXLogin")
    public void wXLogin(WXOpenBean openBean) {
        openId = openBean.getOpenid();
        type = "1";
        mPresenter.otherLogin(me.jessyan.art.mvp.Message.obtain(this, "msg"), openId, type);
    }
}
