/*
 * Shows a paged, pull-to-refresh list of franchisee detail records and a total count for one role.
 * initData reads up to five role ids from the launching intent, and each non-empty id sends its
 * own presenter request for the current page. The refresh layout's callbacks resend the same
 * requests, with page reset to 1 or advanced by one. Replies come back through handleMessage,
 * which stops the refresh or load-more animation and passes the bean to setData. setData merges
 * the bean's records into mData, the list the adapter displays.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.NewFranchiseeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.NewFranchiseeDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.NewFranchiseePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.NewFranchiseeAdapter;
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

public class NewFranchiseeActivity extends BaseActivity<NewFranchiseePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.new_franchisee_srl)
    SmartRefreshLayout new_franchisee_srl;
    @BindView(R.id.new_franchisee_number_tv)
    TextView new_franchisee_number_tv;
    @BindView(R.id.new_franchisee_rv)
    RecyclerView new_franchisee_rv;
    private NewFranchiseeAdapter newFranchiseeAdapter;
    /**
     * List handed to the adapter at construction; setData edits this same list in place and then
     * calls notifyDataSetChanged, so it should not be reassigned.
     */
    private List<NewFranchiseeDetailsBean> mData = new ArrayList<>();
    private NewFranchiseeBean newFranchiseeBean;
    private String agentId = "";//代理商id
    private String supervisorId = "";//服务商id
    private String newRoleId = "";
    private String otherRoleUserId = "";//其他角色id
    private String regionalManagerId = "";//区域经理id
    /**
     * 1-based page number, sent as a string with every request; setData reads it to choose between
     * replacing and appending, and steps it back after an empty later page.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_franchisee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra gives null for an absent extra, which is why every id check below tests
        // for null as well as the empty string.
        agentId = getIntent().getStringExtra("agentId");//代理商id
        supervisorId = getIntent().getStringExtra("supervisorId");//服务商id
        newRoleId = getIntent().getStringExtra("newRoleId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");//其他角色id
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");//区域经理id
        title_center_text.setText("今日新增/续费加盟商");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(new_franchisee_rv, new LinearLayoutManager(this));
        // The third argument is true only when a non-empty other-role user id was passed in.
        newFranchiseeAdapter = new NewFranchiseeAdapter(mData, this, otherRoleUserId != null && !otherRoleUserId.equals(""));
        new_franchisee_rv.setAdapter(newFranchiseeAdapter);
        // These checks are independent rather than else-if, so each non-empty id starts its own
        // request for the same page and each reply reaches handleMessage separately.
        if (agentId != null && !agentId.equals("")) {
            mPresenter.getDayAllianceBusinessDetails(Message.obtain(this, "msg"), "" + page, agentId);
        }
        if (supervisorId != null && !supervisorId.equals("")) {
            mPresenter.getSupervisorDayAllianceBusinessDetails(Message.obtain(this, "msg"), "" + page, supervisorId);
        }
        if (newRoleId != null && !newRoleId.equals("")) {
            mPresenter.getNewRoleDayAllianceBusinessDetails(Message.obtain(this, "msg"), "" + page, newRoleId);
        }
        if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
            mPresenter.getOtherRoleDayAllianceBusinessDetails(Message.obtain(this, "msg"), "" + page, otherRoleUserId);
        }
        if (regionalManagerId != null && !regionalManagerId.equals("")) {
            mPresenter.getRegionalManagerDayAllianceBusinessDetails(Message.obtain(this, "msg"), "" + page, regionalManagerId);
        }
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        new_franchisee_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before requesting; if the reply has no records, setData
                // moves it back, so the next load-more asks for this same page again.
                page++;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, agentId);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getSupervisorDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, supervisorId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getNewRoleDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, newRoleId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getOtherRoleDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, otherRoleUserId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getRegionalManagerDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, regionalManagerId);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear mData before adding the reply, so the list is
                // replaced rather than extended.
                page = 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, agentId);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getSupervisorDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, supervisorId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getNewRoleDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, newRoleId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getOtherRoleDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, otherRoleUserId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getRegionalManagerDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, regionalManagerId);
                }
            }
        });
    }

    private void setData() {
        // The count comes from the top level of the bean, so it is updated on every reply, whether
        // for the first page or a later one.
        new_franchisee_number_tv.setText(newFranchiseeBean.getDayAllianceBusiness());
        if (page == 1) {
            mData.clear();
        }
        // Empty or missing records on a later page undo the increment made in onLoadMore. For
        // example, an empty page 3 brings page back to 2, so the next load-more requests page 3
        // again. An empty first page leaves page at 1 and the list cleared.
        if (newFranchiseeBean.getDayAllianceBusinessDetails().getRecords() == null || newFranchiseeBean.getDayAllianceBusinessDetails().getRecords().size() == 0) {
            if (page != 1) {
                page--;
            }
        }
        // Records are appended after anything kept from earlier pages; a null list adds nothing,
        // but the adapter is still notified.
        if (newFranchiseeBean.getDayAllianceBusinessDetails().getRecords() != null) {
            mData.addAll(newFranchiseeBean.getDayAllianceBusinessDetails().getRecords());
        }
        newFranchiseeAdapter.notifyDataSetChanged();
    }

    @Override
    public NewFranchiseePresenter obtainPresenter() {
        return new NewFranchiseePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; any other code is ignored and leaves a running refresh or
        // load-more animation as it was.
        switch (message.what) {
            case 0:
                // Closes whichever animation is running before the data is updated; the state
                // checks keep finishLoadMore from being called during a refresh, and finishRefresh
                // during a load-more.
                if (new_franchisee_srl.getState() == RefreshState.Loading) {
                    new_franchisee_srl.finishLoadMore();
                }
                if (new_franchisee_srl.getState() == RefreshState.Refreshing) {
                    new_franchisee_srl.finishRefresh();
                }
                // The cast expects obj to hold a NewFranchiseeBean for what 0; any other type
                // would throw ClassCastException here.
                newFranchiseeBean = (NewFranchiseeBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                // The back image in the title bar closes this screen.
                finish();
                break;
            default:
                break;
        }
    }
}
