/*
 * Shows a supplier image screen with slots for business, company and identity card images and a
 * done button, without using a presenter. initView gives the layout, and initData shows the back
 * image and sets the title text. onViewClicked dispatches clicks by view id, and the back image is
 * the only case that acts: it finishes the activity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.makeramen.roundedimageview.RoundedImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

public class SupplierImageInfoActivity extends BaseActivity {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.iv_business_image)
    RoundedImageView ivBusinessImage;
    @BindView(R.id.iv_company_image)
    RoundedImageView ivCompanyImage;
    @BindView(R.id.iv_person_card_show1)
    RoundedImageView ivPersonCardShow1;
    @BindView(R.id.iv_person_card_show2)
    RoundedImageView ivPersonCardShow2;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.iv_person_card_choose1)
    RoundedImageView ivPersonCardChoose1;
    @BindView(R.id.iv_person_card_choose2)
    RoundedImageView ivPersonCardChoose2;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout resource id this activity uses for its content.
        return R.layout.activity_supplier_image_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("供应商资料");

    }

    @Override
    public IPresenter obtainPresenter() {
        // Returns null because nothing on this screen calls a presenter.
        return null;
    }

    /**
     * Only the ids listed here get a listener, so a click on any other view never reaches this
     * method.
     */
    @OnClick({R.id.title_back_img, R.id.iv_person_card_show1, R.id.iv_person_card_choose1, R.id.iv_person_card_show2, R.id.iv_person_card_choose2, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                // Closes this activity and returns the user to the screen that opened it.
                finish();
                break;
            case R.id.iv_person_card_show1:
                break;
            case R.id.iv_person_card_choose1:
                break;
            case R.id.iv_person_card_show2:
                break;
            case R.id.iv_person_card_choose2:
                break;
            case R.id.tv_done:
                break;
        }
    }
}
