/*
 * Lets the user set a six-character payment password and submits it as soon as the field holds
 * exactly six characters after trimming. At that point it hides the keyboard and passes the
 * logged-in user's id and the password to the presenter. The presenter's result comes back through
 * a Message whose target is this activity, and handleMessage acts only on what code 0. The
 * framework calls initView for the layout and then initData, which wires the listeners, so the
 * bound views must already be set before initData runs.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.PaymentPasswordSettingPresenter;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PaymentPasswordSettingActivity extends BaseActivity<PaymentPasswordSettingPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.payment_password_setting_password_edt)
    EditText payment_password_setting_password_edt;

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_payment_password_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("支付密码管理");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);

        payment_password_setting_password_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s and trims it, so surrounding spaces don't
                // count: "123456 " trims to "123456", has length 6 and is submitted, while "12345
                // " trims to length 5 and is not.
                String pwd = payment_password_setting_password_edt.getText().toString().trim();
                // Submit once all six digits are entered
                if (!TextUtils.isEmpty(pwd)) {
                    // Only a length of exactly six submits. A seventh character gives length 7 and
                    // does nothing, and deleting back to six submits again.
                    if (pwd.length() == 6) {
                        // peekDecorView returns null when there is no decor view yet, and the
                        // check stops getWindowToken from being called on null.
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        // The Message target is this activity so the presenter's reply reaches
                        // handleMessage. The id comes from the stored login user, so a logged-in
                        // user must already be set.
                        mPresenter.addPayPwd(Message.obtain(PaymentPasswordSettingActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), pwd);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public PaymentPasswordSettingPresenter obtainPresenter() {
        return new PaymentPasswordSettingPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Code 0 shows the success toast and closes the screen. Any other code is ignored.
        switch (message.what) {
            case 0:
                ToastUtil.TextToast(this, "支付密码设置成功");
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
