/*
 * Shows the total franchisee count for an agent's area above a paged list of franchisee records.
 * The list supports pull-down refresh, pull-up load-more and a popup that filters by region.
 * initData reads the agentId extra, then asks the presenter for page 1 of the details and for the
 * region list. Replies come back through handleMessage: what 0 goes to setData, and what 1 builds
 * the region popup. Refresh, load-more and region picks all share the page and city fields, so
 * each request sends whatever those two fields hold at that moment.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.JurisdictionBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessDetails;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.FranchiseesNumberPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.FranchiseesNumberAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.adapter.JurisdictionAdapter;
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
 * Description: <br>
 * <p>
 * 当前区域总加盟商数量
 */
public class FranchiseesNumberActivity extends BaseActivity<FranchiseesNumberPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.franchisees_number_srl)
    SmartRefreshLayout franchisees_number_srl;
    @BindView(R.id.franchisees_number_tv)
    TextView franchisees_number_tv;
    @BindView(R.id.franchisees_number_rv)
    RecyclerView franchisees_number_rv;
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;

    private FranchiseesNumberAdapter franchiseesNumberAdapter;
    /**
     * Backing list for the adapter. The adapter gets this same reference, so setData changes it in
     * place and then calls notifyDataSetChanged.
     */
    private List<TotalAllianceBusinessBean> mData = new ArrayList<>();
    private TotalAllianceBusinessDetails totalAllianceBusinessDetails;
    /**
     * Read from the intent in initData. getStringExtra returns null when the extra is absent, and
     * that value is passed on to every request.
     */
    private String agentId = "";
    /**
     * Region filter sent with every details request; it keeps its initial value until a region is
     * picked in the popup.
     */
    private String city = "";
    /**
     * One-based page number, sent as a string through page + "", so page 3 is sent as "3".
     */
    private int page = 1;
    protected PopupWindow jurisdictionPopupWindow;
    private List<JurisdictionBean> jurisdictionList = new ArrayList<>();
    /**
     * Index of the currently selected region. It starts at 0, so the first pick clears the flag on
     * item 0 before setting the new one.
     */
    private int mPositionJurisdiction = 0;


    @Override
    public void initData(Bundle savedInstanceState) {
        agentId = getIntent().getStringExtra("agentId");

        title_center_text.setText("当前区域总加盟商数");
        title_right_text.setText("区域筛选");
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        title_right_text.setVisibility(View.VISIBLE);

        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(franchisees_number_rv, new LinearLayoutManager(this));
        this.franchiseesNumberAdapter = new FranchiseesNumberAdapter(mData, this);
        franchisees_number_rv.setAdapter(franchiseesNumberAdapter);
        // The details request and the region request are sent back to back; their replies arrive
        // separately through handleMessage under different what codes.
        mPresenter.getTotalAllianceBusinessDetails(Message.obtain(this, "msg"), agentId, page + "", city);
        mPresenter.agentJurisdiction(Message.obtain(this, "msg"), agentId);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);

        franchisees_number_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. It is stepped back later if the page
                // comes back empty (setData) or the request fails (showMessage).
                page++;
                mPresenter.getTotalAllianceBusinessDetails(Message.obtain(FranchiseesNumberActivity.this, "msg"), agentId, page + "", city);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear mData, so the refreshed first page replaces
                // the list instead of being appended.
                page = 1;
                mPresenter.getTotalAllianceBusinessDetails(Message.obtain(FranchiseesNumberActivity.this, "msg"), agentId, page + "", city);
            }
        });
    }

    private void setData() {
        // The total is rewritten on every reply, including load-more pages.
        franchisees_number_tv.setText(totalAllianceBusinessDetails.getTotalAllianceBusiness());

        // Page 1 replaces the list; any later page is appended to it.
        if (page == 1) {
            mData.clear();
        }
        // An empty later page steps the counter back, so the next load-more asks for the same
        // number again. Example: load-more raises page from 2 to 3, page 3 returns no records,
        // page drops back to 2, and the next pull asks for 3 once more.
        if (totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords() == null || totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords().size() == 0) {
            if (page != 1) {
                page--;
            }
        }
        // Checked separately from the empty test above, because on page 1 the list has already
        // been cleared even when no records came back.
        if (totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords() != null) {
            mData.addAll(totalAllianceBusinessDetails.getTotalAllianceBusinessDetails().getRecords());
        }
        franchiseesNumberAdapter.notifyDataSetChanged();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_franchisees_number;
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
        // Failure path: a pending load-more is finished and its page increment undone. For
        // example, a failed request for page 4 leaves page at 3.
        if (franchisees_number_srl.getState() == RefreshState.Loading) {//判断如果上拉加载更多
            franchisees_number_srl.finishLoadMore();//加载更多完成
            if (page != 1) {
                page--;
            }
        }
        if (franchisees_number_srl.getState() == RefreshState.Refreshing) {//判断如果下拉刷新
            franchisees_number_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Both indicators are closed before the data is applied, whichever gesture started
                // the request. Initial and region-pick loads are in neither state, so nothing is
                // finished for them.
                if (franchisees_number_srl.getState() == RefreshState.Loading) {//判断如果上拉加载更多
                    franchisees_number_srl.finishLoadMore();//加载更多完成
                }
                if (franchisees_number_srl.getState() == RefreshState.Refreshing) {//判断如果下拉刷新
                    franchisees_number_srl.finishRefresh();
                }
                totalAllianceBusinessDetails = (TotalAllianceBusinessDetails) message.obj;
                setData();
                break;
            case 1:
                // Unchecked cast: the what 1 reply must carry a List of region strings.
                initJurisdiction((List<String>) message.obj);
                break;
        }
    }

    @Override
    public FranchiseesNumberPresenter obtainPresenter() {
        return new FranchiseesNumberPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                // The popup stays null until the region list has arrived, so taps before then do
                // nothing. The matte shown here is hidden again by PoponDismissListener.
                if (jurisdictionPopupWindow != null) {
                    confirm_order_matte.setVisibility(View.VISIBLE);
                    jurisdictionPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                }
                break;
        }
    }

    private void initJurisdiction(List<String> jurisdiction) {
        // Each region string is wrapped in a JurisdictionBean and appended to jurisdictionList.
        for (int i = 0; i < jurisdiction.size(); i++) {
            jurisdictionList.add(new JurisdictionBean(jurisdiction.get(i)));
        }

        View layout = getLayoutInflater().inflate(R.layout.popupwindow_category, null);
        // The fourth argument makes the popup focusable. On older Android versions a popup without
        // a background drawable ignores outside touches, so one is set before outside dismissal is
        // enabled.
        jurisdictionPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        jurisdictionPopupWindow.setTouchable(true);
        jurisdictionPopupWindow.setOutsideTouchable(true);
        jurisdictionPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        jurisdictionPopupWindow.setOnDismissListener(new PoponDismissListener());

        RecyclerView categoryRecyclerview = (RecyclerView) layout.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(categoryRecyclerview, new LinearLayoutManager(this));
        JurisdictionAdapter jurisdictionAdapter = new JurisdictionAdapter(jurisdictionList);
        categoryRecyclerview.setAdapter(jurisdictionAdapter);

        jurisdictionAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The old selection flag is cleared before the new one is set. Tapping the same
                // item again clears it and sets it straight back.
                jurisdictionList.get(mPositionJurisdiction).setSelect(false);
                jurisdictionList.get(position).setSelect(true);
                mPositionJurisdiction = position;

                jurisdictionAdapter.notifyDataSetChanged();

                // The new city is stored and page is reset to 1, so the reply replaces the list
                // with that region's first page.
                city = jurisdictionList.get(position).getCity();
                page = 1;
                mPresenter.getTotalAllianceBusinessDetails(Message.obtain(FranchiseesNumberActivity.this, "msg"), agentId, page + "", city);
                jurisdictionPopupWindow.dismiss();
            }
        });
    }

    /**
     * An alpha of 1 clears the dim-behind flag; any other value sets it. In this class it is
     * called only from the dismiss listener, with 1.0f.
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

    /**
     * Runs on every popup dismissal: it restores full window alpha and hides the matte that
     * onClick showed.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
            confirm_order_matte.setVisibility(View.GONE);
        }
    }
}
