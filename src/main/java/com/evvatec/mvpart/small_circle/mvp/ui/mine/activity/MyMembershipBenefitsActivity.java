/*
 * Shows the membership benefits screen with a title bar: its back image closes the screen and its
 * right-hand text opens the purchase record screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyMembershipBenefitsPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyMembershipBenefitsActivity extends BaseActivity<MyMembershipBenefitsPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title reads "Membership benefits" and the right text reads "Membership recharge
        // records"; the right text is made visible here, and its click listener is attached
        // afterward in initListener.
        title_center_text.setText("会员权益");
        title_right_text.setText("会员充值记录");
        title_right_text.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
        // setTextSize with a bare number is in scaled pixels, so 14 follows the user's font size
        // setting.
        title_right_text.setTextSize(14);
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_membership_benefits;
    }

    @Override
    public MyMembershipBenefitsPresenter obtainPresenter() {
        // Each activity builds a new presenter from the application-wide component found through
        // this context.
        return new MyMembershipBenefitsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showMessage(String message) {
        // A null message fails this check before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                break;
            case 1:

                break;
        }
    }

    /**
     * 控件点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Dispatches on view id; clicks from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;

            case R.id.title_right_text:
                // Opens MemberPurchaseRecordActivity without finishing this one, so back returns
                // here.
                startActivity(new Intent(this, MemberPurchaseRecordActivity.class));
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
