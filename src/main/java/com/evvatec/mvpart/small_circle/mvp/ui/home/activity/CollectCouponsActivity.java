/*
 * Lists the coupons tied to an ad id from the Intent and lets the user claim one coupon or all of
 * them. initData sets the title, attaches the adapter to mData and immediately asks the presenter
 * for the coupons, passing the current user id or an empty string for a guest. Tapping an item and
 * the claim-all button both require a login and otherwise open LoginActivity. The presenter
 * replies through handleMessage: what 0 appends the loaded coupons, and what 1 confirms a claim
 * and closes the screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectCouponsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.CollectCouponsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.CollectCouponsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class CollectCouponsActivity extends BaseActivity<CollectCouponsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.collect_coupons_rv)
    RecyclerView collect_coupons_rv;
    private CollectCouponsAdapter collectCouponsAdapter;
    private List<CollectCouponsBean> mData = new ArrayList<>();
    /**
     * Read from the "adId" extra and passed unchanged to the coupon query.
     */
    private String adId;
    @BindView(R.id.collect_coupons_receive_all_btn)
    Button collect_coupons_receive_all_btn;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collect_coupons;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adId = getIntent().getStringExtra("adId");
        title_center_text.setText("领取优惠券");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(collect_coupons_rv, new LinearLayoutManager(this));
        collectCouponsAdapter = new CollectCouponsAdapter(mData);
        collect_coupons_rv.setAdapter(collectCouponsAdapter);
        // Guests send an empty user id, so the coupon list still loads without a login.
        String user_id = "";
        if (LoginUserInfoUtil.isLogin()) {
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        // The only load request, which is why handleMessage can append to mData without clearing
        // it first.
        mPresenter.loadByAll(Message.obtain(this, "msg"),user_id,adId);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        collect_coupons_receive_all_btn.setOnClickListener(this);
        collectCouponsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (LoginUserInfoUtil.isLogin()) {
                    // Coupons whose ifGet is "1" only show a toast and send no claim request.
                    if (mData.get(position).getIfGet().equals("1")) {
                        Toast.makeText(CollectCouponsActivity.this, "不能重复领取", Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.receiveCoupon(Message.obtain(CollectCouponsActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                mData.get(position).getId());
                    }
                }else {
                    startActivity(new Intent(CollectCouponsActivity.this, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public CollectCouponsPresenter obtainPresenter() {
        return new CollectCouponsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator is shown for this screen's requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The data is appended rather than replacing the list, which relies on the single
                // load in initData.
                List<CollectCouponsBean> data = (List<CollectCouponsBean>) message.obj;
                mData.addAll(data);
                collectCouponsAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Both single and claim-all success end here with a fixed toast text, and then the
                // screen closes.
                String msg = (String) message.obj;
                ArtUtils.makeText(CollectCouponsActivity.this, "领取成功");
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.collect_coupons_receive_all_btn:
                if (LoginUserInfoUtil.isLogin()){
                    // Builds a comma-separated list of every shown coupon's id. For ids a, b, c
                    // the value goes "a", then "a,b", then "a,b,c". With an empty list, an empty
                    // string is sent.
                    String coupon_id="";
                    for (int i = 0;i<mData.size();i++){
                        // The separator is added only once coupon_id already holds an id, so the
                        // result has no leading comma.
                        if (coupon_id!=null&&!coupon_id.equals("")){
                            coupon_id = coupon_id+","+mData.get(i).getId();
                        } else {
                            coupon_id = coupon_id+mData.get(i).getId();
                        }
                    }
                    mPresenter.addCouponAll(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),coupon_id);
                }else {
                    startActivity(new Intent(CollectCouponsActivity.this,LoginActivity.class));
                }
                break;
        }
    }
}
