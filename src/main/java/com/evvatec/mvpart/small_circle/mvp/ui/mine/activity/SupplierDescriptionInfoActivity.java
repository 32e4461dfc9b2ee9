/*
 * 添加供应商第一步：a form screen for the supplier's company details with no presenter. It only titles the
 * page and handles two taps. Back finishes the screen, and "next step" starts
 * SupplierImageInfoActivity with an Intent that carries no extras.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

/**
 * 添加供应商第一步 公司相关信息
 */

public class SupplierDescriptionInfoActivity extends BaseActivity {


    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_details_address)
    EditText etDetailsAddress;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R.id.et_legal_person)
    EditText etLegalPerson;
    @BindView(R.id.et_company_introduction)
    EditText etCompanyIntroduction;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_legal_person_card)
    EditText etLegalPersonCard;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_supplier_description_info;
    }

    @Override
    public IPresenter obtainPresenter() {
        // No presenter is used, so nothing on this screen talks to a model.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("供应商资料");
    }

    @OnClick({R.id.title_back_img, R.id.tv_next_step})
    public void onViewClicked(View view) {
        // Only the back image and the next-step text are routed here by the @OnClick list above,
        // so other ids never arrive.
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.tv_next_step:
                // This screen stays on the back stack under the image step, so returning from it
                // keeps whatever was typed here.
                startActivity(new Intent(this, SupplierImageInfoActivity.class));
                break;
        }
    }
}
