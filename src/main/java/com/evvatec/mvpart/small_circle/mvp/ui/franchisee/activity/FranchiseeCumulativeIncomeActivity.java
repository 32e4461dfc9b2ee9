/*
 * Shows a paged list of earnings records with a total amount and count, filtered by subordinate
 * store, date range, income type and invited agent. On start it reads ids from the intent and asks
 * the presenter for the first page, the store list and the agent list; the presenter answers
 * through handleMessage with what 0, 1 or 2. Each filter popup sets one filter field, resets page
 * to 1 and repeats the same getTotalEarningsDetails call with every current filter.
 * Pull-to-refresh and load-more repeat that call with a changed page, and setData replaces or
 * extends the list. Popups open when their checkbox is checked, and any dismissal unchecks the
 * boxes again.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeCumulativeIncomePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.CumulativeIncomeAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter.MyAllianceBusinessAdapter;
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
 * 累计收益
 **/
public class FranchiseeCumulativeIncomeActivity extends BaseActivity<FranchiseeCumulativeIncomePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.franchisee_cumulative_income_srl)
    SmartRefreshLayout franchisee_cumulative_income_srl;
    @BindView(R.id.franchisee_cumulative_income_total_tv)
    TextView franchisee_cumulative_income_total_tv;
    @BindView(R.id.franchisee_cumulative_income_number_tv)
    TextView franchisee_cumulative_income_number_tv;
    /**
     * Dimming overlay shown while a filter popup is open; each checkbox listener shows it on check
     * and hides it on uncheck.
     */
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;
    @BindView(R.id.franchisee_cumulative_income_franchise_store_check)
    CheckBox franchisee_cumulative_income_franchise_store_check;
    @BindView(R.id.franchisee_cumulative_income_period_check)
    CheckBox franchisee_cumulative_income_period_check;
    @BindView(R.id.franchisee_cumulative_income_income_type_check)
    CheckBox franchisee_cumulative_income_income_type_check;
    @BindView(R.id.franchisee_cumulative_income_agent_check)
    CheckBox franchisee_cumulative_income_agent_check;
    @BindView(R.id.franchisee_cumulative_income_rv)
    RecyclerView franchisee_cumulative_income_rv;
    /**
     * Agent filter row, visible only when gradeId is not "1" (see initData).
     */
    @BindView(R.id.franchisee_cumulative_income_agent_rl)
    RelativeLayout franchisee_cumulative_income_agent_rl;

    /**
     * Backing list handed to CumulativeIncomeAdapter. setData changes it in place and then
     * notifies the adapter, so the adapter keeps seeing the same instance.
     */
    private List<TotalEarningsBean> mData = new ArrayList<>();
    private CumulativeIncomeAdapter cumulativeIncomeAdapter;
    /**
     * One-based page number, sent as a string. Load-more raises it before the request, and setData
     * or showMessage lowers it again when that page comes back empty or with a message.
     */
    private int page = 1;
    /**
     * Intent extra; getStringExtra gives null when the extra is missing, which replaces this empty
     * default.
     */
    private String allianceBusinessId = "";//门店id
    private String myCode = "";//我自身的agencyCode
    private String invitaCode = "";//我自身的invitaCode
    private String gradeId = "";//级别
    /**
     * Store filter, sent as an empty string until a store is picked in the store popup.
     */
    private String myAllianceBusinessId = "";//我的加盟店门店id
    /**
     * Agent filter, sent as an empty string until an agent is picked in the agent popup.
     */
    private String inviteAgentId = "";//邀请代理id

    /**
     * Committed date range sent with every request. It is set only when the period popup closes
     * with a valid range, unlike the draft values start_time and end_time.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Income type code, set by the income type radio group in initIncomeType.
     */
    private String type = "";//收益类型

    /**
     * Latest response from the presenter, stored by handleMessage and read by setData.
     */
    private TotalEarningsDetailsBean totalEarningsDetailsBean;

    /**
     * The store and agent popups stay null until their lists arrive (what 1 and 2), which is why
     * the checkbox listeners check for null first.
     */
    protected PopupWindow allianceBusinessPopupWindow;
    protected PopupWindow periodPopupWindow;
    protected PopupWindow incomeTypePopupWindow;
    protected PopupWindow inviteAgentPopupWindow;

    /**
     * Index of the item last marked selected in the store list. It starts at 0, so the first pick
     * clears item 0's flag before setting the new one.
     */
    private int mPosition = 0;
    /**
     * Index of the item last marked selected in the agent list; same scheme as mPosition.
     */
    private int mInviteAgentPosition = 0;

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_franchisee_cumulative_income;
    }

    /**
     * Runs once at setup. It reads the caller's ids, prepares the list, fires the three starting
     * requests and builds the two popups that need no server data.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        myCode = getIntent().getStringExtra("myCode");
        invitaCode = getIntent().getStringExtra("invitaCode");
        gradeId = getIntent().getStringExtra("gradeId");

        title_center_text.setText("累计收益");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(franchisee_cumulative_income_rv, new LinearLayoutManager(this));
        cumulativeIncomeAdapter = new CumulativeIncomeAdapter(mData, this);
        franchisee_cumulative_income_rv.setAdapter(cumulativeIncomeAdapter);

        // TextUtils.equals treats a null gradeId as unequal to "1", so a missing extra shows the
        // agent row. initIncomeType, by contrast, treats null or empty like "1".
        if (!TextUtils.equals("1", gradeId)) {
            franchisee_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
        } else {
            franchisee_cumulative_income_agent_rl.setVisibility(View.GONE);
        }


        // Three independent requests; their results come back in any order through handleMessage,
        // sorted by message.what.
        mPresenter.getTotalEarningsDetails(Message.obtain(this, "msg"), page + "", allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
        mPresenter.getByMyAllianceBusiness(Message.obtain(this, "msg"), allianceBusinessId, myCode, invitaCode);//查询我下级的加盟店
        mPresenter.getInviteAgent(Message.obtain(this, "msg"), myCode);

        // The period and income type popups are built now because their contents are fixed. The
        // store and agent popups are built only when their lists arrive.
        initPeriod();
        initIncomeType();
        initListener();
    }

    /**
     * 监听
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        // All four checkboxes work the same way: checking shows the overlay and drops the popup
        // below line_view, and unchecking dismisses it. Touching outside or picking an item also
        // dismisses it, and the dismiss listener then unchecks the box.
        franchisee_cumulative_income_franchise_store_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (allianceBusinessPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        allianceBusinessPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        allianceBusinessPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);

                    }
                }
            }
        });
        franchisee_cumulative_income_period_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (periodPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        // The picker is shown again, without animation, inside the popup's layout
                        // each time the period popup opens.
                        if (pvPeriod != null) {
                            pvPeriod.show(false);
                        }
                        periodPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        periodPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);

                    }
                }
            }
        });
        franchisee_cumulative_income_income_type_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        franchisee_cumulative_income_agent_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (inviteAgentPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        inviteAgentPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        inviteAgentPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);

                    }
                }
            }
        });
        // Both gestures reuse all current filters and change only the page. The spinners are
        // stopped later in handleMessage or showMessage.
        franchisee_cumulative_income_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If that page returns no records, setData
                // lowers it again, so the next load-more asks for the same page.
                page++;
                mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), page + "", allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, and setData then clears the old rows.
                page = 1;
                mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), page + "", allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
            }
        });
    }

    /**
     * Called after a page arrives. Page 1 replaces the list and later pages append to it. For
     * example, if page 3 comes back with zero records, page drops to 2, nothing is added, and the
     * adapter is still notified.
     */
    private void setData() {
        // Total and count come from every response, so they refresh on each page and each filter
        // change.
        franchisee_cumulative_income_total_tv.setText("￥" + totalEarningsDetailsBean.getTotal());
        franchisee_cumulative_income_number_tv.setText(totalEarningsDetailsBean.getTotalNumber());
        if (page == 1) {
            mData.clear();
        }
        if (totalEarningsDetailsBean.getTotalEarningsDetails().getRecords().size() == 0) {
            if (page != 1) {
                page--;
            }
        }
        mData.addAll(totalEarningsDetailsBean.getTotalEarningsDetails().getRecords());

        cumulativeIncomeAdapter.notifyDataSetChanged();

    }

    /**
     * Empty, as is hideLoading; the refresh layout's own spinners show loading.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Builds the presenter from the application component found through this context.
     */
    @Override
    public FranchiseeCumulativeIncomePresenter obtainPresenter() {
        return new FranchiseeCumulativeIncomePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Besides showing the text in a snackbar, it stops any running load-more or refresh. For
     * example, if page 4 is loading when a message arrives, page drops back to 3 so the next
     * load-more retries page 4.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // Only the load-more case lowers the page; a refresh already set page to 1.
        if (franchisee_cumulative_income_srl.getState() == RefreshState.Loading) {
            franchisee_cumulative_income_srl.finishLoadMore();
            if (page != 1) {
                page--;
            }
        }
        if (franchisee_cumulative_income_srl.getState() == RefreshState.Refreshing) {
            franchisee_cumulative_income_srl.finishRefresh();
        }
    }

    /**
     * what 0 carries an earnings page, what 1 the subordinate store list and what 2 the invited
     * agent list. Other codes are ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The spinners are stopped before setData, whichever gesture started the request.
                if (franchisee_cumulative_income_srl.getState() == RefreshState.Loading) {
                    franchisee_cumulative_income_srl.finishLoadMore();
                }
                if (franchisee_cumulative_income_srl.getState() == RefreshState.Refreshing) {
                    franchisee_cumulative_income_srl.finishRefresh();
                }
                totalEarningsDetailsBean = (TotalEarningsDetailsBean) message.obj;
                setData();
                break;
            case 1:
                // Each arrival builds a new store popup and adapter, replacing the earlier one.
                initMyAllianceBusiness((List<MyAllianceBusinessBean>) message.obj);

                break;
            case 2:
                initInviteAgent((List<InviteAgentBean>) message.obj);
                break;
        }
    }

    /**
     * 返回
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, in initListener.
        if (v.getId() == R.id.title_back_img) {
            finish();
        }
    }

    /**
     * 加载自己以下加盟店
     *
     * @param myAllianceBusinessList
     */
    private void initMyAllianceBusiness(List<MyAllianceBusinessBean> myAllianceBusinessList) {
        // Builds the store filter popup from the given list. Picking an entry stores that store's
        // id as myAllianceBusinessId, reloads from page 1 and closes the popup.
        View view = getLayoutInflater().inflate(R.layout.popupwindow_category, null);
        allianceBusinessPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        allianceBusinessPopupWindow.setTouchable(true);
        allianceBusinessPopupWindow.setOutsideTouchable(true);
        // An empty BitmapDrawable gives the popup a background drawable, so touches outside it can
        // dismiss it together with setOutsideTouchable.
        allianceBusinessPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The shared dismiss listener restores the window alpha and unchecks all four filter
        // boxes.
        allianceBusinessPopupWindow.setOnDismissListener(new PoponDismissListener());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        MyAllianceBusinessAdapter myAllianceBusinessAdapter = new MyAllianceBusinessAdapter(myAllianceBusinessList);
        recyclerView.setAdapter(myAllianceBusinessAdapter);
        myAllianceBusinessAdapter.notifyDataSetChanged();

        myAllianceBusinessAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Selection moves from the stored index to the clicked one. For example, after
                // picking 0 and then 2, item 0 is cleared, item 2 is set and mPosition becomes 2.
                myAllianceBusinessList.get(mPosition).setSelect(false);
                myAllianceBusinessList.get(position).setSelect(true);
                mPosition = position;
                myAllianceBusinessAdapter.notifyDataSetChanged();
                myAllianceBusinessId = myAllianceBusinessList.get(position).getAllianceBusinessId();
                // A new filter starts again from page 1, so setData replaces the list instead of
                // appending to it.
                page = 1;
                mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), page + "", allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
                // Dismissing runs PoponDismissListener, which unchecks the store box and so hides
                // the overlay.
                allianceBusinessPopupWindow.dismiss();
            }
        });

    }

    /**
     * 加载自己下级代理
     *
     * @param inviteAgentList
     */
    private void initInviteAgent(List<InviteAgentBean> inviteAgentList) {
        // Builds the agent popup in the same way as the store popup, but with an inline
        // BaseQuickAdapter whose convert sets only each checkbox's label from the agent name.
        View view = getLayoutInflater().inflate(R.layout.popupwindow_category, null);
        inviteAgentPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        inviteAgentPopupWindow.setTouchable(true);
        inviteAgentPopupWindow.setOutsideTouchable(true);
        inviteAgentPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        inviteAgentPopupWindow.setOnDismissListener(new PoponDismissListener());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.popupwindow_category_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        BaseQuickAdapter inviteAgentAdapter = new BaseQuickAdapter<InviteAgentBean, BaseViewHolder>(R.layout.item_classification_screening, inviteAgentList) {
            @Override
            protected void convert(BaseViewHolder helper, InviteAgentBean item) {
                CheckBox checkBox = helper.getView(R.id.item_classification_screening_check);
                checkBox.setText(item.getName());
            }
        };
        recyclerView.setAdapter(inviteAgentAdapter);
        inviteAgentAdapter.notifyDataSetChanged();

        inviteAgentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection flags move from mInviteAgentPosition to the clicked row, the same way
                // as in the store popup.
                inviteAgentList.get(mInviteAgentPosition).setSelect(false);
                inviteAgentList.get(position).setSelect(true);
                mInviteAgentPosition = position;
                inviteAgentAdapter.notifyDataSetChanged();
                // The agent's id becomes the inviteAgentId filter for this and all later requests.
                inviteAgentId = inviteAgentList.get(position).getId();
                page = 1;
                mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), page + "", allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
                inviteAgentPopupWindow.dismiss();
            }
        });

    }

    /**
     * Date wheel drawn inside the period popup's layout rather than as its own dialog.
     */
    TimePickerView pvPeriod;
    /**
     * Chooses which draft the wheel writes to: "1" for start, "2" for end. It starts at "1" to
     * match the start tab being preselected.
     */
    private String selectTimeType = "1";
    /**
     * Draft dates in yyyy-MM-dd form, written as the wheel scrolls. They reach startTime and
     * endTime only when the popup closes with a valid range.
     */
    String start_time = "";
    String end_time = "";

    /**
     * 时间段
     */
    private void initPeriod() {
        View view = getLayoutInflater().inflate(R.layout.popupwindow_period, null);
        periodPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        periodPopupWindow.setTouchable(true);
        periodPopupWindow.setOutsideTouchable(true);
        periodPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dismissal is the commit point: whenever the popup closes, even by an outside touch, the
        // drafts are checked. A missing start, a missing end or an end before the start each shows
        // a toast and sends no request.
        periodPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                franchisee_cumulative_income_period_check.setChecked(false);
                if (start_time != null && !start_time.equals("")) {
                    if (end_time != null && !end_time.equals("")) {
                        //开始时间不早于结束时间 提示
                        if (Long.parseLong(TimeUtil.getTime(start_time, "yyyy-MM-dd"))
                                <= Long.parseLong(TimeUtil.getTime(end_time, "yyyy-MM-dd"))) {
                            // The start must not be later than the end; equal dates are a one-day
                            // range.
                            startTime = start_time;
                            endTime = end_time;
                            try {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date());
                                // The parsed start date moves the wheel back to the start, so the
                                // next opening shows the committed start.
                                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start_time));
                                if (pvPeriod != null) {
                                    pvPeriod.setDate(calendar);
                                }
                                pvPeriod.dismiss();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // With a valid range committed, the list reloads from page 1 with the
                            // new dates.
                            page = 1;
                            mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), page + "", allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
                        } else {
                            ArtUtils.makeText(FranchiseeCumulativeIncomeActivity.this, "结束时间不能早于开始时间");
                        }
                    } else {
                        ArtUtils.makeText(FranchiseeCumulativeIncomeActivity.this, "结束时间未选择");
                    }
                } else {
                    ArtUtils.makeText(FranchiseeCumulativeIncomeActivity.this, "开始时间未选择");

                }
            }
        });
        final LinearLayout decorView = (LinearLayout) view.findViewById(R.id.popupwindow_period_ll);
        // The final select callback does nothing, because the wheel's change listener already
        // records each date. The builder asks for year, month and day wheels only, with empty
        // labels.
        pvPeriod = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }

        }).setLayoutRes(R.layout.pickerview_period_options2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final RadioGroup group = v.findViewById(R.id.rg_time);
                final RadioButton rb_start = v.findViewById(R.id.rb_start);
                final RadioButton rb_finish = v.findViewById(R.id.rb_finish);
                // The start tab is checked at first, which matches the initial selectTimeType of
                // "1".
                rb_start.setChecked(true);
                rb_start.setTextSize(15);
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Switching tabs chooses which draft later scrolls edit, and moves the
                        // wheel to that draft if it has one. With no draft, the wheel stays where
                        // it is.
                        switch (checkedId) {
                            case R.id.rb_finish:
                                selectTimeType = "2";
                                rb_start.setTextSize(14);
                                rb_finish.setTextSize(15);
                                if (end_time != null && !end_time.equals("")) {
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(end_time));
                                        if (pvPeriod != null) {
                                            pvPeriod.setDate(calendar);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case R.id.rb_start:
                                selectTimeType = "1";
                                rb_start.setTextSize(15);
                                rb_finish.setTextSize(14);
                                if (start_time != null && !start_time.equals("")) {
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start_time));
                                        if (pvPeriod != null) {
                                            pvPeriod.setDate(calendar);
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
                // Runs on every wheel change and writes the formatted date into the draft chosen
                // by selectTimeType. A draft that was never scrolled stays empty, and dismissal
                // then reports it as not chosen.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                switch (selectTimeType) {
                    case "1":
                        start_time = time;
                        break;
                    case "2":
                        end_time = time;
                        break;
                }

            }
        }).setDecorView(decorView).setContentTextSize(16).
                setTitleSize(12).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "").setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false).setDividerColor(0xE6E6E6).build();
        // Shows the picker once, without animation, inside the popup layout so it is ready before
        // the popup first opens.
        pvPeriod.show(false);
    }

    /**
     * 收益类型
     */
    private void initIncomeType() {
        // Builds the income type popup. It hides the options that depend on grade and maps each
        // radio button to a type code that is sent with the request.
        View view = getLayoutInflater().inflate(R.layout.popup_windows_income_type, null);
        incomeTypePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        incomeTypePopupWindow.setTouchable(true);
        incomeTypePopupWindow.setOutsideTouchable(true);
        incomeTypePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        incomeTypePopupWindow.setOnDismissListener(new PoponDismissListener());
        RadioGroup group = (RadioGroup) view.findViewById(R.id.popup_windows_income_type_rg);

        RadioButton storeConsumptionRb = (RadioButton) view.findViewById(R.id.income_type_store_consumption_rb);
        RadioButton franchiseConsumptionRb = (RadioButton) view.findViewById(R.id.income_type_franchise_consumption_rb);
        RadioButton newFranchiseeRb = (RadioButton) view.findViewById(R.id.income_type_new_franchisee_rb);
        RadioButton franchiseeRenewalRb = (RadioButton) view.findViewById(R.id.income_type_franchisee_renewal_rb);
        RadioButton complaintChargeRb = (RadioButton) view.findViewById(R.id.income_type_complaint_charge_rb);
        RadioButton subordinateFranchiseConsumptionRb = (RadioButton) view.findViewById(R.id.income_type_subordinate_franchise_consumption_rb);
        // A null, empty or "1" gradeId hides three of the six options; any other grade shows them.
        if (gradeId != null && !gradeId.equals("") && !gradeId.equals("1")) {
            franchiseConsumptionRb.setVisibility(View.VISIBLE);
            newFranchiseeRb.setVisibility(View.VISIBLE);
            franchiseeRenewalRb.setVisibility(View.VISIBLE);
        } else {
            franchiseConsumptionRb.setVisibility(View.GONE);
            newFranchiseeRb.setVisibility(View.GONE);
            franchiseeRenewalRb.setVisibility(View.GONE);

        }

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button sets its own type code. An id not listed keeps the previous
                // type.
                switch (checkedId) {
                    case R.id.income_type_store_consumption_rb://门店（商超）推荐消费
                        type = "0";
                        break;
                    case R.id.income_type_franchise_consumption_rb://商家推荐消费
                        type = "2";
                        break;
                    case R.id.income_type_new_franchisee_rb://新增加盟店
                        type = "3";
                        break;
                    case R.id.income_type_franchisee_renewal_rb://加盟店续费
                        type = "4";
                        break;
                    case R.id.income_type_complaint_charge_rb://投诉费用
                        type = "6";
                        break;
                    case R.id.income_type_subordinate_franchise_consumption_rb://下级加盟店消费
                        type = "5";
                        break;
                }
                // A change of type starts again from page 1 and closes the popup; RadioGroup does
                // not fire again when the checked button is tapped a second time.
                page = 1;
                mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), page + "", allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
                incomeTypePopupWindow.dismiss();
            }
        });
    }

    /**
     * popupWindow消失监听
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Restores full opacity, which also clears the dim flag (see backgroundAlpha).
            backgroundAlpha(1f);
            // All four boxes are unchecked, not just the owner's. Each uncheck runs that box's
            // listener, which hides the overlay.
            franchisee_cumulative_income_franchise_store_check.setChecked(false);
            franchisee_cumulative_income_period_check.setChecked(false);
            franchisee_cumulative_income_income_type_check.setChecked(false);
            franchisee_cumulative_income_agent_check.setChecked(false);

        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the window alpha and switches the dim-behind flag: a value of exactly 1 clears it,
        // and any other value adds it. The shown code passes only 1f.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

}
