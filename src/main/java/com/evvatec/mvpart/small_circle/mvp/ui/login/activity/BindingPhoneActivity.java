/*
 * Links a third-party login, identified by the openId and type extras, to a phone number verified
 * by an SMS code. Tapping the code label requests a code and starts a 60-second cooldown; the
 * submit button validates both fields and asks the presenter to verify the code. Presenter replies
 * arrive in handleMessage, keyed by what. 0 stores a flag in ifRegister and shows the reply text.
 * 1 either calls bind or hands off to SetPasswordActivity. 2 saves the token and user id and
 * fetches the profile. 3 stores the profile, posts LOG_IN_OK and opens MainActivity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.evvatec.mvpart.small_circle.mvp.presenter.login.BindingPhonePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class BindingPhoneActivity extends BaseActivity<BindingPhonePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.binding_phone_code_tv)
    TextView binding_phone_code_tv;
    @BindView(R.id.binding_phone_account_edt)
    EditText binding_phone_account_edt;
    @BindView(R.id.binding_phone_code_edt)
    EditText binding_phone_code_edt;
    @BindView(R.id.binding_phone_btn)
    Button binding_phone_btn;

    /**
     * 第三方登录的openID
     */
    private String openId = "";
    /**
     * Flag delivered by the what-0 reply. Only the value "1" makes the what-1 step call bind
     * instead of opening SetPasswordActivity.
     */
    private String ifRegister = "";
    private String type = "";

    /**
     * Phone captured at submit time and reused by the later bind and SetPasswordActivity steps, so
     * it reflects the field as it was when verifyYzm ran, not later edits.
     */
    private String phone = "";


    @Override
    public void initData(Bundle savedInstanceState) {
        // openId and type come from the launching screen and are forwarded unchanged to bind or to
        // SetPasswordActivity.
        openId = getIntent().getStringExtra("openId");
        type = getIntent().getStringExtra("type");
        title_center_text.setText("绑定手机");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        binding_phone_code_tv.setOnClickListener(this);
        binding_phone_btn.setOnClickListener(this);
    }

    /**
     * 验证验证码，发送请求
     */
    private void verifyYzm() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        phone = binding_phone_account_edt.getText().toString().trim();
        final String yzm = binding_phone_code_edt.getText().toString().trim();
        if (phone == null || phone.equals("")) {
            ArtUtils.makeText(BindingPhoneActivity.this, "请输入账号");
            return;
        }
        if (yzm == null || yzm.equals("")) {
            ArtUtils.makeText(BindingPhoneActivity.this, "请输入验证码");
            return;
        }
        // Only reached when both fields are non-empty; the replies come back through
        // handleMessage.
        mPresenter.verifyYzm(Message.obtain(this, "msg"), phone, yzm);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_binding_phone; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public BindingPhonePresenter obtainPresenter() {
        return new BindingPhonePresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // This reply carries a String flag in obj and display text in str.
                ifRegister = (String) message.obj;
                String msg = message.str;
                ArtUtils.makeText(this, msg);
                break;
            case 1:
                if (ifRegister.equals("1")) {
                    mPresenter.bind(Message.obtain(this, "msg"), phone, type, openId);
                } else {
                    // The extras give the next screen the same phone, openId and type that this
                    // screen holds.
                    startActivity(new Intent(BindingPhoneActivity.this, SetPasswordActivity.class)
                            .putExtra("phone", phone)
                            .putExtra("openId", openId)
                            .putExtra("type", type));
                }
                break;
            case 2:
                OtherLoginBean obj = (OtherLoginBean) message.obj;
                // The token is saved first. A UserBean holding only the id is then stored, and the
                // full profile replaces it in the what-3 step.
                LoginUserInfoUtil.setToken(obj.getToken());
                UserBean userBean = new UserBean();
                userBean.setId(obj.getUserId());
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                mPresenter.getByUser(Message.obtain(this, "msg"), userBean.getId());
                break;
            case 3:
                // Posts under the LOG_IN_OK tag with an empty payload before the user is stored
                // and MainActivity opens.
                EventBus.getDefault().post("", "LOG_IN_OK");
                ArtUtils.makeText(this, "登录成功");
                UserBean user = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(user);
                startActivity(new Intent(BindingPhoneActivity.this, MainActivity.class));
                finish();
                break;
        }
    }


    /**
     * 发送获取验证码的网络请求
     */
    private void code(String account) {
        // The code request and the 60-second cooldown start together; the timer runs however the
        // request turns out.
        mPresenter.binding(Message.obtain(this, "msg"), account);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    // The label stays unclickable through every tick and is re-enabled only in
                    // onFinish. For example, 42500 ms left shows 42秒.
                    binding_phone_code_tv.setClickable(false);
                    binding_phone_code_tv.setText(millisUntilFinished / 1000 + "秒");
                    // setFlags replaces the paint's whole flag set with just the underline flag.
                    binding_phone_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    // The label's text becomes a retry prompt and it can be tapped again for a new
                    // code.
                    binding_phone_code_tv.setText("重新获取");
                    binding_phone_code_tv.setClickable(true);
                    binding_phone_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                }
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.binding_phone_code_tv:
                String account = binding_phone_account_edt.getText().toString().trim();
                // A blank phone field stops here without requesting a code or starting the timer.
                if (account == null || account.equals("")) {
                    ArtUtils.makeText(BindingPhoneActivity.this, "请填写手机号");
                    return;
                }
                code(account);
                break;
            case R.id.binding_phone_btn:
                verifyYzm();
                break;
        }
    }
}
