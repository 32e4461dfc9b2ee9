/*
 * Screen for giving the app's coins, where the user first enters the recipient's phone number.
 * Tapping the complete button hides the keyboard and checks the number's length. It then asks the
 * presenter to look up the user with that phone. When the lookup replies with what 0 and a
 * non-null UserBean, the screen opens GiveCoinSeleteActivity with that user as the "user" extra.
 * Clicks arrive through the @OnClick method, which the generated binding wires to both the back
 * and complete views.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.GiveCoinPhonePresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Description: 赠送小圆圈币
 */

public class GiveCoinPhoneActivity extends BaseActivity<GiveCoinPhonePresenter> implements IView {

    @BindView(R.id.title_back_img)                  ImageView titleBackImg;
    @BindView(R.id.title_center_text)               TextView titleCenterText;

    /**
     * Only shows the back arrow and sets the title; nothing is loaded until the user submits a
     * number.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("赠送小圆圈币");
        titleCenterText.setVisibility(View.VISIBLE);

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_give_coin_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public GiveCoinPhonePresenter obtainPresenter() {
        return new GiveCoinPhonePresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    /**
     * Only what 0, the user lookup result, is handled. A null bean, for example when no user was
     * found, leaves the screen as it is without any message.
     */
    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what){
            case 0:
                UserBean bean = (UserBean) msg.obj;
                if(bean != null){
                    // Passes the bean as an extra, which requires UserBean to be Parcelable or
                    // Serializable.
                    startActivity(new Intent(this,GiveCoinSeleteActivity.class).putExtra("user", bean));
                }
                break;
        }
    }

    /**
     * Both ids share this handler; the binding class attaches a debounced listener to each view.
     */
    @OnClick({R.id.title_back_img, R.id.give_coin_complete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.give_coin_complete_btn:
                // Closes the soft keyboard first so the snackbar for a bad number is not hidden
                // behind it.
                hideInput();

                String phone = giveCoinPhoneEdt.getText().toString().trim();
                // Only the length is checked after trimming, e.g. " 12345678901 " trims to 11
                // characters and passes. Digits and format are left to the server lookup.
                if(phone == null || phone.length() != 11){
                    showMessage("请输入正确手机号后再试");
                    return;
                }

                // The lookup's result comes back through handleMessage.
                mPresenter.getUserByPhone(Message.obtain(this, "msg"),phone);
                break;
        }
    }

    @BindView(R.id.give_coin_phone_edt)             EditText giveCoinPhoneEdt;
    @BindView(R.id.give_coin_complete_btn)          Button giveCoinCompleteBtn;
}
