/*
 * Shows one franchisee's code and its subordinate entries as a paged list, with a title-bar link
 * to the screen for the superior franchisee. initData reads the Intent extras, attaches the
 * adapter to mData and requests page 1. Pull-to-refresh resets page to 1 before requesting, and
 * load-more increments it first. The presenter answers through handleMessage (what == 0 carries a
 * SubordinateAllianceBusinessBean) or showMessage, and each of these ends the running refresh or
 * load animation. setData clears mData only when page is 1 and appends otherwise, so page must
 * still hold the number of the request being answered.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SubordinateAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SubordinateFranchiseeBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.SubordinateFranchiseePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter.SubordinateFranchiseeAdapter;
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

//下级加盟商
public class SubordinateFranchiseeActivity extends BaseActivity<SubordinateFranchiseePresenter> implements IView, View.OnClickListener {
    /**
     * These view fields are assigned by SubordinateFranchiseeActivity_ViewBinding from the layout
     * ids and set back to null on unbind, so use them only while bound.
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.subordinate_franchisee_srl)
    SmartRefreshLayout subordinate_franchisee_srl;
    @BindView(R.id.subordinate_franchisee_code_tv)
    TextView subordinate_franchisee_code_tv;
    @BindView(R.id.subordinate_franchisee_new_tv)
    TextView subordinate_franchisee_new_tv;
    @BindView(R.id.subordinate_franchisee_rv)
    RecyclerView subordinate_franchisee_rv;

    private SubordinateFranchiseeAdapter subordinateFranchiseeAdapter;
    /**
     * This is the list handed to the adapter; it is only cleared and appended in place, each time
     * followed by notifyDataSetChanged.
     */
    private List<SubordinateFranchiseeBean> mData = new ArrayList<>();

    /**
     * One-based page number sent to the presenter as a string; after two load-mores from a fresh
     * start it is 3 and "3" is sent.
     */
    private int page = 1;
    /**
     * Latest response, stored by handleMessage just before setData reads it.
     */
    private SubordinateAllianceBusinessBean subordinateAllianceBusinessBean;

    /**
     * getStringExtra returns null for a missing extra, so these "" defaults are replaced by null
     * when the launching Intent lacks the key.
     */
    private String code = "";
    private String invitaCode = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_subordinate_franchisee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        code = getIntent().getStringExtra("code");
        invitaCode = getIntent().getStringExtra("invitaCode");

        title_center_text.setText("下级加盟商");
        title_back_img.setVisibility(View.VISIBLE);
        title_right_text.setText("上级加盟商");
        title_right_text.setTextSize(14f);
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        title_right_text.setVisibility(View.VISIBLE);

        // The label is built from whatever initData read, so a missing "code" extra prints as
        // null.
        subordinate_franchisee_code_tv.setText("加盟商码：" + code);

        ArtUtils.configRecyclerView(subordinate_franchisee_rv, new LinearLayoutManager(this));
        // The adapter is attached before the first request so that setData's notifyDataSetChanged
        // reaches a bound RecyclerView.
        subordinateFranchiseeAdapter = new SubordinateFranchiseeAdapter(mData, this);
        subordinate_franchisee_rv.setAdapter(subordinateFranchiseeAdapter);

        // The Message is obtained with this view as its target, which is how the presenter's reply
        // arrives back in handleMessage or showMessage.
        mPresenter.subordinateAllianceBusiness(Message.obtain(this, "msg"), page + "", code);

        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        subordinate_franchisee_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; setData steps it back when the page comes back
                // empty, and showMessage steps it back when the load fails.
                page++;
                mPresenter.subordinateAllianceBusiness(Message.obtain(SubordinateFranchiseeActivity.this, "msg"), page + "", code);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to 1 so that setData clears the old rows instead of appending a second
                // copy of page 1.
                page = 1;
                mPresenter.subordinateAllianceBusiness(Message.obtain(SubordinateFranchiseeActivity.this, "msg"), page + "", code);
            }
        });
    }

    /**
     * Example: with 20 rows shown and page 2, an empty response leaves mData untouched and page
     * returns to 1, so the next load-more asks for page 2 again; a page-1 response always replaces
     * the whole list.
     */
    private void setData(){
        subordinate_franchisee_new_tv.setText(subordinateAllianceBusinessBean.getSubordinateNumber());

        // Clearing happens before the empty check, so an empty page-1 response leaves an empty
        // list on screen.
        if (page == 1){
            mData.clear();
        }

        if (subordinateAllianceBusinessBean.getSubordinateAllianceBusiness() == null ||
                subordinateAllianceBusinessBean.getSubordinateAllianceBusiness().size() == 0) {
            // Page 1 is never decremented, so page stays at 1 or above.
            if (page != 1){
                page--;
            }
        }
        // A null list is skipped here, while an empty one adds nothing; both have already rolled
        // back page above.
        if (subordinateAllianceBusinessBean.getSubordinateAllianceBusiness() != null) {
            mData.addAll(subordinateAllianceBusinessBean.getSubordinateAllianceBusiness());
        }
        subordinateFranchiseeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

        if (subordinate_franchisee_srl.getState() == RefreshState.Loading){
            if (page != 1){
                page--;
            }
            subordinate_franchisee_srl.finishLoadMore();
        }

        // Checked after the load-more branch because finishLoadMore changes the layout's state; a
        // refresh only needs its animation stopped since page is already 1.
        if (subordinate_franchisee_srl.getState() == RefreshState.Refreshing){
            subordinate_franchisee_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            if (subordinate_franchisee_srl.getState() == RefreshState.Loading){
                subordinate_franchisee_srl.finishLoadMore();
            }

            if (subordinate_franchisee_srl.getState() == RefreshState.Refreshing){
                subordinate_franchisee_srl.finishRefresh();
            }

            // The cast assumes the presenter puts a SubordinateAllianceBusinessBean in obj for
            // what == 0.
            subordinateAllianceBusinessBean = (SubordinateAllianceBusinessBean) message.obj;

            setData();
        }
    }

    @Override
    public SubordinateFranchiseePresenter obtainPresenter() {
        return new SubordinateFranchiseePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                // The upper franchisee is looked up by invitaCode, passed under the same "code"
                // key that SuperiorFranchiseeActivity reads.
                startActivity(new Intent(this, SuperiorFranchiseeActivity.class).putExtra("code", invitaCode));
                break;
        }
    }
}
