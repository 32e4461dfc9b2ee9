/*
 * Shows whether the logged-in user has an Alipay account bound, and opens the binding screen to
 * add or change it. initData and onRestart both ask AlipayAccountPresenter for the user's
 * withdrawal data, passing a Message that targets this view. The reply arrives in handleMessage
 * with what 0 and a WithdrawBean, which is stored and then rendered by setData. Because onRestart
 * repeats the request, coming back from AlipayAccountBindingActivity redraws the screen with the
 * latest binding state.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WithdrawBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.AlipayAccountPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 支付宝账户绑定
 */
public class AlipayAccountActivity extends BaseActivity<AlipayAccountPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.alipay_account_name_tv)
    TextView alipay_account_name_tv;
    @BindView(R.id.alipay_account_account_tv)
    TextView alipay_account_account_tv;

    @BindView(R.id.alipay_account_msg_ll)
    LinearLayout alipay_account_msg_ll;
    @BindView(R.id.alipay_account_change_tv)
    TextView alipay_account_change_tv;

    /**
     * Latest withdrawal data from the presenter; it is null until the first what-0 reply, so
     * setData must only run after this field is assigned.
     */
    private WithdrawBean withdrawBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_alipay_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("支付宝账号绑定");
        title_back_img.setVisibility(View.VISIBLE);
        // Message.obtain(this, "msg") makes this activity the receiver of the reply, which comes
        // back through handleMessage.
        mPresenter.withdrawalData(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        alipay_account_change_tv.setOnClickListener(this);
    }

    private void setData() {
        // A bound account shows the name/account panel and a "change binding" label; otherwise the
        // panel is hidden and the button reads as a first bind.
        if (withdrawBean.isBindingAli()){
            alipay_account_msg_ll.setVisibility(View.VISIBLE);
            alipay_account_change_tv.setText("去修改绑定");
            alipay_account_name_tv.setText(withdrawBean.getRealName());
            alipay_account_account_tv.setText(withdrawBean.getAliAccount());
        }else {
            alipay_account_msg_ll.setVisibility(View.GONE);
            alipay_account_change_tv.setText("去绑定");
        }
    }

    @Override
    public AlipayAccountPresenter obtainPresenter() {
        return new AlipayAccountPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // Only what 0 is handled; any other code is ignored.
                withdrawBean = (WithdrawBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.alipay_account_change_tv:
                // The same screen is opened for a first binding and for a change, whichever label
                // the button shows.
                startActivity(new Intent(AlipayAccountActivity.this,AlipayAccountBindingActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again on return, so a binding just saved on the binding screen shows up without
        // recreating this activity.
        mPresenter.withdrawalData(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
