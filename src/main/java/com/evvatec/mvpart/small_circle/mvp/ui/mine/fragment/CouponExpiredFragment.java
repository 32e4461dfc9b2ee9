/*
 * Lists the logged-in user's expired coupons. initData sets up the RecyclerView over mData and
 * asks the presenter for the data. The presenter answers through handleMessage, which replaces the
 * list and refreshes the adapter. The adapter holds the same mData list, so the list is changed in
 * place rather than swapped. showLoading and hideLoading do nothing.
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
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.CouponExpiredPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.CouponExpiredAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 已失效的优惠券
 */
public class CouponExpiredFragment extends BaseFragment<CouponExpiredPresenter> implements IView {

    @BindView(R.id.coupon_expired_rv)
    RecyclerView coupon_expired_rv;

    /**
     * Shared with couponExpiredAdapter; only handleMessage changes it after setup.
     */
    private List<CouponBean> mData = new ArrayList<>();
    private CouponExpiredAdapter couponExpiredAdapter;

    public static CouponExpiredFragment newInstance() {
        return new CouponExpiredFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_expired, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArtUtils.configRecyclerView(coupon_expired_rv, new LinearLayoutManager(getContext()));
        couponExpiredAdapter = new CouponExpiredAdapter(mData);
        coupon_expired_rv.setAdapter(couponExpiredAdapter);
        // The request goes out only after the adapter exists, because the reply's handleMessage
        // calls notifyDataSetChanged on it.
        mPresenter.loadByEnd(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    @Override
    public CouponExpiredPresenter obtainPresenter() {
        return new CouponExpiredPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        // Only a reply with what 0 and a result is handled; any other message is ignored. The
        // records replace the old list entirely, and a page with null records leaves it empty: for
        // example, 3 old coupons and null records give 0 rows.
        if (message.what == 0 && message.obj != null) {
            PageData<CouponBean> pageData = (PageData<CouponBean>) message.obj;
            mData.clear();
            if (pageData.getRecords() != null) {
                mData.addAll(pageData.getRecords());
            }
            // A full refresh, because the whole list may have changed size and content.
            couponExpiredAdapter.notifyDataSetChanged();
        }
    }
}
