/*
 * Shows a paged list of evaluation details for the agent whose id arrives in the "agentId" intent
 * extra, with a header for the regional business manager and the supervisor, and lets the user
 * open EvaluationActivity to rate either one. Each request goes through the presenter's
 * getEvaluate with the current page. Each result comes back to handleMessage, which stops any
 * refresh or load animation, stores the bean and calls setData to fill the header and replace or
 * extend the list. The field page is shared state: refresh and onRestart reset it to 1, load-more
 * raises it, and setData steps it back when a later page is empty. Errors reach showMessage, which
 * shows a snackbar and also stops the refresh layout.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.EvaluationSupervisionPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.EvaluationSupervisionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 评价督导和片区业务经理
 */
public class EvaluationSupervisionActivity extends BaseActivity<EvaluationSupervisionPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;//左上返回图标
    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题
    @BindView(R.id.evaluation_supervision_srl)
    SmartRefreshLayout evaluation_supervision_srl;//刷新加载组件
    @BindView(R.id.evaluation_supervision_manager_iv)
    CircleImageView evaluation_supervision_manager_iv;//业务经理 头像
    @BindView(R.id.evaluation_business_manager_name_tv)
    TextView evaluation_business_manager_name_tv;//业务经理 名字
    @BindView(R.id.evaluation_business_manager_tv)
    TextView evaluation_business_manager_tv;//业务经理 评价按钮
    @BindView(R.id.evaluation_supervision_supervision_iv)
    CircleImageView evaluation_supervision_supervision_iv;//督导 头像
    @BindView(R.id.evaluation_supervision_name_tv)
    TextView evaluation_supervision_name_tv;//督导 名字
    @BindView(R.id.evaluation_supervision_tv)
    TextView evaluation_supervision_tv;//督导 评价按钮
    @BindView(R.id.evaluation_supervision_rv)
    RecyclerView evaluation_supervision_rv;//列表

    /**
     * The adapter holds this same list instance, so it is only ever cleared and filled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> mData;//列表数据源
    private EvaluationSupervisionAdapter evaluationSupervisionAdapter;//列表适配器

    /**
     * Stays null until the first response arrives, which is why onClick checks it for null before
     * reading ids.
     */
    private FranchiseeEvaluateDetailsBean franchiseeEvaluateDetailsBean;//页面请求数据

    /**
     * Starts at 1 and is sent to the presenter as a string, for example "3".
     */
    private int page = 1;//列表页码
    /**
     * Replaced in initData by the intent extra, which is null if the extra is absent; it is also
     * passed on as "valuatorId" when opening EvaluationActivity.
     */
    private String agentId = "";//经纪人ID 页面接收

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_evaluation_supervision;//布局填充
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        agentId = getIntent().getStringExtra("agentId");
        /*标题*/
        title_center_text.setText("评价督导和片区业务经理");
        /*返回按钮可见*/
        title_back_img.setVisibility(View.VISIBLE);

        mData = new ArrayList<>();
        ArtUtils.configRecyclerView(evaluation_supervision_rv, new LinearLayoutManager(this));
        // The adapter gets the mData instance itself, so later clear and addAll calls on mData
        // change what it shows.
        evaluationSupervisionAdapter = new EvaluationSupervisionAdapter(mData);
        evaluation_supervision_rv.setAdapter(evaluationSupervisionAdapter);
        /*列表请求*/
        mPresenter.getEvaluate(Message.obtain(this, "msg"), page + "", agentId);
        // mData is still empty at this point; rows appear only when setData notifies again after
        // the response.
        evaluationSupervisionAdapter.notifyDataSetChanged();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        evaluation_business_manager_tv.setOnClickListener(this);
        evaluation_supervision_tv.setOnClickListener(this);
        evaluation_supervision_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If that page comes back empty, setData
                // lowers it again, so the next load-more asks for the same page once more.
                page++;
                mPresenter.getEvaluate(Message.obtain(EvaluationSupervisionActivity.this, "msg"), page + "", agentId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With page reset to 1, setData clears the old rows before adding the new
                // response.
                page = 1;
                mPresenter.getEvaluate(Message.obtain(EvaluationSupervisionActivity.this, "msg"), page + "", agentId);
            }
        });
    }

    /**
     * Reads franchiseeEvaluateDetailsBean, so it may only run after handleMessage has stored a
     * response.
     */
    private void setData() {
        // A null or empty manager id means no manager is assigned, so placeholder text is shown
        // instead of the name; onClick uses the same test.
        if (franchiseeEvaluateDetailsBean.getRegionalManagerId() == null || franchiseeEvaluateDetailsBean.getRegionalManagerId().equals("")) {
            evaluation_business_manager_name_tv.setText("暂无片区业务经理");
        } else {
            evaluation_business_manager_name_tv.setText(franchiseeEvaluateDetailsBean.getRegionalManagerName());
        }
        if (franchiseeEvaluateDetailsBean.getSupervisorId() == null || franchiseeEvaluateDetailsBean.getSupervisorId().equals("")) {
            evaluation_supervision_name_tv.setText("暂无督导");
        } else {
            evaluation_supervision_name_tv.setText(franchiseeEvaluateDetailsBean.getSupervisorName());
        }
        // img_head shows while the avatar loads and also if the URL is null or fails.
        Glide.with(this).load(franchiseeEvaluateDetailsBean.getRegionalManagerImg()).apply(new RequestOptions().error(R.mipmap.img_head).placeholder(R.mipmap.img_head)).into(evaluation_supervision_manager_iv);
        Glide.with(this).load(franchiseeEvaluateDetailsBean.getSupervisorImg()).apply(new RequestOptions().error(R.mipmap.img_head).placeholder(R.mipmap.img_head)).into(evaluation_supervision_supervision_iv);
        // Page 1 replaces the list; any later page appends to it.
        if (page == 1) {
            mData.clear();
        }
        /*无更多数据时页码回退*/
        if (franchiseeEvaluateDetailsBean.getEvaluateDetails() == null || franchiseeEvaluateDetailsBean.getEvaluateDetails().size() == 0) {
            // Example: on page 3, load-more sets page to 4; an empty or null list comes back, so
            // page returns to 3. On page 1 nothing is lowered, so page never drops below 1.
            if (page != 1) {
                --page;
            }
        }
        // A null list is skipped here so that addAll is not called on it.
        if (franchiseeEvaluateDetailsBean.getEvaluateDetails() != null) {
            mData.addAll(franchiseeEvaluateDetailsBean.getEvaluateDetails());
        }
        evaluationSupervisionAdapter.notifyDataSetChanged();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Besides the snackbar, this ends whichever of load-more or refresh is running, so the layout
     * does not keep spinning after a failed request.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (evaluation_supervision_srl.getState() == RefreshState.Loading) {
            evaluation_supervision_srl.finishLoadMore();
        }
        if (evaluation_supervision_srl.getState() == RefreshState.Refreshing) {
            evaluation_supervision_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Only what 0 is handled, and its obj must be a FranchiseeEvaluateDetailsBean; messages
        // with any other what are ignored.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                if (evaluation_supervision_srl.getState() == RefreshState.Loading) {
                    evaluation_supervision_srl.finishLoadMore();
                }
                if (evaluation_supervision_srl.getState() == RefreshState.Refreshing) {
                    evaluation_supervision_srl.finishRefresh();
                }
                franchiseeEvaluateDetailsBean = (FranchiseeEvaluateDetailsBean) message.obj;
                setData();
                break;
        }
    }

    /**
     * 使用 ArtUtils.obtainAppComponentFromContext(this) 拿到 AppComponent 并用于构建 Presenter
     */
    @Override
    public EvaluationSupervisionPresenter obtainPresenter() {
        return new EvaluationSupervisionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {

        // Both rating buttons open EvaluationActivity with the same extras, except beEvaluatedId,
        // name and type: type "2" for the regional manager and "1" for the supervisor. If the data
        // has not loaded yet or the id is empty, a toast is shown instead.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.evaluation_business_manager_tv:
                if (franchiseeEvaluateDetailsBean == null || franchiseeEvaluateDetailsBean.getRegionalManagerId() == null || franchiseeEvaluateDetailsBean.getRegionalManagerId().equals("")) {
                    ArtUtils.makeText(EvaluationSupervisionActivity.this, "暂无片区业务经理");
                } else {
                    startActivity(new Intent(EvaluationSupervisionActivity.this, EvaluationActivity.class).putExtra("beEvaluatedId", franchiseeEvaluateDetailsBean.getRegionalManagerId()).putExtra("name", franchiseeEvaluateDetailsBean.getRegionalManagerName()).putExtra("valuatorId", agentId).putExtra("evaluatorStatus", "1").putExtra("type", "2"));
                }
                break;
            case R.id.evaluation_supervision_tv:
                if (franchiseeEvaluateDetailsBean == null || franchiseeEvaluateDetailsBean.getSupervisorId() == null || franchiseeEvaluateDetailsBean.getSupervisorId().equals("")) {
                    ArtUtils.makeText(EvaluationSupervisionActivity.this, "暂无督导");
                } else {
                    startActivity(new Intent(EvaluationSupervisionActivity.this, EvaluationActivity.class).putExtra("beEvaluatedId", franchiseeEvaluateDetailsBean.getSupervisorId()).putExtra("name", franchiseeEvaluateDetailsBean.getSupervisorName()).putExtra("valuatorId", agentId).putExtra("evaluatorStatus", "1").putExtra("type", "1"));
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs whenever the stopped activity comes back into view, for example after returning
        // from EvaluationActivity. Page 1 makes setData replace the whole list.
        page = 1;
        mPresenter.getEvaluate(Message.obtain(this, "msg"), page + "", agentId);
    }
}
