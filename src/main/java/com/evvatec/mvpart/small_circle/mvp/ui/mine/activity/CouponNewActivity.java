/*
 * Shows the current user's coupons for the products in the "productId" extra and returns the
 * user's choice to the caller. Setup binds the title bar, builds the adapter over mData and then
 * asks the presenter for coupons, whose reply arrives in handleMessage as what 0 and is appended
 * to the list. Picking a coupon, tapping back or tapping the confirm button each post an Intent
 * tagged "setFinish", which setCouponFinish turns into result code 1874 and closes the screen. The
 * Intent carries "clear" false plus the CouponBean for a pick, and "clear" true otherwise.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.CouponUnusedPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.CouponUnusedAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CouponNewActivity extends BaseActivity<CouponUnusedPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.coupon_unused_ok_tv)
    TextView coupon_unused_ok_tv;
    /**
     * List given to the adapter and indexed by item clicks; responses are appended to it, never
     * replaced.
     */
    private List<CouponBean>mData=new ArrayList<>();
    private CouponUnusedAdapter couponUnusedAdapter;
    private PageData<CouponBean> pageData;
    /**
     * Comma-free passthrough of the "productId" extra; it is null when the extra is absent and is
     * forwarded as is to the presenter.
     */
    private String productIds;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_coupon_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        productIds=getIntent().getStringExtra("productId");
        titleCenterText.setText("优惠券");
        titleBackImg.setVisibility(View.VISIBLE);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Must run before the request so the adapter exists when handleMessage calls
        // notifyDataSetChanged.
        initListener();
        // Requests coupons with the logged-in user's id and status argument "0"; the reply comes
        // back through handleMessage rather than as a return value.
        mPresenter.userCoupon(Message.obtain(this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),"0",productIds);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void initListener(){
        titleBackImg.setOnClickListener(this);
        coupon_unused_ok_tv.setOnClickListener(this);
        // The adapter receives mData, the same list that handleMessage fills and onItemClick reads
        // by position.
        couponUnusedAdapter=new CouponUnusedAdapter(mData,"");
        recycleView.setAdapter(couponUnusedAdapter);
        couponUnusedAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The position indexes mData directly, so it assumes the adapter shows mData in
                // the same order.
                CouponBean couponBean=mData.get(position);
                Intent intent2=new Intent();
                // A "clear" of false with a couponBean tells the caller a coupon was picked; the
                // back and confirm buttons send true and no coupon.
                intent2.putExtra("clear",false);
                intent2.putExtra("couponBean",couponBean);
                EventBus.getDefault().post(intent2,"setFinish");
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public CouponUnusedPresenter obtainPresenter() {
        return new CouponUnusedPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        // Both buttons post the same empty-selection result; neither finishes directly, so closing
        // depends on setCouponFinish receiving the post.
        switch (v.getId()){
            case R.id.title_back_img:
                Intent intent2=new Intent();
                intent2.putExtra("clear",true);
                EventBus.getDefault().post(intent2,"setFinish");
            break;
            case R.id.coupon_unused_ok_tv:
                Intent intent3=new Intent();
                intent3.putExtra("clear",true);
                EventBus.getDefault().post(intent3,"setFinish");
            break;
        }
    }

    /**
     * Receives every Intent posted under "setFinish" and forwards it unchanged as the activity
     * result.
     */
    @Subscriber(tag = "setFinish")
    public void setCouponFinish(Intent intent) {
        setResult(1874,intent);
        finish();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what 0 is handled; any other code is ignored.
        switch (message.what) {
            case 0:
                pageData= (PageData<CouponBean>) message.obj;
                // Appends rather than replaces, so a second reply of 10 records after a first of
                // 10 leaves 20 rows, including any repeats.
                mData.addAll(pageData.getRecords());
                couponUnusedAdapter.notifyDataSetChanged();
                break;

        }
    }
}
