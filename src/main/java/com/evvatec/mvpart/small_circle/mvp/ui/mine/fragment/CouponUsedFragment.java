/*
 * Lists the logged-in user's used coupons. initData binds the RecyclerView to mData through the
 * adapter, then asks the presenter for the data. The reply comes back through handleMessage, which
 * refills that same list and refreshes the adapter. The adapter keeps the list reference, so it
 * must never be replaced, only cleared and refilled. showLoading and hideLoading are empty.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.CouponUsedPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.CouponUsedAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 已使用的优惠券: the user's coupons with status "1".
 */
public class CouponUsedFragment extends BaseFragment<CouponUsedPresenter> implements IView {

    @BindView(R.id.coupon_used_rv)
    RecyclerView coupon_used_rv;

    /**
     * Owned here and read by couponUsedAdapter; handleMessage is the only place it changes after
     * setup.
     */
    private List<CouponBean> mData = new ArrayList<>();
    private CouponUsedAdapter couponUsedAdapter;

    public static CouponUsedFragment newInstance() {
        return new CouponUsedFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_used, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArtUtils.configRecyclerView(coupon_used_rv, new LinearLayoutManager(getContext()));
        couponUsedAdapter = new CouponUsedAdapter(mData);
        coupon_used_rv.setAdapter(couponUsedAdapter);
        // The arguments after the user id are "1" and an empty string. The request is sent only
        // once the adapter is in place, since the reply refreshes it.
        mPresenter.userCoupon(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1", "");
    }

    @Override
    public CouponUsedPresenter obtainPresenter() {
        return new CouponUsedPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        // Any message other than what 0 with a non-null obj is ignored, so the list keeps its
        // current rows.
        if (message.what == 0 && message.obj != null) {
            PageData<CouponBean> pageData = (PageData<CouponBean>) message.obj;
            // Replaces rather than appends: 4 shown coupons and a page of 2 records leave 2 rows,
            // and null records leave none.
            mData.clear();
            if (pageData.getRecords() != null) {
                mData.addAll(pageData.getRecords());
            }
            couponUsedAdapter.notifyDataSetChanged();
        }
    }
}
