/*
 * Shows a paged list of cumulative earnings and their total for the role id that the launching
 * intent supplies. The user can narrow the list by agent, region, income type and date range. The
 * filter fields (startTime, endTime, type, earningsArea, selectAgentId) and the page counter are
 * shared state that every request reads, so each filter change sets page back to 1 and resends the
 * request for each non-empty role id. Results come back through handleMessage keyed on
 * message.what: 0 fills the list through setData, 1 builds the agent popup and 2 builds the region
 * popup. Four checkboxes open and close four popups over a dimming matte, and a shared dismiss
 * listener unchecks all of them.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evvatec.mvpart.small_circle.mvp.model.entity.JurisdictionBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.AgentCumulativeIncomePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.CumulativeIncomeAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.adapter.JurisdictionAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.adapter.SelectAgentAdapter;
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
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @description 类描述：代理商累积收益
 */
public class AgentCumulativeIncomeActivity extends BaseActivity<AgentCumulativeIncomePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.agent_cumulative_income_agent_check)
    CheckBox agent_cumulative_income_agent_check;
    @BindView(R.id.agent_cumulative_income_income_type_check)
    CheckBox agent_cumulative_income_income_type_check;
    @BindView(R.id.agent_cumulative_income_region_check)
    CheckBox agent_cumulative_income_region_check;
    @BindView(R.id.agent_cumulative_income_period_check)
    CheckBox agent_cumulative_income_period_check;
    @BindView(R.id.agent_cumulative_income_total_tv)
    TextView agent_cumulative_income_total_tv;
    @BindView(R.id.agent_cumulative_income_total_number_tv)
    TextView agent_cumulative_income_total_number_tv;
    @BindView(R.id.agent_cumulative_income_srl)
    SmartRefreshLayout agent_cumulative_income_srl;
    @BindView(R.id.agent_cumulative_income_rv)
    RecyclerView agent_cumulative_income_rv;
    /**
     * Row holding the agent filter. It is hidden when the screen opens for agentId or
     * differentEarningsId and shown for the other roles, since only those roles request an agent
     * list.
     */
    @BindView(R.id.agent_cumulative_income_agent_rl)
    RelativeLayout agent_cumulative_income_agent_rl;
    /**
     * Matte laid over the content while a popup is open. Each checkbox listener shows it on check
     * and hides it on uncheck, so it goes away when a dismiss unchecks the box.
     */
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;

    private CumulativeIncomeAdapter cumulativeIncomeAdapter;
    /**
     * Backing list handed to the adapter once. setData clears and refills this same instance, so
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private List<TotalEarningsBean> mData = new ArrayList<>();
    /**
     * One-based page number, sent as a string ("1", "2", ...). Load-more increments it before
     * requesting, while refresh and every filter change reset it to 1. setData steps it back by
     * one when a later page comes back empty.
     */
    private int page = 1; //下拉刷新分页
    /**
     * The six ids below come from intent extras, and each non-empty one selects its own presenter
     * request. getStringExtra returns null when an extra is absent, which replaces the initial "",
     * so every check tests for null as well as for empty.
     */
    private String agentId = ""; //代理商Id
    private String supervisorId = ""; //督导Id
    private String newRoleId = ""; //新角色Id
    private String otherRoleUserId = ""; //其他角色Id
    private String regionalManagerId = ""; //大区经理Id
    private String differentEarningsId = ""; //不同收益人ID
    /**
     * Committed date range in yyyy-MM-dd form, sent with every request. Only the period popup's
     * dismiss listener writes it, and only after its checks pass. Until then both values stay "".
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Income-type filter. It stays "" until a radio option in the income-type popup is chosen,
     * which sets it to "0", "1" or "2".
     */
    private String type = "";
    /**
     * Agent chosen in the agent popup. It is sent with every role request except the agentId one,
     * whose presenter method takes no such argument.
     */
    private String selectAgentId = "";
    /**
     * City taken from the row tapped in the region popup. It is sent with all role requests.
     */
    private String earningsArea = "";
    /**
     * Most recent earnings response (what 0). setData reads both the totals and the page records
     * from it.
     */
    private TotalEarningsDetailsBean totalEarningsDetailsBean;
    /**
     * Agent list from the what 1 response. The agent popup's adapter and its click handler read it
     * and flip the select flags inside it.
     */
    private ManageAgentBean manageAgentBean;

    /**
     * Returns the layout id for the base activity to inflate before initData runs.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agent_cumulative_income;
    }

    /**
     * Reads the role ids, sets up the list and sends the first requests for each non-empty id. It
     * then builds the period and income-type popups and wires the listeners. The agent and region
     * popups are built later, from the responses.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        agentId = getIntent().getStringExtra("agentId");
        supervisorId = getIntent().getStringExtra("supervisorId");
        newRoleId = getIntent().getStringExtra("newRoleId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");
        differentEarningsId = getIntent().getStringExtra("differentEarningsId");

        title_center_text.setText("累计收益");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(agent_cumulative_income_rv, new LinearLayoutManager(this));
        cumulativeIncomeAdapter = new CumulativeIncomeAdapter(mData, this);
        agent_cumulative_income_rv.setAdapter(cumulativeIncomeAdapter);

        // The agent role requests page 1 without selectAgentId plus its region list. It requests
        // no agent list, so the agent popup is never built for this role.
        if (agentId!= null && !agentId.equals("")) {
            agent_cumulative_income_agent_rl.setVisibility(View.GONE);
            mPresenter.getTotalEarningsDetails(Message.obtain(this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
            mPresenter.agentJurisdiction(Message.obtain(this,"msg"),agentId);
        }

        // Supervisor and the next three roles each send three requests: page 1 of earnings, the
        // agent list (answered as what 1) and the region list (answered as what 2).
        if (supervisorId!= null && !supervisorId.equals("")) {
            agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
            mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
            mPresenter.getManageAgent(Message.obtain(this, "msg"), supervisorId);
            mPresenter.supervisorJurisdiction(Message.obtain(this,"msg"),supervisorId);
        }

        if (newRoleId!= null && !newRoleId.equals("")) {
            agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
            mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
            mPresenter.getManageAgentNewRole(Message.obtain(this, "msg"), newRoleId);
            mPresenter.newRoleJurisdiction(Message.obtain(this,"msg"),newRoleId);
        }

        if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
            agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
            mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
            mPresenter.getManageAgentRole(Message.obtain(this, "msg"), otherRoleUserId);
            mPresenter.otherRoleJurisdiction(Message.obtain(this,"msg"),otherRoleUserId);
        }

        if (regionalManagerId != null && !regionalManagerId.equals("")) {
            agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
            mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
            mPresenter.getManageAgentRegionalManager(Message.obtain(this, "msg"), regionalManagerId);
            mPresenter.regionalManagerJurisdiction(Message.obtain(this,"msg"),regionalManagerId);
        }

        // Only earnings are requested here, so agentPopupWindow and jurisdictionPopupWindow stay
        // null for this role. The branches are separate ifs, so an intent carrying several ids
        // sends every matching request, and the last matching branch's visibility setting wins.
        if (differentEarningsId != null && !differentEarningsId.equals("")) {
            agent_cumulative_income_agent_rl.setVisibility(View.GONE);
            mPresenter.differentEarningsTotalEarningsDetails(Message.obtain(this, "msg"), page + "", differentEarningsId, startTime, endTime, type, earningsArea, selectAgentId);
            agent_cumulative_income_region_check.setVisibility(View.GONE);//不同收益人展示时，隐藏区域搜索
            agent_cumulative_income_income_type_check.setVisibility(View.GONE);//不同收益人展示时，隐藏收益类型搜索
        }

        // The period and income-type popups have fixed content, so they are built immediately. The
        // agent and region popups wait for data.
        initPeriod();
        initIncomeType();
        initListener();
    }

    /**
     * Wires the back button, pull-to-refresh, load-more and the four filter checkboxes. Each
     * checkbox listener does nothing but flip the box while its popup is still null.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        // Refresh and load-more repeat the same per-role dispatch with the current filter fields.
        // Only the page number differs.
        agent_cumulative_income_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. If that page returns no records, setData
                // decrements it again. For example, at page 2 this asks for "3"; if the reply is
                // empty, page returns to 2 and the next load-more asks for "3" again.
                page++;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
                }

                if (supervisorId != null && !supervisorId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                if (newRoleId != null && !newRoleId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                if (differentEarningsId != null && !differentEarningsId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.differentEarningsTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", differentEarningsId, startTime, endTime, type, earningsArea, selectAgentId);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData replace the list instead of appending to it.
                page = 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                if (differentEarningsId != null && !differentEarningsId.equals("")) {
                    mPresenter.differentEarningsTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", differentEarningsId, startTime, endTime, type, earningsArea, selectAgentId);
                }
            }
        });

        // Shows the region popup below line_view together with the matte, or dismisses it when
        // unchecked. The popup is null until the region list (what 2) has arrived.
        agent_cumulative_income_region_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (jurisdictionPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        jurisdictionPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        jurisdictionPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Same show and dismiss handling for the agent popup. That popup exists only after a what
        // 1 response.
        agent_cumulative_income_agent_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (agentPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        agentPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        agentPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Same handling for the period popup. Its own dismiss listener, not the shared one,
        // unchecks this box and applies the chosen range.
        agent_cumulative_income_period_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (periodPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        periodPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        periodPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Same handling for the income-type popup, which is built in initData and is therefore
        // never null here.
        agent_cumulative_income_income_type_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (incomeTypePopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        incomeTypePopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        incomeTypePopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Besides showing the text in a snackbar, this ends any running load-more or refresh. A
     * message delivered instead of data therefore does not leave the spinner running.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (agent_cumulative_income_srl.getState() == RefreshState.Loading) {
            agent_cumulative_income_srl.finishLoadMore();
        }
        if (agent_cumulative_income_srl.getState() == RefreshState.Refreshing) {
            agent_cumulative_income_srl.finishRefresh();
        }
    }

    /**
     * Dispatches presenter replies by message.what. Each case casts message.obj to the type that
     * its case expects.
     */
    @Override
    public void handleMessage(@NonNull Message message) {

        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Ends whichever of load-more or refresh is running before storing the response and
            // rebuilding the list.
            case 0:
                if (agent_cumulative_income_srl.getState() == RefreshState.Loading) {
                    agent_cumulative_income_srl.finishLoadMore();
                }
                if (agent_cumulative_income_srl.getState() == RefreshState.Refreshing) {
                    agent_cumulative_income_srl.finishRefresh();
                }
                totalEarningsDetailsBean = (TotalEarningsDetailsBean) message.obj;
                setData();
                break;
            // Each what 1 delivery builds a new agent popup and assigns it to agentPopupWindow in
            // place of the previous one.
            case 1:
                manageAgentBean = (ManageAgentBean) message.obj;
                initAgent();
                break;
            // The object is cast to a list of strings. initJurisdiction wraps each string in a
            // JurisdictionBean.
            case 2:
                initJurisdiction((List<String>) message.obj);
                break;
        }
    }

    /**
     * Updates the totals and merges the page records into mData. With page 1 the list is replaced;
     * with a later page the records are appended.
     */
    private void setData() {
        // The total is shown with a "￥" prefix. The count is passed to setText unchanged.
        agent_cumulative_income_total_tv.setText("￥" + totalEarningsDetailsBean.getTotal());
        agent_cumulative_income_total_number_tv.setText(totalEarningsDetailsBean.getTotalNumber());
        // A first page replaces what is shown. This covers refresh, filter changes and the initial
        // load.
        if (page == 1) {
            mData.clear();
        }
        // An empty later page undoes the load-more increment so the same page number is asked for
        // next time. An empty first page leaves page at 1 and the list empty.
        if (totalEarningsDetailsBean.getTotalEarningsDetails().getRecords().size()==0){
            if (page != 1){
                page--;
            }
        }
        mData.addAll(totalEarningsDetailsBean.getTotalEarningsDetails().getRecords());
        cumulativeIncomeAdapter.notifyDataSetChanged();
    }

    /**
     * Only the title back image is handled, and it closes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * Builds the presenter from the application component of this context.
     */
    @Override
    public AgentCumulativeIncomePresenter obtainPresenter() {
        return new AgentCumulativeIncomePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Sets the window alpha and adds the dim-behind flag, or clears that flag when the value is 1.
     * In this class it is only called with 1f, on popup dismissal, so here it always restores full
     * opacity and no dimming.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Null until the first what 1 response arrives. The agent checkbox listener checks for that.
     */
    protected PopupWindow agentPopupWindow;

    /**
     * Builds a full-width, content-height agent popup from the category layout and lists
     * manageAgentBean's agent details in it. Tapping a row selects that agent and reloads page 1
     * for every role that sends selectAgentId.
     */
    private void initAgent() {

        View ceshi = getLayoutInflater().inflate(R.layout.popupwindow_category, null);

        // The fourth argument makes the popup focusable, so it takes input while shown.
        agentPopupWindow = new PopupWindow(ceshi, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置popWindow弹出窗体可点击
        agentPopupWindow.setTouchable(true);
        // Outside taps dismiss the popup, which runs PoponDismissListener and unchecks the agent
        // checkbox.
        agentPopupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        agentPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // popWindow消失监听方法
        agentPopupWindow.setOnDismissListener(new PoponDismissListener());

        RecyclerView popupwindow_category_rv = ceshi.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(popupwindow_category_rv, new LinearLayoutManager(this));
        SelectAgentAdapter selectAgentAdapter = new SelectAgentAdapter(manageAgentBean.getAgentDetails());
        popupwindow_category_rv.setAdapter(selectAgentAdapter);
        selectAgentAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

                // Moves the single selected flag from the previously tapped row (mPosition,
                // initially 0) to the tapped one. On the first tap this clears row 0's flag
                // whether or not it was set.
                manageAgentBean.getAgentDetails().get(mPosition).setSelect(false);
                manageAgentBean.getAgentDetails().get(position).setSelect(true);
                mPosition = position;
                selectAgentAdapter.notifyDataSetChanged();

                // The agentId branch is absent here because that role has no agent list. Every
                // other role reloads page 1 with the new selectAgentId.
                selectAgentId = manageAgentBean.getAgentDetails().get(position).getAgentId();
                page = 1;
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (differentEarningsId != null && !differentEarningsId.equals("")) {
                    mPresenter.differentEarningsTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", differentEarningsId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                // Dismissing runs PoponDismissListener, which unchecks the agent checkbox and
                // hides the matte through its listener.
                agentPopupWindow.dismiss();
            }
        });

    }

    /**
     * Null until a what 2 response arrives. The region checkbox listener checks for that.
     */
    protected PopupWindow jurisdictionPopupWindow;
    /**
     * Backing list for the region adapter. initJurisdiction appends to it and the click handler
     * flips the select flags on its items.
     */
    private List<JurisdictionBean> jurisdictionList = new ArrayList<>();

    /**
     * Wraps each area string in a JurisdictionBean and builds a region popup over
     * jurisdictionList. Tapping a row sets earningsArea and reloads page 1 for every role,
     * including agentId.
     */
    private void initJurisdiction(List<String> jurisdiction) {

        for (int i = 0;i<jurisdiction.size();i++){
            jurisdictionList.add(new JurisdictionBean(jurisdiction.get(i)));
        }
        View ceshi = getLayoutInflater().inflate(R.layout.popupwindow_category, null);

        jurisdictionPopupWindow = new PopupWindow(ceshi, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置popWindow弹出窗体可点击
        jurisdictionPopupWindow.setTouchable(true);
        jurisdictionPopupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        jurisdictionPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // popWindow消失监听方法
        jurisdictionPopupWindow.setOnDismissListener(new PoponDismissListener());

        RecyclerView popupwindow_category_rv = ceshi.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(popupwindow_category_rv, new LinearLayoutManager(this));
        JurisdictionAdapter jurisdictionAdapter = new JurisdictionAdapter(jurisdictionList);
        popupwindow_category_rv.setAdapter(jurisdictionAdapter);
        jurisdictionAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

                // Same single-selection pattern as the agent popup, tracked by
                // mPositionJurisdiction, which starts at 0.
                jurisdictionList.get(mPositionJurisdiction).setSelect(false);
                jurisdictionList.get(position).setSelect(true);
                mPositionJurisdiction = position;
                jurisdictionAdapter.notifyDataSetChanged();

                // The tapped row's city becomes the area filter for all later requests until
                // another row is tapped.
                earningsArea = jurisdictionList.get(position).getCity();

                page = 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (differentEarningsId != null && !differentEarningsId.equals("")) {
                    mPresenter.differentEarningsTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", differentEarningsId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                jurisdictionPopupWindow.dismiss();
            }
        });

    }

    /**
     * Period popup, built at startup. pvPeriod is the date picker embedded in it.
     */
    protected PopupWindow periodPopupWindow;
    TimePickerView pvPeriod;
    /**
     * Pending start and end dates in yyyy-MM-dd form. They change as the wheels scroll and reach
     * startTime and endTime only when the popup is dismissed and the checks pass.
     */
    String start_time = "";
    String end_time = "";

    /**
     * Builds the period popup. A custom picker layout has a start tab and an end tab, and the
     * wheels write into start_time or end_time depending on selectTimeType. Closing the popup
     * validates the pair, commits it and reloads page 1 for every role.
     */
    private void initPeriod() {
        View ceshi = getLayoutInflater().inflate(R.layout.popupwindow_period, null);

        periodPopupWindow = new PopupWindow(ceshi, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置popWindow弹出窗体可点击
        periodPopupWindow.setTouchable(true);
        periodPopupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        periodPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // popWindow消失监听方法
        periodPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                agent_cumulative_income_period_check.setChecked(false);
                // The dates are filled only by scrolling the wheels, so closing the popup before
                // scrolling both tabs ends here or at the next check. The committed range stays
                // unchanged in that case.
                if (start_time == null || start_time.equals("")) {
                    ArtUtils.makeText(AgentCumulativeIncomeActivity.this, "开始时间未选择");
                    return;
                }
                if (end_time == null || end_time.equals("")) {
                    ArtUtils.makeText(AgentCumulativeIncomeActivity.this, "结束时间未选择");
                    return;
                }
                // Both dates go through TimeUtil.getTime and are compared as longs, so its result
                // must be a numeric string or parseLong throws. The check uses >, so only an end
                // before the start is rejected and the same day for start and end is allowed.
                if (Long.parseLong(TimeUtil.getTime(start_time, "yyyy-MM-dd")) > Long.parseLong(TimeUtil.getTime(end_time, "yyyy-MM-dd"))) {
                    ArtUtils.makeText(AgentCumulativeIncomeActivity.this, "结束时间不能早于开始时间");
                    return;
                }
                // Commits the pending pair, so later refresh, load-more and filter requests use
                // this range too.
                startTime = start_time;
                endTime = end_time;
                // Moves the picker wheels back to the committed start date. A parse failure is
                // only printed, and the reload below still runs.
                try {
                    //根据字符串日期，获取日期，根据日期设置当前时间
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(new Date());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date mSelectedDate = format.parse(start_time);
                    selectedDate.setTime(mSelectedDate);
                    if (pvPeriod != null) {
                        pvPeriod.setDate(selectedDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Every role reloads from page 1 with the new range.
                page = 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (differentEarningsId != null && !differentEarningsId.equals("")) {
                    mPresenter.differentEarningsTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", differentEarningsId, startTime, endTime, type, earningsArea, selectAgentId);
                }
            }
        });

        // Container into which the picker is placed through setDecorView.
        LinearLayout ll_popup = (LinearLayout) ceshi.findViewById(R.id.popupwindow_period_ll);
        // The select callback is left empty. The dates are captured by the select-change listener
        // below, on every wheel movement.
        pvPeriod = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        }).setLayoutRes(R.layout.pickerview_period_options2, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The start tab is checked at first and drawn at size 15 against 14 for the end
                // tab, marking which date the wheels edit. This matches selectTimeType starting at
                // "1".
                final RadioGroup rg_time = (RadioGroup) v.findViewById(R.id.rg_time);
                final RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                final RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);
                rb_start.setChecked(true);
                rb_start.setTextSize(15);
                rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Switching tabs changes which field the wheels write and moves the wheels
                        // to that tab's already chosen date, if it has one.
                        switch (checkedId) {
                            case R.id.rb_start:
                                selectTimeType = "1";
                                rb_start.setTextSize(15);
                                rb_finish.setTextSize(14);
                                if (start_time != null && !start_time.equals("")) {
                                    try {
                                        //根据字符串日期，获取日期，根据日期设置当前时间
                                        Calendar selectedDate = Calendar.getInstance();
                                        selectedDate.setTime(new Date());
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                        Date mSelectedDate = format.parse(start_time);
                                        selectedDate.setTime(mSelectedDate);
                                        if (pvPeriod != null) {
                                            pvPeriod.setDate(selectedDate);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case R.id.rb_finish:
                                selectTimeType = "2";
                                rb_start.setTextSize(14);
                                rb_finish.setTextSize(15);
                                if (end_time != null && !end_time.equals("")) {
                                    try {
                                        //根据字符串日期，获取日期，根据日期设置当前时间
                                        Calendar selectedDate = Calendar.getInstance();
                                        selectedDate.setTime(new Date());
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                        Date mSelectedDate = format.parse(end_time);
                                        selectedDate.setTime(mSelectedDate);
                                        if (pvPeriod != null) {
                                            pvPeriod.setDate(selectedDate);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Formats the wheel date as yyyy-MM-dd into start_time when selectTimeType is "1"
                // or into end_time when it is "2". Any other value writes nothing.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                switch (selectTimeType) {
                    case "1":
                        start_time = sdf.format(date);
                        break;
                    case "2":
                        end_time = sdf.format(date);
                        break;
                }
            }
        }).setDecorView(ll_popup).setContentTextSize(16).setTitleSize(12).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setLineSpacingMultiplier((float) 2.5)//设置两行时的间距
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6).build();

        // The picker is shown inside ll_popup at once, so it is already in place whenever the
        // period popup opens.
        pvPeriod.show(false);
    }

    /**
     * Shared by the agent, region and income-type popups. It restores the window and unchecks all
     * four boxes. Unchecking a box that was checked runs that box's listener, which hides the
     * matte.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            agent_cumulative_income_region_check.setChecked(false);
            agent_cumulative_income_period_check.setChecked(false);
            agent_cumulative_income_income_type_check.setChecked(false);
            agent_cumulative_income_agent_check.setChecked(false);
        }

    }

    /**
     * Index of the selected row in the agent popup and in the region popup. Both start at 0 and
     * are updated on each tap.
     */
    private int mPosition = 0;
    private int mPositionJurisdiction = 0;
    /**
     * "1" means the wheels edit the start date and "2" the end date. It is set by the tab radio
     * group.
     */
    private String selectTimeType = "1";
    /**
     * Income-type popup, built at startup, so its checkbox always has a popup to open.
     */
    protected PopupWindow incomeTypePopupWindow;

    /**
     * Builds the income-type popup. Checking a radio option sets type, reloads page 1 for every
     * role and closes the popup.
     */
    private void initIncomeType() {
        View incomeTypePopupWindow_view = getLayoutInflater().inflate(R.layout.popup_windows_agent_income_type, null);

        incomeTypePopupWindow = new PopupWindow(incomeTypePopupWindow_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置popWindow弹出窗体可点击
        incomeTypePopupWindow.setTouchable(true);
        incomeTypePopupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        incomeTypePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // popWindow消失监听方法
        incomeTypePopupWindow.setOnDismissListener(new PoponDismissListener());

        RadioGroup popup_windows_agent_income_type_rg = incomeTypePopupWindow_view.findViewById(R.id.popup_windows_agent_income_type_rg);
        popup_windows_agent_income_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio option to a type code: regional consumption gives "0", new
                // franchisee gives "1" and franchisee renewal gives "2". Any other id leaves type
                // unchanged, but the reload below still runs.
                switch (checkedId) {
                    case R.id.agent_income_type_regional_consumption_rb:
                        type = "0";
                        break;
                    case R.id.agent_income_type_new_franchisee_rb:
                        type = "1";
                        break;
                    case R.id.agent_income_type_franchisee_renewal_rb:
                        type = "2";
                        break;
                }
                // Every role reloads from page 1 with the new type.
                page = 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
                }

                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                if (differentEarningsId != null && !differentEarningsId.equals("")) {
                    mPresenter.differentEarningsTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", differentEarningsId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                // Dismissing runs PoponDismissListener, which unchecks the income-type checkbox.
                incomeTypePopupWindow.dismiss();

            }
        });
    }
}
