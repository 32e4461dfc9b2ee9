/*
 * First step of adding a bank card: collects a holder name, a card number and an identity number,
 * checks them, and passes them as intent extras to BankCardAddInputPhoneActivity. initData sets up
 * the title bar. Clicks on the back image and on the next button both land in onViewClicked, which
 * either closes the screen or runs the checks. A failed check shows a snackbar and keeps the user
 * here; success starts the next activity and finishes this one.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class BankCardAddInputCardActivity extends BaseActivity implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.bank_card_add_next)
    TextView bankCardAddNext;
    @BindView(R.id.bank_card_add_name)
    EditText bankCardAddName;
    @BindView(R.id.bank_card_add_cardid)
    EditText bankCardAddCardid;
    @BindView(R.id.bank_card_add_idcard)
    EditText bankCardAddIdcard;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bank_card_add_input_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setVisibility(View.VISIBLE);
        titleCenterText.setText("添加银行卡");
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
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public IPresenter obtainPresenter() {
        return null;
    }

    @OnClick({R.id.title_back_img, R.id.bank_card_add_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.bank_card_add_next:
                // Only leading and trailing whitespace is trimmed, so inner spaces count toward
                // the lengths checked below.
                String name = bankCardAddName.getText().toString().trim();
                String cardId = bankCardAddCardid.getText().toString().trim();
                String idCard = bankCardAddIdcard.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMessage("请输入正确姓名后再试");
                    return;
                }
                // Length is the only card-number test: 15 characters are rejected, and 16 or more
                // are accepted with no upper bound or digit check.
                if (TextUtils.isEmpty(cardId) || cardId.length() < 16) {
                    showMessage("请输入正确银行卡号后再试");
                    return;
                }
                // The identity number gets the same kind of check with a minimum of 18, so a
                // 17-character entry is rejected.
                if (TextUtils.isEmpty(idCard) || idCard.length() < 18) {
                    showMessage("请输入正确身份证号后再试");
                    return;
                }

                Intent intent = new Intent(this, BankCardAddInputPhoneActivity.class);
                // The keys name, cardId and idCard must match the ones
                // BankCardAddInputPhoneActivity reads in its initData.
                intent.putExtra("name", name);
                intent.putExtra("cardId", cardId);
                intent.putExtra("idCard", idCard);
                startActivity(intent);
                // Because this screen finishes here, backing out of the next screen does not
                // return to this form.
                finish();
                break;
        }
    }
}
