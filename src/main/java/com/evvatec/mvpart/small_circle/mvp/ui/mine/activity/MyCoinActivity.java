/*
 * Shows the logged-in user's two coin balances, self-use and giftable, and routes taps to the
 * detail list, the gifting screen and an earn-coins dialog. The balances are read from the bean
 * returned by LoginUserInfoUtil.getLoginUserInfoBean() in initData, onResume and onNewIntent.
 * Coming back to this screen therefore redisplays whatever that bean holds at that moment. The
 * view fields are filled by MyCoinActivity_ViewBinding. The presenter is built in obtainPresenter,
 * but this screen sends it no requests, and handleMessage acts on no message code.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyCoinPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyCoinActivity extends BaseActivity<MyCoinPresenter> implements IView {


    /**
     * Each bound field is set from the view with the same id, and five of them also send clicks to
     * onViewClicked: the back image, both detail links, the give link and the right title text.
     */
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.my_coin_self)
    TextView myCoinSelf;
    @BindView(R.id.my_coin_self_detailed)
    TextView myCoinSelfDetailed;
    @BindView(R.id.my_coin_give)
    TextView myCoinGive;
    @BindView(R.id.my_coin_give_detailed)
    TextView myCoinGiveDetailed;
    @BindView(R.id.my_coin_to_give)
    TextView myCoinTogive;
    @BindView(R.id.title_right_text)
    TextView titleRightText;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain every id bound above, because a required view that is missing
        // makes the binding throw.
        return R.layout.activity_my_coin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleCenterText.setText("我的小圆圈币");
        titleBackImg.setVisibility(View.VISIBLE);
        titleRightText.setText("赚小圆圈币");
        titleRightText.setVisibility(View.VISIBLE);
        // Styles the right title text as a button that opens the earn-coins dialog.
        titleRightText.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_add_integral_text_bg));
        myCoinSelf.setText(getIntent().getStringExtra("selfCoin"));
        myCoinGive.setText(getIntent().getStringExtra("givingCoin"));

        // The login user bean's values replace the intent extras set just above, so the bean's
        // values are what the screen finally shows.
        myCoinSelf.setText(LoginUserInfoUtil.getLoginUserInfoBean().getSelfCoin());
        myCoinGive.setText(LoginUserInfoUtil.getLoginUserInfoBean().getGivingCoin());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the balances each time the screen returns to the foreground, for example after
        // GiveCoinPhoneActivity, so a bean changed meanwhile is shown without recreating the
        // activity.
        myCoinSelf.setText(LoginUserInfoUtil.getLoginUserInfoBean().getSelfCoin());
        myCoinGive.setText(LoginUserInfoUtil.getLoginUserInfoBean().getGivingCoin());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read; the balances again come only from the login user
        // bean.
        myCoinSelf.setText(LoginUserInfoUtil.getLoginUserInfoBean().getSelfCoin());
        myCoinGive.setText(LoginUserInfoUtil.getLoginUserInfoBean().getGivingCoin());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // No message codes have cases, so every message is ignored after the null check.
        switch (msg.what) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public MyCoinPresenter obtainPresenter() {
        // The presenter is built from the app component obtained through this context.
        return new MyCoinPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @OnClick({R.id.title_back_img, R.id.my_coin_self_detailed, R.id.my_coin_give_detailed, R.id.my_coin_to_give, R.id.title_right_text})
    public void onViewClicked(View view) {
        // The two detail links pass "type" as "1" for giftable coins and "0" for self-use coins,
        // and MyCoinDetailedActivity uses that extra for its title and its query.
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;

            case R.id.my_coin_give_detailed:
                startActivity(new Intent(this, MyCoinDetailedActivity.class).putExtra("type", "1"));
                break;
            case R.id.my_coin_self_detailed:
                startActivity(new Intent(this, MyCoinDetailedActivity.class).putExtra("type", "0"));
                break;
            case R.id.my_coin_to_give:
                startActivity(new Intent(this, GiveCoinPhoneActivity.class));
                break;
            case R.id.title_right_text:
                getIntegralShow();
                break;
        }
    }

    //    赚积分介绍弹窗
    private void getIntegralShow() {
        // Builds a new cancelable dialog from dialog_get_coin on each tap. The back key or the
        // confirm view closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_get_coin, null);
        TextView comfileView = view.findViewById(R.id.give_coin_comfile);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog finalDialog = builder.create();
        comfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finalDialog is captured by the anonymous listener, which is why the dialog is
                // created before the listener is attached.
                finalDialog.cancel();
            }
        });
        finalDialog.show();
    }
}
