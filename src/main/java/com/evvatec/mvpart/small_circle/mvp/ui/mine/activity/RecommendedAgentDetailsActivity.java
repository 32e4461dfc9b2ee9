/*
 * Shows a paged list of earnings records for the logged-in user, plus a total amount and a count,
 * all fetched through the presenter with a page number, a start date, an end date, the user id and
 * "2". initData builds the list and asks for page 1, and the refresh layout repeats the same
 * request, resetting the page on pull-to-refresh or advancing it on load-more. A date picker with
 * a start/finish toggle writes the dates the wheels scroll to into startTime or endTime. Its
 * finish button reruns the query from page 1 once both dates are set. Results come back through
 * handleMessage, which replaces or extends mData, while showMessage closes any running refresh or
 * load and steps the page counter back.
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
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.RecommendedAgentDetailsPresenter;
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
 * 推荐代理商详情
 */

public class RecommendedAgentDetailsActivity extends BaseActivity<RecommendedAgentDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.title_right_text)
    TextView title_right_text;

    /**
     * Filled from the inviteNumber part of each response, prefixed with ¥.
     */
    @BindView(R.id.recommended_agent_details_money_tv)
    TextView recommended_agent_details_money_tv;

    @BindView(R.id.recommended_agent_details_number_tv)
    TextView recommended_agent_details_number_tv;

    /**
     * Drives both pull-to-refresh and load-more; its current state is checked in showMessage and
     * handleMessage to choose between finishLoadMore and finishRefresh.
     */
    @BindView(R.id.recommended_agent_details_srl)
    SmartRefreshLayout recommended_agent_details_srl;

    @BindView(R.id.recommended_agent_details_rv)
    RecyclerView recommended_agent_details_rv;

    /**
     * Holds the latest response; replaced on every what-0 message in handleMessage.
     */
    private EarningsDetailsBean earningsDetailsBean;
    /**
     * Backing list handed to the adapter; cleared when page is 1 and appended to otherwise, so the
     * adapter is notified after every change.
     */
    private List<EarningsBean> mData = new ArrayList<>();
    private RecommendedRegisteredAdapter recommendedRegisteredAdapter;
    /**
     * 1-based page sent as a string; raised before a load-more request and lowered again when that
     * request fails or returns no records, so the next load-more asks for the same page.
     */
    private int page = 1;
    /**
     * Decides whether onTimeSelectChanged writes startTime or endTime, and is switched by the
     * picker's radio group.
     */
    private String selectType = "1";//1开始 2是结束
    /**
     * Empty means no date chosen yet; requests still send the empty value, and the picker's finish
     * button refuses to query until both dates are non-empty.
     */
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    /**
     * Built once in initTime and shown when the title's right text is tapped.
     */
    private TimePickerView pvTime;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recommended_agent_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("推荐代理商详情");
        title_right_text.setText("时间筛选");
        title_right_text.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(recommended_agent_details_rv, new LinearLayoutManager(this));
        recommendedRegisteredAdapter = new RecommendedRegisteredAdapter(mData, this,"2");
        recommended_agent_details_rv.setAdapter(recommendedRegisteredAdapter);

        // First request for page 1, sent while startTime and endTime are still empty.
        mPresenter.getEarningsDetails(Message.obtain(this, "msg"),page+"",startTime,endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(),"2");

        initTime();

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        //刷新
        recommended_agent_details_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page advances before the request; on failure showMessage steps it back, and on
                // an empty page handleMessage does.
                page++;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedAgentDetailsActivity.this, "msg"),page+"",startTime,endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(),"2");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes handleMessage clear mData before adding the new
                // records.
                page = 1;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedAgentDetailsActivity.this, "msg"),page+"",startTime,endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(),"2");
            }
        });
    }

    private void initTime() {
        //1开始 2是结束
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        }).setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = v.findViewById(R.id.tv_finish);
                RadioGroup rg_group = v.findViewById(R.id.rg_time);
                final RadioButton rb_start = v.findViewById(R.id.rb_start);
                final RadioButton rb_finish = v.findViewById(R.id.rb_finish);
                // Start is checked first, matching selectType's initial "1" so scrolling writes
                // startTime.
                rb_start.setChecked(true);
                rb_start.setTextSize(15f);
                rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            // Switching to start moves the wheels back to the saved start date, if
                            // any; a string that fails to parse leaves the wheels where they were.
                            case R.id.rb_start:
                                selectType = "1";
                                rb_start.setTextSize(15f);
                                rb_finish.setTextSize(14f);
                                if (startTime != null && !startTime.equals("")) {
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        calendar.setTime(sdf.parse(startTime));
                                        pvTime.setDate(calendar);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            // Mirrors the start case for endTime, so each toggle shows the date
                            // already chosen for that end of the range.
                            case R.id.rb_finish:
                                selectType = "2";
                                rb_start.setTextSize(14f);
                                rb_finish.setTextSize(15f);
                                if (endTime != null && !endTime.equals("")) {
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        calendar.setTime(sdf.parse(endTime));
                                        pvTime.setDate(calendar);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });

                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both dates are required; each check shows a toast and returns without
                        // querying or closing the picker.
                        if (startTime == null || startTime.equals("")) {
                            ArtUtils.makeText(RecommendedAgentDetailsActivity.this, "请选择开始时间");
                            return;
                        }
                        if (endTime == null || endTime.equals("")) {
                            ArtUtils.makeText(RecommendedAgentDetailsActivity.this, "请选择结束时间");
                            return;
                        }

                        // Resets the toggle to start for the next opening; if finish was checked,
                        // this also fires the group listener, which sets selectType back to "1"
                        // and positions the wheels.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15f);
                        // Moves the wheels to startTime so the reopened picker shows the start of
                        // the current range.
                        try {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            calendar.setTime(sdf.parse(startTime));
                            pvTime.setDate(calendar);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // A new range restarts paging, so the results replace the list rather than
                        // extend it.
                        page = 1;
                        mPresenter.getEarningsDetails(Message.obtain(RecommendedAgentDetailsActivity.this, "msg"), page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2");

                        pvTime.dismiss();
                    }
                });
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            // Wheel changes are stored straight away as yyyy-MM-dd strings; the picker is
            // configured with only the year, month and day wheels.
            @Override
            public void onTimeSelectChanged(Date date) {
                // Any other selectType value leaves both dates unchanged.
                switch (selectType) {
                    case "1":
                        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
                        startTime = sdfs.format(date);
                        break;
                    case "2":
                        SimpleDateFormat sdfss = new SimpleDateFormat("yyyy-MM-dd");
                        endTime = sdfss.format(date);
                        break;
                }
            }
        }).setContentTextSize(16).setTitleSize(12).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "").setLineSpacingMultiplier(2.0f)
                .isCenterLabel(false).setDividerColor(0xe6e6e6).build();
    }

    @Override
    public RecommendedAgentDetailsPresenter obtainPresenter() {
        return new RecommendedAgentDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Called with a text to show, typically when a request does not succeed; it must also end any
     * open load-more or refresh so the layout stops spinning.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // A failed load-more undoes the page++ from onLoadMore, e.g. page 3 goes back to 2 so the
        // next pull retries page 3; page 1 is never lowered.
        if(recommended_agent_details_srl.getState()== RefreshState.Loading){
            recommended_agent_details_srl.finishLoadMore();
            if (page != 1) {
                page--;
            }
        }
        if(recommended_agent_details_srl.getState()== RefreshState.Refreshing){
            recommended_agent_details_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; its obj is cast to EarningsDetailsBean, so any other payload
        // type would fail here.
        switch (message.what) {
            case 0:
                // Whichever of load-more or refresh is running is ended before the list is
                // updated.
                if(recommended_agent_details_srl.getState()== RefreshState.Loading){
                    recommended_agent_details_srl.finishLoadMore();
                }
                if(recommended_agent_details_srl.getState()== RefreshState.Refreshing){
                    recommended_agent_details_srl.finishRefresh();
                }
                earningsDetailsBean = (EarningsDetailsBean) message.obj;

                // Page 1 means a fresh query or refresh, so old rows are dropped; later pages
                // append.
                if(page==1) {
                    mData.clear();
                }
                // An empty later page is undone, e.g. page 4 returns nothing so page becomes 3,
                // and the next load-more asks for 4 again.
                if (earningsDetailsBean.getEarningsDetails().getRecords() == null || earningsDetailsBean.getEarningsDetails().getRecords().size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (earningsDetailsBean.getEarningsDetails().getRecords() != null) {
                    mData.addAll(earningsDetailsBean.getEarningsDetails().getRecords());
                }
                recommendedRegisteredAdapter.notifyDataSetChanged();
                // The amount and count come from every response, whichever page it is.
                recommended_agent_details_money_tv.setText("¥" + earningsDetailsBean.getInviteNumber().getTotalMoney());//金额
                recommended_agent_details_number_tv.setText(earningsDetailsBean.getInviteNumber().getNumber());//人数
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The back image closes the screen; the right title text opens the date picker once
        // initTime has built it.
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
        }
    }
}
