/*
 * Lets a user finish signing up by setting a password, with an optional invite code, and then logs
 * them in. The phone, type and openId extras from the launching Intent are kept in fields and
 * passed to the presenter's bind request together with the typed password. On start the screen
 * also asks the presenter for the user agreement, whose title is shown as the agreement link text.
 * Results come back through handleMessage: what 0 stores the token and user id and then requests
 * the full user, which arrives as what 1, is stored, and opens MainActivity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.login.SetPasswordPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.tools.SystemManager;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class SetPasswordActivity extends BaseActivity<SetPasswordPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.set_password_pwd_edt)
    EditText set_password_pwd_edt;
    @BindView(R.id.set_password_invite_code_edt)
    EditText set_password_invite_code_edt;
    @BindView(R.id.set_password_ok_btn)
    Button set_password_ok_btn;
    @BindView(R.id.set_password_user_agreement_check)
    CheckBox set_password_user_agreement_check;
    @BindView(R.id.set_password_user_agreement_tv)
    TextView set_password_user_agreement_tv;
    /**
     * Defaults to "", but initData overwrites these three with the Intent extras as they are.
     */
    private String openId = "";
    private String type = "";
    private String phone = "";
    private String pwd = "";
    private String inviteCode = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, so phone, openId and type may be
        // null and are forwarded to bind unchanged.
        phone = getIntent().getStringExtra("phone");
        openId = getIntent().getStringExtra("openId");
        type = getIntent().getStringExtra("type");

        title_center_text.setText("设置密码");
        title_back_img.setVisibility(View.VISIBLE);

        // The answer arrives in handleMessage as what 2 and only changes the agreement link text.
        mPresenter.getUserAgreement(Message.obtain(this, "msg"));
        initListener();


    }

    private void initListener() {
        title_back_img.setOnClickListener(this);

        set_password_user_agreement_tv.setOnClickListener(this);
        set_password_ok_btn.setOnClickListener(this);
    }

    @Override
    public SetPasswordPresenter obtainPresenter() {
        return new SetPasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_password;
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
                // Expects message.obj to be an OtherLoginBean; any other type throws
                // ClassCastException here.
                OtherLoginBean wxOtherLoginBean = (OtherLoginBean) message.obj;
                LoginUserInfoUtil.setToken(wxOtherLoginBean.getToken());
                // A UserBean holding only the id is stored for now; case 1 replaces it with the
                // full user that getByUser returns.
                UserBean wxUserBean = new UserBean();
                //设置用户id
                wxUserBean.setId(wxOtherLoginBean.getUserId());
                LoginUserInfoUtil.setLoginUserInfoBean(wxUserBean);
                mPresenter.getByUser(Message.obtain(this, "msg"), wxUserBean.getId());
                break;
            case 1://获取用户信息
                // Posts an empty string under the tag LOG_IN_OK on the default EventBus, so
                // subscribers to that tag learn that login finished.
                EventBus.getDefault().post("", "LOG_IN_OK");
                ArtUtils.makeText(SetPasswordActivity.this, "登录成功");
                UserBean wxUserBean2 = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(wxUserBean2);
                startActivity(new Intent(this, MainActivity.class));
                // Closing this screen after starting MainActivity means Back from the main screen
                // does not return to the password form.
                finish();
                break;
            case 2:
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;
                // Wraps the title in Chinese book-title brackets, so a title "X" is shown as 《X》.
                set_password_user_agreement_tv.setText("《" + announcementBean.getTitle() + "》");
                break;
            default:
                break;
        }
    }

    /**
     * Runs three checks in order (password not empty, password format, agreement ticked), and the
     * first one that fails shows a toast and stops without sending anything. The invite code is
     * not checked and may be an empty string.
     */
    private void bind() {
        // trim() means a password made only of spaces counts as empty.
        String pwd = set_password_pwd_edt.getText().toString().trim();

        String inviteCode = set_password_invite_code_edt.getText().toString().trim();
        if (pwd == null || pwd.equals("")) {
            ArtUtils.makeText(this, "请输入密码");
            return;
        }
        // The format rule lives in SystemManager.checkPassword; the toast below describes it as
        // more than six characters of letters and digits.
        if (!SystemManager.checkPassword(pwd)) {
            ArtUtils.makeText(this, "请输入6位以上的数字和字母密码");
            return;
        }
        if (!set_password_user_agreement_check.isChecked()) {
            ArtUtils.makeText(this, "请阅读并同意《用户协议》");
            return;
        }
        // The presenter takes its arguments in the order pwd, phone, type, openId, inviteCode; a
        // successful bind is expected to come back as what 0.
        mPresenter.bind(Message.obtain(this, "msg"), pwd, phone, type, openId, inviteCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_password_ok_btn:
                bind();
                break;
            case R.id.set_password_user_agreement_tv:
                // UserAgreementActivity maps type "UserAgreement" to its user agreement request.
                startActivity(new Intent(SetPasswordActivity.this, UserAgreementActivity.class).putExtra("type", "UserAgreement"));
                break;
            case R.id.title_back_img://返回
                finish();
                break;
            default:
                break;
        }
    }
}
