/*
 * Lets the logged-in user close their account. The phone number is shown read-only, a verification
 * code is requested through the presenter, and the typed code plus the phone go to the presenter's
 * cancelAccount. Results come back on two presenter streams, sendCodeBehavior and cancelBehavior,
 * each observed on the main thread, and each emits a pair with a Boolean success flag first and a
 * message second. On success, the push alias, the stored login data and the instant-messaging
 * session are cleared, and both this screen and the settings screen are closed.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.CancelAccountPresenter;
import com.evvatec.mvpart.small_circle.util.ActivityManager;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.evvatec.mvpart.small_circle.util.ToastUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.TUIKit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 注销账号
 */
public class CancelAccountActivity extends BaseActivity<CancelAccountPresenter> implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_img)
    ImageView titleCenterImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.title_shopping_cart_num_tv)
    TextView titleShoppingCartNumTv;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;
    @BindView(R.id.cancel_account_account_edt)
    EditText cancelAccountAccountEdt;
    @BindView(R.id.cancel_account_code_edt)
    EditText cancelAccountCodeEdt;
    @BindView(R.id.cancel_account_code_tv)
    TextView cancelAccountCodeTv;
    @BindView(R.id.cancel_account_btn)
    Button cancelAccountBtn;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleBackImg.setOnClickListener(v -> finish());
        titleCenterText.setText("注销账户");
        // The account field is locked, so the code request and the cancel request use the stored
        // phone of the logged-in user rather than typed input.
        cancelAccountAccountEdt.setEnabled(false);
        UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
        cancelAccountAccountEdt.setText(userBean.getPhone());
        cancelAccountCodeTv.setOnClickListener(v -> getCode());
        cancelAccountBtn.setOnClickListener(v -> {
            String code = cancelAccountCodeEdt.getText().toString();
            // Only an empty code is rejected here; any nonempty input is passed on unchanged with
            // the phone.
            if(TextUtils.isEmpty(code)) {
                ToastUtil.TextToast(MyApplication.getInstance(), "验证码不能为空");
                return;
            }
            mPresenter.cancelAccount(Message.obtain(this, "msg"),
                    cancelAccountAccountEdt.getText().toString(),
                    code);
        });

        // The subscriber casts first to Boolean and second to CharSequence, so the presenter must
        // emit pairs of exactly those types or the cast throws inside the subscriber.
        addDisposable(mPresenter.sendCodeBehavior
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(codeInfo -> {
                    if((Boolean) codeInfo.first) {
                        ToastUtil.TextToast(this, "发送成功");
                    } else {
                        ToastUtil.TextToast(this, (CharSequence)
                                codeInfo.second);
                    }
                }, throwable -> {}));

        addDisposable(mPresenter.cancelBehavior
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(codeInfo -> {
                    if((Boolean) codeInfo.first) {
                        ToastUtil.TextToast(MyApplication.getInstance(), "注销账户成功");
                        // The id is read before delLoginInfo runs a few lines below, so it comes
                        // from the login bean while the user is still logged in; parseInt expects
                        // a decimal integer string.
                        int userId = Integer.parseInt(LoginUserInfoUtil.getLoginUserInfoBean().getId());
                        JPushInterface.deleteAlias(MyApplication.getInstance(), userId);

                        LoginUserInfoUtil.delLoginInfo();
                        LoginUserInfoUtil.setToken("");

                        // The messaging logout completes asynchronously, and TUIKit is torn down
                        // only in onSuccess; finish() below runs at once without waiting for
                        // either callback.
                        TIMManager.getInstance().logout(new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {
                                TUIKit.unInit();
                            }
                        });

                        finish();
                        // Besides finishing this screen, SettingCenterActivity is handed to
                        // ActivityManager for removal.
                        ActivityManager.removeActivityByClass(SettingCenterActivity.class);
                    } else {
                        ToastUtil.TextToast(MyApplication.getInstance(), (CharSequence)
                                codeInfo.second);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Sends the code request with the shown phone and the fixed type "1", then starts the
     * countdown at once, without waiting for the request result.
     */
    private void getCode() {
        mPresenter.captcha(Message.obtain(this, "msg"),
                cancelAccountAccountEdt.getText().toString(),
                "1");
        // The countdown runs 60000 ms with 1000 ms ticks, and the label shows whole seconds left;
        // for example, a tick at 45300 ms left shows "45秒". The label stays unclickable until
        // onFinish re-enables it, so no second request can start mid-countdown.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Nothing here cancels the timer when the activity closes, so it keeps firing, and
                // isFinishing keeps it from touching the views of a closing screen.
                if (!isFinishing()) {
                    cancelAccountCodeTv.setClickable(false);
                    cancelAccountCodeTv.setText(millisUntilFinished / 1000 + "秒");
                    cancelAccountCodeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    cancelAccountCodeTv.setText("重新获取");
                    cancelAccountCodeTv.setClickable(true);
                    cancelAccountCodeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        }.start();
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

    }

    @Override
    public CancelAccountPresenter obtainPresenter() {
        // Builds the presenter from the app-wide component obtained from this context; initData
        // subscribes to this presenter's streams.
        return new CancelAccountPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
