/*
 * Registers an account by phone number, SMS code, password and optional invitation code through
 * RegisterPresenter, then logs the new user straight in. initData loads the user-agreement title.
 * The code button requests a captcha and locks itself for a 60-second countdown. The register
 * button validates the fields and the agreement checkbox before calling sign. Replies arrive in
 * handleMessage: what 0 stores the token and user id and calls getByUser, and its what 3 reply
 * stores the full user, broadcasts LOG_IN_OK, opens MainActivity and finishes.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.login.RegisterPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回按钮
    @BindView(R.id.register_account_edt)
    EditText register_account_edt;//手机号
    @BindView(R.id.register_code_edt)
    EditText register_code_edt;//验证码
    @BindView(R.id.register_code_tv)
    TextView register_code_tv;//获取验证码
    @BindView(R.id.register_password_edt)
    EditText register_password_edt;//密码
    @BindView(R.id.register_invitation_code_edt)
    EditText register_invitation_code_edt;//邀请码（选填）
    @BindView(R.id.register_user_agreement_check)
    CheckBox register_user_agreement_check;//用户协议
    @BindView(R.id.register_user_agreement_tv)
    TextView register_user_agreement_tv;//用户协议
    @BindView(R.id.register_btn)
    Button register_btn;//注册

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("免费注册");
        title_back_img.setVisibility(View.VISIBLE);
        
        // The reply comes back as what 1, which replaces the agreement link text with the fetched
        // title.
        mPresenter.getUserAgreement(Message.obtain(this, "msg"));
        
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        register_code_tv.setOnClickListener(this);
        register_user_agreement_tv.setOnClickListener(this);
        register_btn.setOnClickListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public RegisterPresenter obtainPresenter() {
        return new RegisterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                ArtUtils.makeText(this,"注册成功");
                List<String> list = (List<String>) message.obj;
                // Same layout as a login reply: the token at index 0 and the user id at index 1.
                // The full user is fetched next and arrives as what 3.
                LoginUserInfoUtil.setToken(list.get(0));
                UserBean userBean = new UserBean();
                userBean.setId(list.get(1));
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                mPresenter.getByUser(Message.obtain(this, "msg"), userBean.getId());
                break;
            case 1:
                AnnouncementBean bean = (AnnouncementBean) message.obj;
                // For example, a title X shows as 《X》.
                register_user_agreement_tv.setText("《" + bean.getTitle() + "》");
                break;
            case 2:
                // Shows whatever text the presenter sends as obj, unchanged.
                ToastUtil.TextToast(this, (String) message.obj);
                break;
            case 3:
                // Final step of logging in after registration. LOG_IN_OK lets other subscribers
                // react, and finishing removes this screen once MainActivity is started.
                EventBus.getDefault().post("", "LOG_IN_OK");
                ArtUtils.makeText(this, "登录成功");
                LoginUserInfoUtil.setLoginUserInfoBean((UserBean) message.obj);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img://返回
                finish();
                break;
            case R.id.register_code_tv://获取验证码
                String phone = register_account_edt.getText().toString().trim();
                // Only emptiness is checked here; the number's format is not validated on this
                // screen.
                if (phone == null || phone.equals("")) {
                    ArtUtils.makeText(this, "请填写手机号");
                    return;
                } else {
                    code(phone);
                }
                break;
            case R.id.register_user_agreement_tv://用户协议
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type", "UserAgreement"));
                break;
            case R.id.register_btn://注册
                register();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void code(String phone) {
        mPresenter.captcha(Message.obtain(this, "msg"), phone, "0");
        // Runs 60000 ms in total and ticks every 1000 ms. Each tick shows whole seconds left by
        // integer division, so 42350 ms shows 42秒. The view becomes unclickable from the first
        // tick and clickable again in onFinish.
        new CountDownTimer(60000, 1000) {
            /**
             * @param millisUntilFinished 剩余的毫秒数
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer keeps running after the activity starts finishing, so the views are
                // only updated while it is not finishing.
                if (!RegisterActivity.this.isFinishing()) {
                    register_code_tv.setClickable(false);
                    register_code_tv.setText(millisUntilFinished / 1000 + "秒");
                    register_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                }
            }

            /**
             * 倒计时结束
             */
            @Override
            public void onFinish() {
                //设置可以点击
                if (!RegisterActivity.this.isFinishing()) {
                    register_code_tv.setText("重新获取");
                    register_code_tv.setClickable(true);
                    register_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }
            //开始计时
        }.start();
    }

    /**
     * 注册
     */
    private void register() {
        String phone = register_account_edt.getText().toString().trim();
        String code = register_code_edt.getText().toString().trim();
        String password = register_password_edt.getText().toString().trim();
        String shareId = register_invitation_code_edt.getText().toString().trim();

        // Checks run in order: phone, code, password, then the password rule, then the agreement
        // box. The first failure shows its prompt and nothing is sent.
        if (phone == null || phone.equals("")) {
            ArtUtils.makeText(this, "请输入账号");
        } else if (code == null || code.equals("")) {
            ArtUtils.makeText(this, "请输入验证码");
        } else if (password == null || password.equals("")) {
            ArtUtils.makeText(this, "请输入密码");
        } else {
            // SystemManager.checkPassword decides the rule; a rejected password shows the prompt
            // asking for six or more digits and letters.
            if (SystemManager.checkPassword(password)) {
                if (register_user_agreement_check.isChecked()){
                    // shareId comes from the optional invitation field and is sent even when
                    // empty.
                    mPresenter.sign(Message.obtain(this, "msg"), phone, code, password, shareId);
                }else {
                    ArtUtils.makeText(this,"请阅读并同意《用户协议》");
                }
            } else {
                ArtUtils.makeText(this, "请输入6位以上的数字和字母密码");
            }
        }
    }
}
