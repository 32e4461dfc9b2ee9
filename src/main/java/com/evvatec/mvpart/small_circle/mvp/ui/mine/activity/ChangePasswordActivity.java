/*
 * Changes the logged-in user's password. The submit control checks the two fields locally, then
 * passes both passwords and the user id to the presenter's updatePassword. The result returns
 * through handleMessage, where what == 1 shows the message text and closes the screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ChangePasswordPresenter;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements IView,View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.old_paw_edt)
    EditText old_paw_edt;
    @BindView(R.id.new_pwd_edt)
    EditText new_pwd_edt;

    @BindView(R.id.forget_btn)
    TextView forget_btn;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("修改密码");
        title_back_img.setVisibility(View.VISIBLE);
        // This activity is the single listener for both the back image and the submit control, and
        // onClick tells them apart by view id.
        initListener();
    }
    private void initListener() {
        title_back_img.setOnClickListener(this);
        forget_btn.setOnClickListener(this);
    }

    @Override
    public ChangePasswordPresenter obtainPresenter() {
        return new ChangePasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A null message fails here at checkNotNull rather than inside the snackbar call.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 1 is acted on, and its obj must then be a String, which is shown as a toast
        // before finish; all other codes are ignored.
        switch (message.what) {
            case 1:
                ToastUtil.TextToast(this,(String)message.obj);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.forget_btn:
                // This branch submits the change. The checks run in order: empty old password,
                // empty new password, then new equal to old. Each failing check shows a toast and
                // stops. For example, old "abc" with new "abc" passes the first two checks and is
                // rejected by the third.
                String oldPwd = old_paw_edt.getText().toString();
                String newPwd = new_pwd_edt.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.TextToast(this, "请输入旧密码！");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.TextToast(this, "请输入新密码！");
                    return;
                }
                if (TextUtils.equals(oldPwd,newPwd)) {
                    ToastUtil.TextToast(this, "两次输入密码一样！");
                    return;
                }
                // The user id comes from the stored login bean, so a user must be logged in while
                // this screen is used.
                mPresenter.updatePassword(Message.obtain(this, "msg"),oldPwd,newPwd, LoginUserInfoUtil.getLoginUserInfoBean().getId());
                break;
        }

    }
}
