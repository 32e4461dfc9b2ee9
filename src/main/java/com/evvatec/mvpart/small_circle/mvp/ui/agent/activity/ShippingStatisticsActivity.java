/*
 * Shows shipping statistics for one franchise business: a total, a gifted-amount note and a
 * product list, filtered by category and by a date range. initData reads the intent extras, wires
 * the list adapter and asks the presenter for the figures and the category list. Replies come back
 * through handleMessage: what 0 refills the list and what 1 builds the category popup. Both filter
 * popups are opened and closed through their check boxes. Dismissing a popup unchecks its box, and
 * that in turn hides the dim overlay. Each filter change sends a new request with the current
 * category and the applied start and end times.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CumulativeSalesBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CumulativeSalesDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.ShippingStatisticsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.ShippingStatisticsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter.ClassificationScreeningAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ShippingStatisticsActivity extends BaseActivity<ShippingStatisticsPresenter> implements IView, View.OnClickListener {
	@BindView(R.id.title_back_img)
	ImageView title_back_img;//返回键
	@BindView(R.id.title_center_text)
	TextView title_center_text;//标题
	@BindView(R.id.shipping_statistics_category_check)
	CheckBox shipping_statistics_category_check;
	@BindView(R.id.shipping_statistics_time_check)
	CheckBox shipping_statistics_time_check;
	@BindView(R.id.shipping_statistics_cumulative_sales_tv)
	TextView shipping_statistics_cumulative_sales_tv;
	@BindView(R.id.shipping_statistics_vip_number_tv)
	TextView shipping_statistics_vip_number_tv;
	@BindView(R.id.shipping_statistics_rv)
	RecyclerView shipping_statistics_rv;
	@BindView(R.id.confirm_order_matte)
	View confirm_order_matte;
	/**
	 * Backing list for the adapter; setData clears it and refills it, so each reply replaces the
	 * rows instead of adding to them.
	 */
	private List<CumulativeSalesBean> mData = new ArrayList<>();
	private ShippingStatisticsAdapter shippingStatisticsAdapter;

	/**
	 * Request filters. They start empty, so the first request in initData goes out with no
	 * category and no time range.
	 */
	private String allianceBusinessId = "";
	private String categoryId = "";
	private String startTime = "";
	private String endTime = "";
	private String type = "";
	protected PopupWindow categoryPopupWindow;
	/**
	 * Index of the category currently marked selected; it starts at 0, so the first pick clears
	 * the flag on item 0.
	 */
	private int mPosition = 0;
	protected PopupWindow periodPopupWindow;
	private CumulativeSalesDetailsBean cumulativeSalesDetailsBean;
	/**
	 * Tells the picker's change listener which draft date to write: "1" for the start date, "2"
	 * for the end date.
	 */
	private String selectTimeType = "1";
	/**
	 * Draft dates in yyyy-MM-dd form, written as the wheels move; they are copied into startTime
	 * and endTime only when the period popup closes with a valid range.
	 */
	String start_time = "";
	String end_time = "";
	@Override
	public void initData(Bundle savedInstanceState) {
		// May be null if the extra is absent; it is passed as is to the presenter and to
		// SalesDetailsActivity.
		allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
		type = getIntent().getStringExtra("type");
		title_center_text.setText("加盟商出货统计");
		title_back_img.setVisibility(View.VISIBLE);
		if (type.equals("1")) {
			title_center_text.setText("我的出货统计");
		} else {
			title_center_text.setText("加盟商出货统计");
		}

		ArtUtils.configRecyclerView(shipping_statistics_rv, new LinearLayoutManager(this));
		shippingStatisticsAdapter = new ShippingStatisticsAdapter(mData, this);
		shipping_statistics_rv.setAdapter(shippingStatisticsAdapter);

		// Both requests are sent before any popup exists; the category popup is built only when
		// the what 1 reply arrives.
		mPresenter.getCumulativeSalesDetails(Message.obtain(this, "msg"), allianceBusinessId,categoryId,startTime,endTime);
		mPresenter.getAllCategory(Message.obtain(this, "msg"));

		shippingStatisticsAdapter.notifyDataSetChanged();
		// The period popup is built here, straight away, so the time check box works at once,
		// unlike the category box, which does nothing until the categories arrive.
		initPeriod();
		initListener();
	}

	private void initListener() {
		title_back_img.setOnClickListener(this);
		shippingStatisticsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int viewType, Object data, final int position) {
				// Opens the sales details for the tapped row, passing the business id and the id
				// of the product at that position in mData.
				startActivity(new Intent(ShippingStatisticsActivity.this, SalesDetailsActivity.class).putExtra("allianceBusinessId", allianceBusinessId).putExtra("productId", mData.get(position).getId()));
			}
		});

		shipping_statistics_category_check.setOnCheckedChangeListener(new CustomCheckListener());
		shipping_statistics_time_check.setOnCheckedChangeListener(new CustomCheckListener());
	}

	/**
	 * 给定数据
	 */
	private void setData() {
		// Reads cumulativeSalesDetailsBean, so it may run only after handleMessage has stored a
		// what 0 reply.
		mData.clear();
		shipping_statistics_cumulative_sales_tv.setText(cumulativeSalesDetailsBean.getCumulativeSales());
		// The gifted amount is placed inside the fixed Chinese sentence, within full-width
		// parentheses.
		shipping_statistics_vip_number_tv.setText("（其中"+cumulativeSalesDetailsBean.getAmountGiving()+"是赠送给会员）");
		mData.addAll(cumulativeSalesDetailsBean.getCumulativeSalesDetails());
		shippingStatisticsAdapter.notifyDataSetChanged();
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_shipping_statistics;
	}

	@Override
	public ShippingStatisticsPresenter obtainPresenter() {
		return new ShippingStatisticsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
				// The casts rely on the presenter putting a CumulativeSalesDetailsBean in obj for
				// what 0 and a List of CategoryBean for what 1; other codes are ignored.
				cumulativeSalesDetailsBean = (CumulativeSalesDetailsBean) message.obj;
				setData();
				break;
			case 1:
				initCategory((List<CategoryBean>) message.obj);
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back arrow is registered with this listener, so it is the only id handled.
		switch (v.getId()) {
			case R.id.title_back_img:
				finish();
				break;
		}
	}

	private void initCategory(final List<CategoryBean> categoryList) {
		View view =  getLayoutInflater().inflate(R.layout.popupwindow_category, null);
		// The popup is focusable and touchable outside, so a tap outside it dismisses it and runs
		// PoponDismissListener.
		categoryPopupWindow = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT,
				RadioGroup.LayoutParams.WRAP_CONTENT, true);
		categoryPopupWindow.setTouchable(true);
		categoryPopupWindow.setOutsideTouchable(true);
		// An empty BitmapDrawable is set as the background; without a background drawable the
		// outside-touch dismissal may not work on older platform versions.
		categoryPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap)null));
		categoryPopupWindow.setOnDismissListener(new PoponDismissListener());
		RecyclerView recyclerView = view.findViewById(R.id.popupwindow_category_rv);
		ArtUtils.configRecyclerView(recyclerView,new LinearLayoutManager(this));
		final ClassificationScreeningAdapter classificationScreeningAdapter = new ClassificationScreeningAdapter(categoryList);
		recyclerView.setAdapter(classificationScreeningAdapter);
		classificationScreeningAdapter.notifyDataSetChanged();
		classificationScreeningAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int viewType, Object data, int position) {
				// Moves the single selection: the previous item is unflagged, the tapped one
				// flagged, and mPosition updated so the next tap can clear it.
				categoryList.get(mPosition).setSelect(false);
				categoryList.get(position).setSelect(true);
				mPosition = position;
				classificationScreeningAdapter.notifyDataSetChanged();
				categoryId = categoryList.get(position).getId();
				// Reloads with the new category and the range already applied; dismissing
				// afterwards triggers the listener that unchecks both boxes.
				mPresenter.getCumulativeSalesDetails(Message.obtain(ShippingStatisticsActivity.this, "msg"), allianceBusinessId,categoryId,startTime,endTime);
				categoryPopupWindow.dismiss();
			}
		});
	}

	private void initPeriod(){
		View view =  getLayoutInflater().inflate(R.layout.popupwindow_period, null);
		periodPopupWindow = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT,
				RadioGroup.LayoutParams.WRAP_CONTENT, true);
		periodPopupWindow.setTouchable(true);
		periodPopupWindow.setOutsideTouchable(true);
		periodPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap)null));

		periodPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the window to full opacity, then unchecks the time box, which hides the
                // overlay through CustomCheckListener.
                backgroundAlpha(1f);
                shipping_statistics_time_check.setChecked(false);
                // The range is applied only when both picker dates are set and the start is not
                // later than the end, so a same-day range is allowed. In every other case a
                // toast is shown, and startTime/endTime and the list stay as they were.
                if(start_time!=null&&!start_time.equals("")){
                    if(end_time!=null&&!end_time.equals("")){
                        if(Long.parseLong(TimeUtil.getTime(start_time, "yyyy-MM-dd"))<=Long.parseLong(TimeUtil.getTime(end_time, "yyyy-MM-dd"))){
                            startTime = start_time;
                            endTime=end_time;
                            try {
                                Calendar calendar = Calendar.getInstance();
                                Date date = new Date();
                                calendar.setTime(date);
                                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start_time));
                                // Moves the wheel back to the applied start date, matching the
                                // start choice the radio group shows by default.
                                if(pvPeriod!=null) pvPeriod.setDate(calendar);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            mPresenter.getCumulativeSalesDetails(Message.obtain(ShippingStatisticsActivity.this, "msg"), allianceBusinessId,categoryId,startTime,endTime);
                        } else {
                            ArtUtils.makeText(ShippingStatisticsActivity.this, "结束时间不能早于开始时间");
                        }
                    } else {
                        ArtUtils.makeText(ShippingStatisticsActivity.this, "结束时间未选择");
                    }

                } else {
                    ArtUtils.makeText(ShippingStatisticsActivity.this, "开始时间未选择");
                }
            }
        });
		LinearLayout linearLayout = view.findViewById(R.id.popupwindow_period_ll);
		// The select listener is empty; dates are taken only from the change listener below as the
		// wheels scroll, so no confirm button is needed.
		pvPeriod = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_period_options2, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        // Custom picker layout with a start and an end radio button; the checked
                        // one sets which draft date the wheels edit, and its label is enlarged to
                        // 15 against 14.
                        RadioGroup rg_time = (RadioGroup) v.findViewById(R.id.rg_time);
                        final RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                        final RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);
                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId){
                                    case R.id.rb_start://开始
                                        selectTimeType="1";
                                        rb_start.setTextSize(15);
                                        rb_finish.setTextSize(14);
                                        if(start_time!=null&&!start_time.equals("")){
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                Date date = new Date();
                                                calendar.setTime(date);
                                                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start_time));
                                                // pvPeriod is assigned only when build() returns, so
                                                // these null checks guard against callbacks that
                                                // fire before then.
                                                if(pvPeriod!=null) pvPeriod.setDate(calendar);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case R.id.rb_finish://结束
                                        selectTimeType="2";
                                        rb_start.setTextSize(14);
                                        rb_finish.setTextSize(15);
                                        // Switching to the end choice moves the wheels to the end
                                        // draft if one exists; otherwise they stay where they
                                        // were.
                                        if(end_time!=null&&!end_time.equals("")){
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                Date date = new Date();
                                                calendar.setTime(date);
                                                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(end_time));
                                                if(pvPeriod!=null) pvPeriod.setDate(calendar);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Each change is formatted as yyyy-MM-dd, the same pattern used when parsing
                // drafts back for setDate and when comparing them on dismiss.
                switch (selectTimeType){
                    case "1":
                        start_time = format.format(date);
                        break;
                    case "2":
                        end_time = format.format(date);
                        break;
                }
            }
        })
                .setDecorView(linearLayout)
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6)
                .build();
		// Shows the picker once in its container; it stays visible each time the period popup is
		// opened.
		pvPeriod.show(false);

	}
    /**
     * Picker inside the period popup; read by the listeners above to reposition its wheels.
     */
    TimePickerView pvPeriod;

	//筛选项勾选后的监听
	class CustomCheckListener implements CompoundButton.OnCheckedChangeListener
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			// Both check boxes share this listener and are told apart by id. Checking one shows
			// its popup under line_view with the overlay; unchecking dismisses it and hides the
			// overlay.
			switch (buttonView.getId()) {
				case R.id.shipping_statistics_category_check:
					// The category popup is null until the category reply arrives, so the box has
					// no effect before then.
					if (null != categoryPopupWindow) {
						if (isChecked) {
							confirm_order_matte.setVisibility(View.VISIBLE);
							categoryPopupWindow.showAsDropDown(findViewById(R.id.line_view));
						} else {
							// Reached also when a dismiss listener unchecks the box after the
							// popup has already closed; then only hiding the overlay has an
							// effect.
							categoryPopupWindow.dismiss();
							confirm_order_matte.setVisibility(View.GONE);
						}
					}
					break;
				case R.id.shipping_statistics_time_check:
					if (null != periodPopupWindow) {
						if (isChecked) {
							confirm_order_matte.setVisibility(View.VISIBLE);
							periodPopupWindow.showAsDropDown(findViewById(R.id.line_view));
						} else {
							periodPopupWindow.dismiss();
							confirm_order_matte.setVisibility(View.GONE);
						}
					}
					break;
				default:
					break;
			}

		}
	}

	/**
	 * 设置添加屏幕的背景透明度
	 *
	 * @param bgAlpha 透明度
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Values from 0.0 to 1.0 are expected. Exactly 1 clears the dim-behind flag, and any other
		// value sets it.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		if (bgAlpha == 1) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		// The changed attributes take effect only once they are written back to the window.
		getWindow().setAttributes(lp);
	}
	//PopupWindow添加监听
	class PoponDismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
			shipping_statistics_category_check.setChecked(false);
			shipping_statistics_time_check.setChecked(false);
		}
	}
}
