/*
 * Resets a forgotten password using a phone number, an SMS code and a new password. Tapping the
 * code label sends a captcha request and locks the label behind a 60-second countdown. The confirm
 * button checks the three fields in order, plus the SystemManager password rule, before calling
 * forgetPassword on the presenter. Replies come back through handleMessage: what 0 shows a success
 * toast and closes the screen, while 1 and 2 show the String carried in obj. showLoading and
 * hideLoading show and cancel a dialog through LoadingDialogUtil.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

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
import com.evvatec.mvpart.small_circle.mvp.presenter.login.ForgetPresenter;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

//忘记密码
public class ForgetActivity extends BaseActivity<ForgetPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.forget_phone_edt)
    EditText forget_phone_edt;
    @BindView(R.id.forget_code_edt)
    EditText forget_code_edt;
    @BindView(R.id.forget_code_tv)
    TextView forget_code_tv;
    @BindView(R.id.forget_password_edt)
    EditText forget_password_edt;
    @BindView(R.id.forget_ok_btn)
    Button forget_ok_btn;

    /**
     * Filled from the inputs each time forgetPassword runs and passed to the presenter; no other
     * method in this class reads them.
     */
    private String phone = "";
    private String code = "";
    private String password = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("忘记密码");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        forget_code_tv.setOnClickListener(this);
        forget_ok_btn.setOnClickListener(this);
    }


    /**
     * 发送获取验证码的网络请求
     */
    private void code(String phone) {
        // Sends the code request and starts the cooldown at once. Each tick shows whole seconds;
        // for example, 30999 ms left shows 30秒.
        mPresenter.captcha(Message.obtain(this, "msg"), phone, "1");
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    // The label is kept unclickable on every tick, so repeated taps cannot start
                    // overlapping requests and timers until onFinish re-enables it.
                    forget_code_tv.setClickable(false);
                    forget_code_tv.setText(millisUntilFinished / 1000 + "秒");
                    // setFlags replaces the paint's whole flag set with just the underline flag.
                    forget_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                }
            }

            @Override
            public void onFinish() {
                // After the screen closes on success or back, this check keeps the timer from
                // touching its views.
                if (!isFinishing()) {
                    forget_code_tv.setText("重新获取");
                    forget_code_tv.setClickable(true);
                    forget_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                }
            }
        }.start();
    }

    /**
     * 忘记密码
     */
    private void forgetPassword() {
        phone = forget_phone_edt.getText().toString().trim();
        code = forget_code_edt.getText().toString().trim();
        password = forget_password_edt.getText().toString().trim();
        // Checks run in order: phone, code, password, then strength. The first failure shows its
        // toast and stops, so each tap gives at most one message.
        if (phone == null || phone.equals("")) {
            ArtUtils.makeText(ForgetActivity.this, "请填写手机号");
            return;
        }
        if (code == null || code.equals("")) {
            ArtUtils.makeText(ForgetActivity.this, "请填写验证码");
            return;
        }
        if (password == null || password.equals("")) {
            ArtUtils.makeText(ForgetActivity.this, "请填写密码");
            return;
        }
        // The rule itself is in SystemManager.checkPassword. The toast text describes it as six or
        // more characters mixing digits and letters.
        if (!SystemManager.checkPassword(password)) {
            ArtUtils.makeText(ForgetActivity.this, "请输入6位以上包含数字与字母的密码");
            return;
        }
        // Only reached when every check passes.
        mPresenter.forgetPassword(Message.obtain(this, "msg"), phone, code, password);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public ForgetPresenter obtainPresenter() {
        return new ForgetPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(ForgetActivity.this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // On success the screen closes, returning to whatever opened it.
                ArtUtils.makeText(this, "修改成功");
                finish();
                break;
            case 1:
                // obj must be a String here; any other type throws ClassCastException.
                ToastUtil.TextToast(ForgetActivity.this, (String) message.obj);
                break;
            case 2:
                ToastUtil.TextToast(ForgetActivity.this, (String) message.obj);

                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.forget_code_tv:
                String account = forget_phone_edt.getText().toString().trim();
                // A blank phone field stops before any request or countdown starts.
                if (account == null || account.equals("")) {
                    ArtUtils.makeText(ForgetActivity.this, "请填写手机号");
                    return;
                }
                code(account);
                break;
            case R.id.forget_ok_btn:
                forgetPassword();
                break;
        }
    }
}
