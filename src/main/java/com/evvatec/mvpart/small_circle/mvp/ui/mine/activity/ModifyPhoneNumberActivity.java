/*
 * Lets the logged-in user replace their phone number after entering a verification code. Tapping
 * get_code_tv checks the phone field, asks the presenter for a code with type "0" and starts a
 * 60-second countdown on that button. Tapping forget_btn checks the phone and code fields and
 * sends both to updatePhone. Replies come to handleMessage: what 1 saves the phone into the cached
 * login user and closes the screen, what 2 only shows the returned text.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ModifyPhoneNumberPresenter;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ModifyPhoneNumberActivity extends BaseActivity<ModifyPhoneNumberPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    @BindView(R.id.init_phone_ed)
    EditText init_phone_ed;
    @BindView(R.id.forget_btn)
    TextView forget_btn;
    @BindView(R.id.init_code_edt)
    EditText init_code_edt;



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_phone_number;//布局id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("修改手机号");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    //设置所有监听事件
    private void initListener(){
        title_back_img.setOnClickListener(this);
        get_code_tv.setOnClickListener(this);
        forget_btn.setOnClickListener(this);
    }

    @Override
    @NonNull
    public ModifyPhoneNumberPresenter obtainPresenter() {
        return new ModifyPhoneNumberPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // The presenter's showLoading and hideLoading calls open and close a loading dialog around
        // requests.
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
        switch (message.what){
            case 1:
                // The saved number is read from the input field when the success reply arrives,
                // not taken from the request.
                String phone=init_phone_ed.getText().toString();
                UserBean userBean= LoginUserInfoUtil.getLoginUserInfoBean();
                // The updated user is written back so later reads of LoginUserInfoUtil return the
                // new phone.
                userBean.setPhone(phone);
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                ToastUtil.TextToast(this,(String)message.obj);
                finish();
                break;
            // A what-2 reply shows its text and leaves the screen open so the user can retry.
            case 2:ToastUtil.TextToast(this,(String)message.obj);break;
        }
    }

    private void code(String phone) {
        // The code request is sent first; the countdown below starts whatever its result.
        mPresenter.captcha(Message.obtain(this,"msg"),phone,"0");
        //倒计时
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Views are only touched while the activity is not finishing.
                if (!isFinishing()){
                    // The button stays unclickable for the countdown, so repeated taps cannot send
                    // further code requests.
                    get_code_tv.setClickable(false);
                    get_code_tv.setText(millisUntilFinished / 1000 + "秒");
                    get_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                }

            }

            @Override
            public void onFinish() {
                // When the time runs out the button text is reset and taps are accepted again.
                if (!isFinishing()){
                    get_code_tv.setText("重新获取");
                    get_code_tv.setClickable(true);
                    get_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                }
            }
        }.start();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.get_code_tv:
                String phone = init_phone_ed.getText().toString();
                // Only emptiness is checked before requesting a code; the text is sent as typed.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(this, "请输入手机号");
                    return;
                }
                code(phone);
                break;
            case R.id.forget_btn:
                String phone1 = init_phone_ed.getText().toString();
                String cade = init_code_edt.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtil.TextToast(this, "请输入手机号");
                    return;
                }
                // Both fields must be non-empty before updatePhone is called with the phone and
                // the entered code.
                if (TextUtils.isEmpty(cade)) {
                    ToastUtil.TextToast(this, "请输入验证码");
                    return;
                }
                mPresenter.updatePhone(Message.obtain(this,"msg"),phone1,cade);
                break;
        }
    }
}
