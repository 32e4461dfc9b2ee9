/*
 * Screen shown after a withdrawal request. It reads an order id and a withdraw type from the
 * launching intent, sets a fixed title and shows the back arrow. It then routes taps on three
 * views: the back arrow closes the screen, the details view opens TransactionDetailsActivity with
 * the stored values, and the return view opens MyPurseActivity. The presenter is built from the
 * app component, and messages only pass a null check.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.WithdrawSuccessPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

/**
 * 申请提现成功
 */
public class WithdrawSuccessActivity extends BaseActivity<WithdrawSuccessPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.withdraw_success_return_wallet_tv)
    TextView withdraw_success_return_wallet_tv;
    @BindView(R.id.withdraw_success_details_tv)
    TextView withdraw_success_details_tv;
    /**
     * Both fields start as empty strings, but initData replaces them with getStringExtra, which
     * yields null when the launching intent lacks the key; that null is then forwarded unchanged
     * as an extra.
     */
    private String orderId="";
    private String withdraw_type="";
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        withdraw_type = getIntent().getStringExtra("withdraw_type");
        title_center_text.setText("申请提现");
        title_back_img.setVisibility(View.VISIBLE);
        // Listeners are attached only after the extras have been read, so no handled tap can
        // forward the initial empty values.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        withdraw_success_return_wallet_tv.setOnClickListener(this);
        withdraw_success_details_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回
            case R.id.title_back_img:
                finish();
                break;
            //交易记录
            case R.id.withdraw_success_details_tv:
                // Passes three extras: the order id under the key userConsumptionId, a fixed type
                // string "3", and the withdraw type exactly as this screen received it.
                startActivity(new Intent(this,TransactionDetailsActivity.class).putExtra("userConsumptionId",orderId).putExtra("type","3").putExtra("withdraw_type",withdraw_type));
                break;
            //回到钱包
            case R.id.withdraw_success_return_wallet_tv:
                // Opens the wallet screen without calling finish, so this activity is not closed
                // here.
                startActivity(new Intent(this,MyPurseActivity.class));
                break;
        }
    }

    @Override
    public WithdrawSuccessPresenter obtainPresenter() {
        return new WithdrawSuccessPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        checkNotNull(message);
        switch (message.what) {

        }
    }
}
