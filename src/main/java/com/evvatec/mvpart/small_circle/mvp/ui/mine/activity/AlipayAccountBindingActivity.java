/*
 * Collects a verification code, a real name and an Alipay account, and submits them to bind the
 * account. initData shows the user's phone with its middle digits masked. Tapping the get-code
 * button calls code, which asks the presenter for a captcha and starts a 60-second countdown on
 * the button. Submit checks the three fields and then calls bindingAliPay. Replies reach
 * handleMessage, where what 0 only shows a toast and what 1 shows a toast and closes the screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.AlipayAccountBindingPresenter;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 支付宝账户绑定
 */
public class AlipayAccountBindingActivity extends BaseActivity<AlipayAccountBindingPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;

    @BindView(R.id.code_edt)
    EditText code_edt;
    @BindView(R.id.name_edt)
    EditText name_edt;
    @BindView(R.id.alipay_edt)
    EditText alipay_edt;
    @BindView(R.id.submit_tv)
    TextView submit_tv;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_alipay_account_binding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("支付宝账号绑定");
        title_back_img.setVisibility(View.VISIBLE);

        String userPhone = LoginUserInfoUtil.getLoginUserInfoBean().getPhone();
        // Masking applies only to 11-character numbers; an empty phone or any other length leaves
        // phone_tv as the layout set it.
        if (!TextUtils.isEmpty(userPhone) && userPhone.length() == 11) {
            // Keeps the first three and the last four characters, e.g. 13812345678 becomes
            // 138****5678.
            String replacePhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7, userPhone.length());
            phone_tv.setText(replacePhone);
        }
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        get_code_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
    }

    private void code(String mPhone) {
        mPresenter.captcha(Message.obtain(this, "msg"), mPhone, "1");
        // Runs 60,000 ms in total with a tick every 1,000 ms; the button stays unclickable while
        // ticks run and becomes clickable again in onFinish.
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {   //防止多次发送
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips view updates once the activity is finishing, because ticks can still
                // arrive while the screen closes.
                if (!isFinishing()) {
                    get_code_tv.setClickable(false);
                    // Integer division truncates, so 59,400 ms left shows as "59秒".
                    get_code_tv.setText(millisUntilFinished / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    get_code_tv.setText("重新获取");
                    get_code_tv.setClickable(true);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public AlipayAccountBindingPresenter obtainPresenter() {
        return new AlipayAccountBindingPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                ToastUtil.TextToast(this, (String) message.obj);
                break;
            case 1:
                // what 1 is the only reply that closes the screen; the AlipayAccountActivity
                // underneath then reloads its data in onRestart.
                ToastUtil.TextToast(this, (String) message.obj);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.get_code_tv:
                // Uses the full unmasked phone from the login info, not the text shown in
                // phone_tv.
                code(LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
                break;
            case R.id.submit_tv:
                String aliName = name_edt.getText().toString();
                String aliAccount = alipay_edt.getText().toString();
                String verifyCode = code_edt.getText().toString();
                // The fields are checked in the order code, name, account, and only the first
                // empty one is reported; TextUtils.isEmpty treats null or "" as empty, so input
                // made only of spaces passes.
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.TextToast(this, "请输入验证码");
                } else if (TextUtils.isEmpty(aliName)) {
                    ToastUtil.TextToast(this, "请输入真实姓名");
                } else if (TextUtils.isEmpty(aliAccount)) {
                    ToastUtil.TextToast(this, "请输入支付宝账号");
                } else {
                    mPresenter.bindingAliPay(Message.obtain(this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(), aliName, aliAccount, verifyCode);
                }
                break;
        }
    }


}
