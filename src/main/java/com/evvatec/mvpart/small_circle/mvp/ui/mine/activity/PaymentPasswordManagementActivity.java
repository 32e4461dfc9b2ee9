/*
 * Verifies the user's phone by SMS code before one of two follow-up screens. The "type" intent
 * extra "1" leads to payment-password setup; any other value leads to changing the phone number.
 * The user requests a code, which starts a 60-second countdown on the button, then submits the
 * entered code to the presenter's verifyYzm. A what-0 result opens the chosen next screen and
 * closes this one. A what-2 result only shows its message.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.PaymentPasswordManagementPresenter;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PaymentPasswordManagementActivity extends BaseActivity<PaymentPasswordManagementPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.payment_password_management_phone_tv)
    TextView payment_password_management_phone_tv;

    @BindView(R.id.payment_password_management_code_edt)
    EditText payment_password_management_code_edt;
    @BindView(R.id.payment_password_management_code_tv)
    TextView payment_password_management_code_tv;
    @BindView(R.id.payment_password_management_next_tv)
    TextView payment_password_management_next_tv;

    /**
     * Read from the intent in initData and checked again in handleMessage to choose the title and
     * the next screen.
     */
    private String type="";
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_payment_password_management;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type=getIntent().getStringExtra("type");
        title_center_text.setText("支付密码管理");
        title_back_img.setVisibility(View.VISIBLE);
        if(type.equals("1")){
            title_center_text.setText("支付密码管理");
        }else {
            title_center_text.setText("修改手机号");
        }
        // Masking runs only for an 11-character phone. The regex keeps the first three and last
        // four digits, so "12345678901" becomes "123****8901". Input that is 11 characters but
        // does not match the pattern is shown unchanged. Any other length leaves the layout's text
        // in place.
        if (LoginUserInfoUtil.getLoginUserInfoBean().getPhone().length() == 11) {
            payment_password_management_phone_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        payment_password_management_code_tv.setOnClickListener(this);
        payment_password_management_next_tv.setOnClickListener(this);
    }

    @Override
    public PaymentPasswordManagementPresenter obtainPresenter() {
        return new PaymentPasswordManagementPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The success message is shown, then the next screen opens. finish() removes this
                // screen so Back does not return to the code step.
                ToastUtil.TextToast(this, (String) message.obj);
                if(type.equals("1")) {
                    startActivity(new Intent(this, PaymentPasswordSettingActivity.class));
                }else {
                    startActivity(new Intent(this, ModifyPhoneNumberActivity.class));
                }
                finish();
                break;
            // Shows the message and keeps the user on this screen to retry.
            case 2:
                ToastUtil.TextToast(this, (String) message.obj);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.payment_password_management_code_tv:
                // The code is sent to the phone stored on the login record, not to any typed
                // input.
                code(LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
                break;
            case R.id.payment_password_management_next_tv:
                checkCode();
                break;
        }
    }

    private void checkCode() {
        String code = payment_password_management_code_edt.getText().toString().trim();
        // Input that is empty after trimming is rejected with a prompt, and no request is made.
        if (code == null || code.equals("")) {
            ArtUtils.makeText(this, "请填写验证码");
            return;
        } else {
            String phone = LoginUserInfoUtil.getLoginUserInfoBean().getPhone();
            mPresenter.verifyYzm(Message.obtain(this, "msg"), phone, code);
        }
    }


    /**
     * Sends the captcha request with "1", then starts the countdown at once, without waiting for
     * the request's outcome. Over 60000 ms with 1000 ms ticks, the label shows whole seconds left:
     * 59999 ms shows as "59秒". The button is non-clickable until onFinish restores the retry label
     * and clickability. The isFinishing checks keep a closing activity's views untouched, but the
     * timer itself runs until it expires.
     */
    private void code(String phone) {
        mPresenter.captcha(Message.obtain(this, "msg"), phone, "1");
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    payment_password_management_code_tv.setClickable(false);
                    payment_password_management_code_tv.setText((millisUntilFinished / 1000) + "秒");
                    payment_password_management_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    payment_password_management_code_tv.setText("重新获取");
                    payment_password_management_code_tv.setClickable(true);
                    payment_password_management_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        }.start();
    }
}
