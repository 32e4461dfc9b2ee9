/*
 * Shows the logged-in user's profile from LoginUserInfoUtil: name, avatar, sex, birthday, area,
 * address, phone and referrer code. The "edit" text in the title bar opens ProfileEditingActivity.
 * Each time this screen restarts, it asks the presenter to reload the profile. handleMessage code
 * 0 then stores the returned UserBean as the login user and redraws through setData. Because
 * setData always reads from the stored user, storing must happen before redrawing.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.PersonalInformationPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

//个人资料
public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.personal_information_user_name_tv)
    TextView personal_information_user_name_tv;
    @BindView(R.id.personal_information_avatar_iv)
    CircleImageView personal_information_avatar_iv;
    @BindView(R.id.personal_information_nickname_tv)
    TextView personal_information_nickname_tv;
    @BindView(R.id.personal_information_sex_tv)
    TextView personal_information_sex_tv;
    @BindView(R.id.personal_information_birthday_tv)
    TextView personal_information_birthday_tv;
    @BindView(R.id.personal_information_area_tv)
    TextView personal_information_area_tv;
    @BindView(R.id.personal_information_address_tv)
    TextView personal_information_address_tv;
    @BindView(R.id.personal_information_phone_tv)
    TextView personal_information_phone_tv;
    /**
     * The field name differs in style from its id. The binding class assigns it under this field
     * name.
     */
    @BindView(R.id.personal_information_recomment_tv)
    TextView personalInformationRecommentTv;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("个人资料");
        title_right_text.setText("编辑");
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);

        setData();
        initListener();
    }

    private void initListener() {
        title_right_text.setOnClickListener(this);
        title_back_img.setOnClickListener(this);
    }

    /**
     * Needs a logged-in user in LoginUserInfoUtil. Each call sets the text of every shown field
     * again, so running it after a reload replaces the earlier values.
     */
    private void setData() {
        UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
        personal_information_user_name_tv.setText(userBean.getName());

        // The Glide request follows this activity's lifecycle, and img_head is shown both while
        // loading and when the avatar fails to load.
        Glide.with(this)
                .load(userBean.getAvatar())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_head).error(R.mipmap.img_head))
                .into(personal_information_avatar_iv);
        // The nickname row shows getName, the same value as the user name row.
        personal_information_nickname_tv.setText(userBean.getName());
        // The sex codes "0", "1" and "2" map to the three labels. Any other value leaves whatever
        // text the view already had.
        switch (userBean.getSex()) {
            case "0":
                personal_information_sex_tv.setText("保密");
                break;
            case "1":
                personal_information_sex_tv.setText("男");
                break;
            case "2":
                personal_information_sex_tv.setText("女");
                break;
        }
        // A null or empty birthday sets empty text, so a date from an earlier setData call is not
        // left on screen.
        if (userBean.getBirthday() != null && !userBean.getBirthday().equals("")) {
            personal_information_birthday_tv.setText(userBean.getBirthday());
        } else {
            personal_information_birthday_tv.setText("");
        }

        personal_information_area_tv.setText(userBean.getArea());
        personal_information_address_tv.setText(userBean.getDetailedAddress());
        personal_information_phone_tv.setText(userBean.getPhone());
        personalInformationRecommentTv.setText(userBean.getReferrerInvitaCode());
    }

    @Override
    public PersonalInformationPresenter obtainPresenter() {
        return new PersonalInformationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // For code 0, obj is cast to UserBean. Storing it first is what lets setData read
                // the new values.
                LoginUserInfoUtil.setLoginUserInfoBean((UserBean) message.obj);
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_text:
                Intent intent = new Intent(this, ProfileEditingActivity.class);
                // Opens the editor for a result. The profile refresh comes from onRestart, which
                // runs when this activity becomes visible again.
                startActivityForResult(intent, 1173);
                break;
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * onRestart runs whenever the activity comes back from the stopped state, after the editor
     * closes or after the app returns from the background, and the profile is reloaded in both
     * cases.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reload the user's profile when returning to this screen
        mPresenter.getByUser(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
