/*
 * Lists the logged-in user's usable coupons and lets the user pick one, with behaviour chosen by a
 * type string passed through newInstance. initData reads that type, sets up the button and the
 * adapter over mData, asks the presenter for coupons and then installs listeners. The presenter
 * answers through handleMessage, whose what 0 result appends its records to mData. Tapping a
 * coupon either opens FuliGoodsActivity with it (type "3") or posts it on the EventBus tag
 * "setFinish" with clear false, while the button posts clear true with no coupon.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.FuliGoodsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.CouponUnusedAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 可使用的优惠券
 */
public class CouponUnusedFragment extends BaseFragment<CouponUnusedPresenter> implements IView, View.OnClickListener {

	@BindView(R.id.coupon_unused_rv)
	RecyclerView	coupon_unused_rv;
	@BindView(R.id.coupon_unused_ok_tv)
	TextView		coupon_unused_ok_tv;

	/**
	 * The adapter holds this same list: handleMessage appends to it and item clicks read from it
	 * by position.
	 */
	private List<CouponBean>	mData			= new ArrayList<>();
	private CouponUnusedAdapter	couponUnusedAdapter;
	private PageData<CouponBean> pageData;
	private String				type;

	/**
	 * Stores type under the key "type", which initData reads back with getString.
	 */
	public static CouponUnusedFragment newInstance(String type) {
		CouponUnusedFragment fragment = new CouponUnusedFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View initView(LayoutInflater inflater,
	                     @Nullable ViewGroup container,
	                     @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_coupon_unused, container, false);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		type = getArguments().getString("type");
		// Only type "2" shows the button, labelled as not using a coupon, and every other type
		// hides it; type must be non-null for equals to run.
		if (type.equals("2")) {
			coupon_unused_ok_tv.setVisibility(View.VISIBLE);
			coupon_unused_ok_tv.setText("不使用优惠券");
		} else {
			coupon_unused_ok_tv.setVisibility(View.GONE);
		}
		ArtUtils.configRecyclerView(coupon_unused_rv, new LinearLayoutManager(getContext()));
		// The adapter gets the same list instance and the type, so notifyDataSetChanged after
		// appending is enough to show new coupons.
		couponUnusedAdapter = new CouponUnusedAdapter(mData, type);
		coupon_unused_rv.setAdapter(couponUnusedAdapter);

		// The reply arrives in handleMessage, because this fragment is the message's target.
		mPresenter.userCoupon(Message.obtain(this, "msg"),
		                      LoginUserInfoUtil.getLoginUserInfoBean().getId(),
		                      "0",
		                      "");
		// Runs after the adapter is created, because initListener sets the adapter's item click
		// listener.
		initListener();
	}

	private void initListener() {
		coupon_unused_ok_tv.setOnClickListener(this);
		couponUnusedAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int viewType, Object data, int position) {
				// position indexes mData directly, which matches the rows because the adapter
				// shares the list.
				CouponBean couponBean = mData.get(position);
				if (type.equals("3")) {
					Intent intent = new Intent(getContext(), FuliGoodsActivity.class);
					intent.putExtra("couponBean", couponBean);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.putExtra("clear", false);
					intent.putExtra("couponBean", couponBean);
					EventBus.getDefault().post(intent, "setFinish");
				}

			}
		});
	}

	@Override
	public CouponUnusedPresenter obtainPresenter() {
		return new CouponUnusedPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
	}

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
	public void setData(@Nullable Object data) {

	}

	@Override
	public void handleMessage(@NonNull Message message) {
		Preconditions.checkNotNull(message);
		// Only what 0 is handled, and its records are added to the existing ones: 5 coupons
		// already shown plus a page of 3 gives 8 rows.
		if (message.what == 0) {
			pageData = (PageData<CouponBean>) message.obj;
			mData.addAll(pageData.getRecords());
			couponUnusedAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.coupon_unused_ok_tv:
				Intent intent = new Intent();
				// Uses the same "setFinish" tag as item clicks, but sets clear true and adds no
				// couponBean extra.
				intent.putExtra("clear", true);
				EventBus.getDefault().post(intent, "setFinish");
				break;
		}

	}
}
