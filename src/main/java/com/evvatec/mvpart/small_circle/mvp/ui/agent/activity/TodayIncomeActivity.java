/*
 * Shows one day's earnings as a total, a count and a paged list of records, for whichever role ids
 * the launching intent carries. initData reads seven optional id extras and sets up the list. For
 * each non-empty id it asks the presenter for page 1, passing a Message that targets this view.
 * The refresh layout's listener repeats the same calls with page reset to 1 or raised by one.
 * Replies come back through handleMessage with what 0, which stops the running animation and hands
 * the bean to setData. Errors arrive in showMessage, which stops the animation and rolls page
 * back. page is the shared state: every request in one round uses the same number, and mData is
 * cleared only when it is 1.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DayEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DayEarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.TodayIncomePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.TodayIncomeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class TodayIncomeActivity extends BaseActivity<TodayIncomePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.today_income_srl)
    SmartRefreshLayout today_income_srl;
    @BindView(R.id.today_income_day_total_tv)
    TextView today_income_day_total_tv;
    @BindView(R.id.today_income_day_number_tv)
    TextView today_income_day_number_tv;
    @BindView(R.id.today_income_rv)
    RecyclerView today_income_rv;
    /**
     * The adapter holds this same list, and setData changes it in place before notifying, so the
     * field must not be reassigned.
     */
    private List<DayEarningsBean> mData = new ArrayList<>();
    private TodayIncomeAdapter todayIncomeAdapter;
    /**
     * The latest successful reply. handleMessage sets it immediately before setData reads it.
     */
    private DayEarningsDetailsBean dayEarningsDetailsBean;
    /**
     * getStringExtra returns null for an absent extra and replaces these empty defaults, so every
     * request below checks for both null and empty.
     */
    private String allianceBusinessId = "";//联盟商ID
    private String agentId = "";//代理商ID
    private String supervisorId = "";//业务员ID
    private String newRoleId = "";//新角色ID
    private String regionalManagerId = "";//区域经理ID
    private String otherRoleUserId = "";//其他
    private String differentEarningsId = "";//分润
    /**
     * One-based page number, sent as a string. onLoadMore raises it and onRefresh resets it; an
     * empty or failed load-more lowers it again.
     */
    private int page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {

        // For example, an intent carrying only agentId "7" produces a single call,
        // agentDayEarningsDetails with page "1" and id "7".
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        agentId = getIntent().getStringExtra("agentId");
        supervisorId = getIntent().getStringExtra("supervisorId");
        newRoleId = getIntent().getStringExtra("newRoleId");
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");
        differentEarningsId = getIntent().getStringExtra("differentEarningsId");

        title_center_text.setText("今日收益");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(today_income_rv, new LinearLayoutManager(this));
        // The adapter is attached before any request is sent, so replies that reach setData always
        // have a list to notify.
        todayIncomeAdapter = new TodayIncomeAdapter(mData, this);
        today_income_rv.setAdapter(todayIncomeAdapter);

        // Each id is checked on its own. If several ids are present, several requests go out for
        // the same page, and each reply passes through setData separately.
        if (allianceBusinessId != null && !allianceBusinessId.equals("")) {
            mPresenter.getDayEarningsDetails(Message.obtain(this, "msg"), page + "", allianceBusinessId);
        }

        if (agentId != null && !agentId.equals("")) {
            mPresenter.agentDayEarningsDetails(Message.obtain(this, "msg"), page + "", agentId);
        }

        if (supervisorId != null && !supervisorId.equals("")) {
            mPresenter.SupervisorDayEarningsDetails(Message.obtain(this, "msg"), page + "", supervisorId);
        }

        if (newRoleId != null && !newRoleId.equals("")) {
            mPresenter.NewRoleDayEarningsDetails(Message.obtain(this, "msg"), page + "", newRoleId);
        }

        if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
            mPresenter.OtherRoleDayEarningsDetails(Message.obtain(this, "msg"), page + "", otherRoleUserId);
        }

        if (differentEarningsId != null && !differentEarningsId.equals("")) {
            mPresenter.differentEarningsDayEarningsDetails(Message.obtain(this, "msg"), page + "", differentEarningsId);
        }

        if (regionalManagerId != null && !regionalManagerId.equals("")) {
            mPresenter.RegionalManagerDayEarningsDetails(Message.obtain(this, "msg"), page + "", regionalManagerId);
        }

        initListener();
    }

    private void initListener() {

        title_back_img.setOnClickListener(this);

        today_income_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the requests. For example, at page 2 a load-more asks for
                // page 3; an empty reply makes setData step back to 2, and so does a failure in
                // showMessage.
                page++;
                if (allianceBusinessId != null && !allianceBusinessId.equals("")) {
                    mPresenter.getDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", allianceBusinessId);
                }

                if (agentId != null && !agentId.equals("")) {
                    mPresenter.agentDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", agentId);
                }

                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.SupervisorDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", supervisorId);
                }

                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.NewRoleDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", newRoleId);
                }

                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.OtherRoleDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", otherRoleUserId);
                }

                if (differentEarningsId != null && !differentEarningsId.equals("")) {
                    mPresenter.differentEarningsDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", differentEarningsId);
                }

                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.RegionalManagerDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", regionalManagerId);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear mData before adding the reply's records, so a
                // refresh replaces the list instead of appending to it.
                page = 1;
                if (allianceBusinessId != null && !allianceBusinessId.equals("")) {
                    mPresenter.getDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", allianceBusinessId);
                }

                if (agentId != null && !agentId.equals("")) {
                    mPresenter.agentDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", agentId);
                }

                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.SupervisorDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", supervisorId);
                }

                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.NewRoleDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", newRoleId);
                }

                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.OtherRoleDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", otherRoleUserId);
                }

                if (differentEarningsId != null && !differentEarningsId.equals("")) {
                    mPresenter.differentEarningsDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", differentEarningsId);
                }

                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.RegionalManagerDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"), page + "", regionalManagerId);
                }
            }
        });
    }

    /**
     * Runs only after handleMessage has stored a reply, and needs that reply's record list to be
     * non-null.
     */
    private void setData() {
        today_income_day_total_tv.setText("￥" + dayEarningsDetailsBean.getDayTotal());
        today_income_day_number_tv.setText(dayEarningsDetailsBean.getDayNumber());
        // Only page 1 replaces the rows; any later page is appended to what is already shown.
        if (page == 1) {
            mData.clear();
        }
        // An empty page means there is nothing more to load; step back so the next load-more retries it
        if (dayEarningsDetailsBean.getDayEarningsDetails().getRecords().size() == 0 && page != 1)
            page--;
        // Appending an empty list changes nothing, and notifyDataSetChanged redraws every row
        // whether or not records were added.
        mData.addAll(dayEarningsDetailsBean.getDayEarningsDetails().getRecords());
        todayIncomeAdapter.notifyDataSetChanged();
    }

    @Override
    public TodayIncomePresenter obtainPresenter() {
        // Supplies the presenter that the base activity keeps as mPresenter, which every request
        // in this class goes through.
        return new TodayIncomePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout must contain all six ids bound above, or the required view lookups
        // fail.
        return R.layout.activity_today_income;
    }

    /**
     * No separate loading indicator is shown; the refresh layout's own animation is the only
     * progress feedback.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // A failed load-more undoes the increment from onLoadMore, so the next attempt asks for
        // the same page; page 1 is never lowered.
        if (today_income_srl.getState() == RefreshState.Loading) {
            today_income_srl.finishLoadMore();
            if (page != 1)
                page--;
        }
        if (today_income_srl.getState() == RefreshState.Refreshing)
            today_income_srl.finishRefresh();
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled, and it carries the earnings reply; other codes are ignored.
        switch (message.what) {
            case 0:
                // The initial requests from initData run with neither state active, so both checks
                // fall through and only setData runs.
                if (today_income_srl.getState() == RefreshState.Loading)
                    today_income_srl.finishLoadMore();
                if (today_income_srl.getState() == RefreshState.Refreshing)
                    today_income_srl.finishRefresh();
                // The cast relies on the presenter putting a DayEarningsDetailsBean in obj for
                // what 0.
                dayEarningsDetailsBean = (DayEarningsDetailsBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, so it is the only id handled.
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
