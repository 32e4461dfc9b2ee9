/*
 * Shows a paged list of franchisees and their total count for the area of whichever of four role
 * IDs the launching intent carries, with two dropdown filters, one by area (city) and one by
 * agent. Each non-empty role ID fires its own set of presenter requests, and the answers return
 * through handleMessage, sorted by message.what. Code 0 fills the list, code 1 builds the agent
 * popup and code 2 builds the area popup. The shared fields city, agentId and page form the query,
 * and every filter pick, pull-to-refresh or load-more rewrites them before it sends a request
 * again.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.JurisdictionBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessDetails;
import com.evvatec.mvpart.small_circle.mvp.presenter.supervision.ManageFranchiseePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.FranchiseesNumberAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.adapter.JurisdictionAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.adapter.SelectAgentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 管理加盟商
 */
public class ManageFranchiseeActivity extends BaseActivity<ManageFranchiseePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.franchisees_number_tv)
    TextView franchisees_number_tv;
    @BindView(R.id.franchisees_number_rv)
    RecyclerView franchisees_number_rv;
    /**
     * Checking this box opens the area popup and unchecking it closes that popup; until code 2
     * builds the popup, the box does nothing.
     */
    @BindView(R.id.manage_franchisee_area_check)
    CheckBox manage_franchisee_area_check;
    /**
     * Works like the area box, but for the agent popup, which code 1 builds.
     */
    @BindView(R.id.manage_franchisee_agent_check)
    CheckBox manage_franchisee_agent_check;
    @BindView(R.id.manage_franchisee_srl)
    SmartRefreshLayout manage_franchisee_srl;
    /**
     * Overlay shown while either popup is open and hidden when that popup closes.
     */
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;
    /**
     * Backing list for franchiseesNumberAdapter; setData clears it on page 1 and appends to it on
     * later pages.
     */
    private List<TotalAllianceBusinessBean> mData = new ArrayList<>();
    private FranchiseesNumberAdapter franchiseesNumberAdapter;
    /**
     * Latest code-0 response; setData reads both the total count and the page records from it.
     */
    private TotalAllianceBusinessDetails totalAllianceBusinessDetails;
    private ManageAgentBean manageAgentBean;
    /**
     * Only one of these four IDs is expected to be non-empty; each is checked on its own, so every
     * non-empty ID sends its own requests.
     */
    private String supervisorId = "";
    private String newRoleId = "";
    private String otherRoleUserId = "";
    private String regionalManagerId = "";
    /**
     * The area filter, which stays empty until an area is picked; it goes with every list request.
     */
    private String city = "";
    /**
     * The agent filter, which stays empty until an agent is picked; it goes with every list
     * request.
     */
    private String agentId = "";
    private List<JurisdictionBean> jurisdictionList = new ArrayList<>();
    /**
     * Index of the agent row now marked selected, so the next pick can clear that mark; it starts
     * at row 0.
     */
    private int mPosition = 0;
    /**
     * Index of the area row now marked selected, used the same way as mPosition.
     */
    private int mPositionJurisdiction = 0;
    /**
     * The 1-based page number of the last list request; it is sent as a string such as "2".
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource that the base activity inflates for this screen.
        return R.layout.activity_manage_franchisee;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null for a missing extra, so every later check tests for both
        // null and the empty string.
        supervisorId = getIntent().getStringExtra("supervisorId");
        newRoleId = getIntent().getStringExtra("newRoleId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");
        title_center_text.setText("当前区域总加盟商数");
        title_right_text.setText("区域筛选");
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        // The area filter button in the title bar is hidden; area filtering goes through the area
        // checkbox instead.
        title_right_text.setVisibility(View.GONE);
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(franchisees_number_rv, new LinearLayoutManager(this));
        // The adapter holds the same mData list, so changing mData and then calling
        // notifyDataSetChanged is enough to redraw it.
        franchiseesNumberAdapter = new FranchiseesNumberAdapter(mData, this);
        franchisees_number_rv.setAdapter(franchiseesNumberAdapter);
        // For each role ID, three requests go out: page 1 of the list with empty filters, the
        // agent list and the area list.
        if (supervisorId != null && !supervisorId.equals("")) {
            mPresenter.getTotalAllianceBusinessDetails(Message.obtain(this, "msg"), supervisorId,
                    city, agentId, "" + page);
            mPresenter.getManageAgent(Message.obtain(this, "msg"), supervisorId);
            mPresenter.supervisorJurisdiction(Message.obtain(this, "msg"), supervisorId);
        }
        if (newRoleId != null && !newRoleId.equals("")) {
            mPresenter.getTotalAllianceBusinessDetailsNewRole(Message.obtain(this, "msg"), newRoleId,
                    city, agentId, "" + page);
            mPresenter.getManageAgentNewRole(Message.obtain(this, "msg"), newRoleId);
            mPresenter.newRoleJurisdiction(Message.obtain(this, "msg"), newRoleId);
        }
        if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
            mPresenter.getTotalAllianceBusinessDetailsOtherRole(Message.obtain(this, "msg"), otherRoleUserId,
                    city, agentId, "" + page);
            mPresenter.getManageAgentOtherRole(Message.obtain(this, "msg"), otherRoleUserId);
            mPresenter.supervisorJurisdictionOtherRole(Message.obtain(this, "msg"), otherRoleUserId);
        }
        if (regionalManagerId != null && !regionalManagerId.equals("")) {
            mPresenter.getTotalAllianceBusinessDetailsRegionalManager(Message.obtain(this, "msg"), regionalManagerId,
                    city, agentId, "" + page);
            mPresenter.getManageAgentRegionalManager(Message.obtain(this, "msg"), regionalManagerId);
            mPresenter.regionalManagerJurisdiction(Message.obtain(this, "msg"), regionalManagerId);
        }
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        manage_franchisee_area_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The popup is null until its data has arrived, so toggling the box earlier only
                // changes its checked state.
                if (jurisdictionPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        // The popup drops down below the divider view, and the overlay becomes
                        // visible first.
                        jurisdictionPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        jurisdictionPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });
        manage_franchisee_agent_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        // Both branches resend the list request using the current city and agent filters, so the
        // filters stay in force while paging.
        manage_franchisee_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; if that page comes back empty, setData moves the count
                // back one.
                page += 1;
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetails(Message.obtain(ManageFranchiseeActivity.this, "msg"), supervisorId,
                            city, agentId, "" + page);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsNewRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), newRoleId,
                            city, agentId, "" + page);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsOtherRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), otherRoleUserId,
                            city, agentId, "" + page);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsRegionalManager(Message.obtain(ManageFranchiseeActivity.this, "msg"), regionalManagerId,
                            city, agentId, "" + page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and setData clears the old rows when page is 1.
                page = 1;
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetails(Message.obtain(ManageFranchiseeActivity.this, "msg"), supervisorId,
                            city, agentId, "" + page);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsNewRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), newRoleId,
                            city, agentId, "" + page);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsOtherRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), otherRoleUserId,
                            city, agentId, "" + page);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsRegionalManager(Message.obtain(ManageFranchiseeActivity.this, "msg"), regionalManagerId,
                            city, agentId, "" + page);
                }
            }
        });
    }

    @Override
    public ManageFranchiseePresenter obtainPresenter() {
        // The presenter gets the app-wide component taken from this context.
        return new ManageFranchiseePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Code 0 carries the list result, code 1 the agent list and code 2 the area names; any
        // other code is ignored.
        switch (message.what) {
            case 0:
                totalAllianceBusinessDetails = (TotalAllianceBusinessDetails) message.obj;
                setData();
                break;
            case 1:
                manageAgentBean = (ManageAgentBean) message.obj;
                initAgent();
                break;
            case 2:
                // The payload is cast to a list of strings without a check, so anything else fails
                // when initJurisdiction reads it.
                initJurisdiction((List<String>) message.obj);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; clicks on the title's right text fall through with no
        // effect.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    protected PopupWindow agentPopupWindow;

    /**
     * Builds the agent popup from manageAgentBean, so a code-1 message must arrive before this
     * runs.
     */
    private void initAgent() {
        View view = getLayoutInflater().inflate(R.layout.popupwindow_category, null);
        agentPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        agentPopupWindow.setTouchable(true);// 设置PopupWindow可触摸
        agentPopupWindow.setOutsideTouchable(true);
        // An empty bitmap background is set along with outside-touchable; on older Android
        // releases a PopupWindow only closes on an outside tap when it has a background.
        agentPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        PoponDismissListener poponDismissListener = new PoponDismissListener();
        // When the popup closes, the dismiss listener unchecks both boxes and the checkbox
        // listener then hides the overlay.
        agentPopupWindow.setOnDismissListener(poponDismissListener);
        //代理商
        RecyclerView popular_products_rv = (RecyclerView) view.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(popular_products_rv, new LinearLayoutManager(this));
        // The adapter shows the bean's agent list directly, so changing the select flags below
        // changes what the rows display.
        final SelectAgentAdapter selectAgentAdapter = new SelectAgentAdapter(manageAgentBean.getAgentDetails());
        popular_products_rv.setAdapter(selectAgentAdapter);
        selectAgentAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Clears the mark on the row picked before and marks the new one; picking row 2
                // after row 0 flips row 0 off and row 2 on.
                manageAgentBean.getAgentDetails().get(mPosition).setSelect(false);
                manageAgentBean.getAgentDetails().get(position).setSelect(true);
                mPosition = position;
                selectAgentAdapter.notifyDataSetChanged();
                agentId = manageAgentBean.getAgentDetails().get(position).getAgentId();
                // Changing the filter restarts at page 1, so setData replaces the list and does
                // not append to it.
                page=1;
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetails(Message.obtain(ManageFranchiseeActivity.this, "msg"), supervisorId,
                            city, agentId, "" + page);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsNewRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), newRoleId,
                            city, agentId, "" + page);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsOtherRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), otherRoleUserId,
                            city, agentId, "" + page);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsRegionalManager(Message.obtain(ManageFranchiseeActivity.this, "msg"), regionalManagerId,
                            city, agentId, "" + page);
                }
            }
        });
    }

    protected PopupWindow jurisdictionPopupWindow;

    /**
     * Wraps each area name in a JurisdictionBean, then builds the area popup with the same setup
     * as the agent popup.
     */
    private void initJurisdiction(List<String> strings) {
        // New beans are added to the end of jurisdictionList, which persists between calls.
        for (int i = 0; i < strings.size(); i++) {
            jurisdictionList.add(new JurisdictionBean(strings.get(i)));
        }
        View view = getLayoutInflater().inflate(R.layout.popupwindow_category, null);
        jurisdictionPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        jurisdictionPopupWindow.setTouchable(true);// 设置PopupWindow可触摸
        jurisdictionPopupWindow.setOutsideTouchable(true);
        jurisdictionPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        PoponDismissListener poponDismissListener = new PoponDismissListener();
        jurisdictionPopupWindow.setOnDismissListener(poponDismissListener);
        //区域
        RecyclerView popular_products_rv = (RecyclerView) view.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(popular_products_rv, new LinearLayoutManager(this));
        final JurisdictionAdapter jurisdictionAdapter = new JurisdictionAdapter(jurisdictionList);
        popular_products_rv.setAdapter(jurisdictionAdapter);
        jurisdictionAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The single-mark logic matches the agent popup, but uses mPositionJurisdiction.
                jurisdictionList.get(mPositionJurisdiction).setSelect(false);
                jurisdictionList.get(position).setSelect(true);
                mPositionJurisdiction = position;
                jurisdictionAdapter.notifyDataSetChanged();
                // The picked area's city becomes the filter, and it is kept together with any
                // agent filter already chosen.
                city = jurisdictionList.get(position).getCity();
                page = 1;
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetails(Message.obtain(ManageFranchiseeActivity.this, "msg"), supervisorId,
                            city, agentId, "" + page);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsNewRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), newRoleId,
                            city, agentId, "" + page);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsOtherRole(Message.obtain(ManageFranchiseeActivity.this, "msg"), otherRoleUserId,
                            city, agentId, "" + page);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalAllianceBusinessDetailsRegionalManager(Message.obtain(ManageFranchiseeActivity.this, "msg"), regionalManagerId,
                            city, agentId, "" + page);
                }
                // Unlike the agent popup, this one closes itself after a pick, and its dismiss
                // listener resets both boxes.
                jurisdictionPopupWindow.dismiss();
            }
        });
    }

    /**
     * Applies a code-0 list result: it ends any refresh or load-more in progress, then replaces or
     * extends mData depending on page.
     */
    private void setData() {
        // The state is checked before each finish call, so only the animation now running is
        // stopped.
        if (manage_franchisee_srl.getState() == RefreshState.Loading) {
            manage_franchisee_srl.finishLoadMore();
        }
        if (manage_franchisee_srl.getState() == RefreshState.Refreshing) {
            manage_franchisee_srl.finishRefresh();
        }
        // A first-page response replaces the rows and does not append to them.
        if (page == 1) {
            mData.clear();
        }
        // The header count comes from the response whatever the page number.
        franchisees_number_tv.setText(totalAllianceBusinessDetails.getTotalAllianceBusiness());
        // An empty page after page 1 moves page back; for example, a load-more for page 3 that
        // returns nothing sets page to 2, so the next load-more asks for page 3 again.
        if (totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords() == null || totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords().size() == 0) {
            if (page != 1) {
                page -= 1;
            }
        }
        // Null records add nothing, while empty records still cause the redraw below.
        if (totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords() != null) {
            mData.addAll(totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords());
        }
        franchiseesNumberAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by both popups; however a popup closes, it restores full window alpha and unchecks
     * both filter boxes.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            // Unchecking fires the checkbox listeners, and they hide the overlay.
            manage_franchisee_area_check.setChecked(false);
            manage_franchisee_agent_check.setChecked(false);
        }
    }

    /**
     * Sets the window's alpha; exactly 1 turns the dim-behind flag off, and any other value turns
     * it on.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }
}
