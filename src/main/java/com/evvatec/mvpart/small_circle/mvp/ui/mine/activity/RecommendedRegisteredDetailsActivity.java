/*
 * Shows a paginated list of earnings records for referred users, plus summary figures (total
 * money, user count, VIP count), with an optional date-range filter. initData sets up the adapter
 * over mData and requests page 1. The refresh, load-more and date-picker confirm paths all call
 * the presenter's getEarningsDetails using the shared page, startTime and endTime fields. Results
 * come back through handleMessage, which replaces or extends mData and steps page back when a
 * later page is empty; showMessage does the same step-back when a load-more fails.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.RecommendedRegisteredDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.adapter.RecommendedRegisteredAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Implements IView so the presenter can deliver data through handleMessage and text through
 * showMessage; the click listener handles the two title-bar controls.
 */
public class RecommendedRegisteredDetailsActivity extends BaseActivity<RecommendedRegisteredDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.recommended_registered_details_money_tv)
    TextView recommended_registered_details_money_tv;
    @BindView(R.id.recommended_registered_details_number_tv)
    TextView recommended_registered_details_number_tv;
    @BindView(R.id.recommended_registered_vip_number_tv)
    TextView recommended_registered_vip_number_tv;
    @BindView(R.id.recommended_registered_details_srl)
    SmartRefreshLayout recommended_registered_details_srl;
    @BindView(R.id.recommended_registered_details_rv)
    RecyclerView recommended_registered_details_rv;

    /**
     * Built once by initTime and reused for every filter session; its wheel writes into startTime
     * or endTime depending on selectType.
     */
    private TimePickerView pvTime;
    /**
     * Passed to the adapter at creation; handleMessage clears and appends to this same list and
     * then calls notifyDataSetChanged.
     */
    private List<EarningsBean> mData = new ArrayList<>();
    private RecommendedRegisteredAdapter recommendedRegisteredAdapter;

    /**
     * 1-based number of the last requested page: load-more increments it, refresh and a confirmed
     * filter reset it to 1, and an empty or failed load-more steps it back.
     */
    private int page = 1;
    /**
     * "1" routes wheel changes into startTime and "2" into endTime; the radio buttons in the
     * picker layout set it.
     */
    private String selectType = "1";
    /**
     * Sent as the type argument of the initial, refresh and load-more requests, and handed to the
     * adapter.
     */
    private String type = "0";
    /**
     * Filter bounds as yyyy-MM-dd strings; empty means no bound has been chosen yet. Once set,
     * they stay in effect for later refreshes and load-more calls.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Latest response; handleMessage reads only its records and invite totals.
     */
    private EarningsDetailsBean earningsDetailsBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recommended_registered_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        title_center_text.setText("推荐注册用户详情");
        title_right_text.setText("时间筛选");
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(recommended_registered_details_rv, new LinearLayoutManager(this));
        recommendedRegisteredAdapter = new RecommendedRegisteredAdapter(mData, this, type);
        recommended_registered_details_rv.setAdapter(recommendedRegisteredAdapter);
        // First request for page 1, with both dates still empty.
        mPresenter.getEarningsDetails(Message.obtain(this, "msg"), page + "", startTime, endTime,
                LoginUserInfoUtil.getLoginUserInfoBean().getId(), type);
        // Must run before the title button can open the picker, because onClick only shows a
        // non-null pvTime.
        initTime();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        recommended_registered_details_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Advance before requesting. If that page comes back empty or fails, handleMessage
                // or showMessage steps page back, so the next swipe asks for the same page again;
                // e.g. page 3 empty gives page 2, and the next swipe requests 3 again.
                page++;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedRegisteredDetailsActivity.this, "msg"), page + "", startTime, endTime,
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(), type);


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Restart from page 1. handleMessage clears mData when page is 1, so the list is
                // replaced rather than extended, with the current startTime and endTime still
                // applied.
                page = 1;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedRegisteredDetailsActivity.this, "msg"), page + "", startTime, endTime,
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(), type);

            }
        });
    }

    private void initTime() {
        // The selection callback is empty: dates are captured live by the change listener below,
        // and the custom finish button submits them.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })

                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        final TextView view = (TextView) v.findViewById(R.id.tv_finish);
                        RadioGroup group = (RadioGroup) v.findViewById(R.id.rg_time);
                        RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                        RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);

                        // Start tab is checked first, matching selectType's initial "1"; the
                        // larger text size marks whichever tab is active.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);

                        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Switching tabs changes which field the wheel writes to. If that
                                // field already holds a date, the wheel scrolls to it, so the
                                // shown date matches the stored one.
                                switch (checkedId) {
                                    case R.id.rb_start: {
                                        selectType = "1";
                                        rb_start.setTextSize(15);
                                        rb_finish.setTextSize(14);

                                        if (startTime != null && !startTime.equals("")) {
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTime(new Date());

                                                // Uses the same pattern that onTimeSelectChanged
                                                // writes, so a stored value parses back; a
                                                // ParseException only leaves the wheel where it is.
                                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                                Date date = format.parse(startTime);
                                                calendar.setTime(date);
                                                pvTime.setDate(calendar);

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        break;
                                    }
                                    case R.id.rb_finish: {
                                        selectType = "2";
                                        rb_start.setTextSize(14);
                                        rb_finish.setTextSize(15);
                                        if (endTime != null && !endTime.equals("")) {
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTime(new Date());

                                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                                Date date = format.parse(endTime);
                                                calendar.setTime(date);
                                                pvTime.setDate(calendar);

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        break;
                                    }
                                }
                            }
                        });

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both bounds are required. Each is set only after the wheel moves
                                // while its tab is active, since onTimeSelectChanged is the only
                                // writer of startTime and endTime.
                                if (startTime == null || startTime.equals("")) {
                                    ArtUtils.makeText(RecommendedRegisteredDetailsActivity.this, "请选择开始时间");
                                } else if (endTime == null || endTime.equals("")) {
                                    ArtUtils.makeText(RecommendedRegisteredDetailsActivity.this, "请选择结束时间");
                                } else {
                                    // Resets the dialog to the start tab and start date for the
                                    // next time it opens. Checking rb_start also fires the group
                                    // listener when the end tab was active, which sets selectType
                                    // back to "1".
                                    rb_start.setChecked(true);
                                    rb_start.setTextSize(15);
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());

                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date = format.parse(startTime);
                                        calendar.setTime(date);
                                        pvTime.setDate(calendar);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Page goes back to 1 so that handleMessage replaces the list
                                    // with the filtered result instead of appending to it.
                                    page=1;
                                    //开始时间结束时间
                                    mPresenter.getEarningsDetails(Message.obtain(RecommendedRegisteredDetailsActivity.this, "msg"),
                                            page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
                                    pvTime.dismiss();
                                }
                            }
                        });

                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Fires as the wheel scrolls and stores the date as yyyy-MM-dd into the
                        // bound chosen by the active tab; any other selectType value stores
                        // nothing.
                        switch (selectType) {
                            case "1":
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                startTime = format.format(date);
                                break;

                            case "2":
                                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                                endTime = format2.format(date);
                                break;
                        }
                    }
                })
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2)
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6)
                .build();
    }

    @Override
    public RecommendedRegisteredDetailsPresenter obtainPresenter() {
        return new RecommendedRegisteredDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Besides showing the text, ends any running load-more or refresh so the indicator stops.
        // A failed load-more steps page back, e.g. from 4 to 3, so the next swipe retries page 4;
        // page 1 is never decremented, so page stays at least 1.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (recommended_registered_details_srl.getState() == RefreshState.Loading) {
            recommended_registered_details_srl.finishLoadMore();
            if (page != 1)
                page--;
        }
        if (recommended_registered_details_srl.getState() == RefreshState.Refreshing) {
            recommended_registered_details_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

            // what 0 carries an EarningsDetailsBean in obj; any other what is ignored.
            case 0:
                // Stops whichever indicator is active before the list is updated.
                if (recommended_registered_details_srl.getState() == RefreshState.Loading) {
                    recommended_registered_details_srl.finishLoadMore();
                }
                if (recommended_registered_details_srl.getState() == RefreshState.Refreshing) {
                    recommended_registered_details_srl.finishRefresh();
                }

                earningsDetailsBean = (EarningsDetailsBean) message.obj;
                // Page 1 comes from the initial load, a refresh or a confirmed filter, so old rows
                // are dropped; later pages append.
                if (page == 1) {
                    mData.clear();
                }
                // An empty later page means there is no more data, so page steps back to the last
                // page that had rows; e.g. page 5 empty gives 4.
                if (earningsDetailsBean.getEarningsDetails().getRecords() == null || earningsDetailsBean.getEarningsDetails().getRecords().size() == 0) {
                    if (page != 1)
                        page--;
                }
                if (earningsDetailsBean.getEarningsDetails().getRecords() != null) {
                    mData.addAll(earningsDetailsBean.getEarningsDetails().getRecords());
                }
                recommendedRegisteredAdapter.notifyDataSetChanged();
                // Summary figures are overwritten from every response, whatever the page.
                recommended_registered_details_money_tv.setText("¥" + earningsDetailsBean.getInviteNumber().getTotalMoney());
                recommended_registered_details_number_tv.setText(earningsDetailsBean.getInviteNumber().getNumber());
                recommended_registered_vip_number_tv.setText("已有" + earningsDetailsBean.getInviteNumber().getVipNumber() + "人成为VIP");
                break;
            default:
                break;
        }


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text: {

                // pvTime is null only until initTime runs in initData; after that, taps open the
                // picker.
                if (pvTime != null) {
                    pvTime.show();
                }


            }
            break;
        }
    }
}
