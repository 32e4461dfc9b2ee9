/*
 * Shows a franchisee's agent and supervisor with their avatars, a paged list of evaluations and an
 * HTML explanation, and lets the user open an evaluation screen for either person. initData reads
 * the franchisee id from the intent and asks the presenter for page 1 of the details and for the
 * explanation. The presenter answers through handleMessage, where what 0 carries the details and
 * what 1 the explanation. The refresh listener, setData and onRestart all share the paging state
 * in page and mData. onClick later reads the stored details bean to build the evaluation intent.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.EvaluationAgentPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.EvaluationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.EvaluationSupervisionAdapter;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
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

public class EvaluationAgentActivity extends BaseActivity<EvaluationAgentPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.evaluation_agent_agent_name_iv)
    CircleImageView evaluation_agent_agent_name_iv;
    @BindView(R.id.evaluation_agent_agent_name_tv)
    TextView evaluation_agent_agent_name_tv;
    @BindView(R.id.evaluation_agent_tv)
    TextView evaluation_agent_tv;
    @BindView(R.id.evaluation_agent_supervision_name_iv)
    CircleImageView evaluation_agent_supervision_name_iv;
    @BindView(R.id.evaluation_agent_supervision_name_tv)
    TextView evaluation_agent_supervision_name_tv;
    @BindView(R.id.evaluation_supervision_tv)
    TextView evaluation_supervision_tv;
    @BindView(R.id.evaluation_agent_description_web)
    WebView evaluation_agent_description_web;
    @BindView(R.id.evaluation_agent_rv)
    RecyclerView evaluation_agent_rv;
    @BindView(R.id.evaluation_agent_srl)
    SmartRefreshLayout evaluation_agent_srl;
    /**
     * The franchisee id from the launching intent, or null if that extra is absent. It is sent
     * with each details request and passed on as the evaluator id.
     */
    private String allianceBusinessId;
    /**
     * The latest details response. It stays null until the first what 0 message arrives, which is
     * why onClick checks it.
     */
    private FranchiseeEvaluateDetailsBean franchiseeEvaluateDetailsBean;
    /**
     * The backing list shared with the adapter. It is changed in place and never replaced, so the
     * adapter always sees the current rows.
     */
    private List<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> mData = new ArrayList<>();
    private EvaluationSupervisionAdapter evaluationSupervisionAdapter;
    /**
     * The 1-based page of the last details request. It goes up before a load-more, and setData
     * rolls it back when that page comes back empty.
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_evaluation_agent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        title_center_text.setText("评价代理商和督导");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(evaluation_agent_rv, new LinearLayoutManager(this));
        evaluationSupervisionAdapter = new EvaluationSupervisionAdapter(mData);
        evaluation_agent_rv.setAdapter(evaluationSupervisionAdapter);
        // Both requests go out together and may answer in either order. handleMessage deals with
        // each reply on its own.
        mPresenter.getEvaluateDetails(Message.obtain(this, "msg"), "" + page, allianceBusinessId);
        // The explanation is requested with the fixed key "19".
        mPresenter.getExplain(Message.obtain(this, "msg"), "19");
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        evaluation_agent_tv.setOnClickListener(this);
        evaluation_supervision_tv.setOnClickListener(this);
        // Refresh resets page to 1 so that setData clears the list. Load-more asks for the next
        // page and relies on setData to undo the increment if no rows come back.
        evaluation_agent_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getEvaluateDetails(Message.obtain(EvaluationAgentActivity.this, "msg"), "" + page, allianceBusinessId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getEvaluateDetails(Message.obtain(EvaluationAgentActivity.this, "msg"), "" + page, allianceBusinessId);
            }
        });
    }

    private void setData() {
        // The indicator is finished before the views change, which stops whichever gesture started
        // this request. Both states are checked because only the current state tells which one is
        // active.
        if (evaluation_agent_srl.getState() == RefreshState.Refreshing) {
            evaluation_agent_srl.finishRefresh();
        }
        if (evaluation_agent_srl.getState() == RefreshState.Loading) {
            evaluation_agent_srl.finishLoadMore();
        }
        // An absent or empty agent id means there is no agent, so placeholder text replaces the
        // name. The same rule applies to the supervisor below and to the checks in onClick.
        if (franchiseeEvaluateDetailsBean.getAgentId() == null || franchiseeEvaluateDetailsBean.getAgentId().equals("")) {
            evaluation_agent_agent_name_tv.setText("暂无代理商");
        } else {
            evaluation_agent_agent_name_tv.setText(franchiseeEvaluateDetailsBean.getAgentName());
        }
        if (franchiseeEvaluateDetailsBean.getSupervisorId() == null || franchiseeEvaluateDetailsBean.getSupervisorId().equals("")) {
            evaluation_agent_supervision_name_tv.setText("暂无督导");
        } else {
            evaluation_agent_supervision_name_tv.setText(franchiseeEvaluateDetailsBean.getSupervisorName());
        }
        // Glide shows the default head image while the picture loads, and also if the URL is null
        // or the load fails.
        Glide.with(this)
                .load(franchiseeEvaluateDetailsBean.getAgentImg())
                .apply(new RequestOptions()
                        .error(R.mipmap.img_head)
                        .placeholder(R.mipmap.img_head)
                )
                .into(evaluation_agent_agent_name_iv);
        Glide.with(this)
                .load(franchiseeEvaluateDetailsBean.getSupervisorImg())
                .apply(new RequestOptions()
                        .error(R.mipmap.img_head)
                        .placeholder(R.mipmap.img_head)
                )
                .into(evaluation_agent_supervision_name_iv);
        // Page 1 comes from a first load, a refresh or a restart, so the old rows are dropped
        // before the new ones are appended.
        if (page == 1) {
            mData.clear();
        }
        // Example: pages 1 and 2 are loaded, load-more sets page to 3, and page 3 returns no rows.
        // page drops back to 2, so the next load-more asks for page 3 again. Page 1 is never
        // decremented, so page stays at least 1.
        if (franchiseeEvaluateDetailsBean.getEvaluateDetails() == null || franchiseeEvaluateDetailsBean.getEvaluateDetails().size() == 0) {
            if (page != 1) {
                page--;
            }
        }
        // A null list is skipped so that addAll does not throw. The adapter is still notified, so
        // a cleared page-1 list shows as empty.
        if (franchiseeEvaluateDetailsBean.getEvaluateDetails() != null) {
            mData.addAll(franchiseeEvaluateDetailsBean.getEvaluateDetails());
        }
        evaluationSupervisionAdapter.notifyDataSetChanged();
    }


    @Override
    public EvaluationAgentPresenter obtainPresenter() {
        return new EvaluationAgentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the details bean and what 1 the explanation bean. Any other value is
        // ignored.
        switch (message.what) {
            case 0:
                franchiseeEvaluateDetailsBean = (FranchiseeEvaluateDetailsBean) message.obj;
                setData();
                break;
            case 1:
                // getContent must not return null, because replaceAll is called on it directly.
                AnnouncementBean bean = (AnnouncementBean) message.obj;
                // Entities are unescaped by hand before wrapping. "&amp;" is dropped first, which
                // is why a bare "nbsp;" is also replaced: "&amp;nbsp;" becomes "nbsp;" and then "
                // ". The spaced forms "& lt;" and " gt;" also map to angle brackets.
                String htmlData = SystemManager.getHtmlData(bean.getContent().replaceAll("&amp;", "")
                        .replaceAll("&quot;", "\"")
                        .replaceAll("& lt;", "<")
                        .replaceAll("&lt;", "<")
                        .replaceAll("& gt;", ">")
                        .replaceAll("&gt;", ">")
                        .replaceAll(" gt;", ">")
                        .replaceAll(" lt;", "<")
                        .replaceAll("&nbsp;", " ")
                        .replaceAll("nbsp;", " "));
                // With a null base URL and utf-8 encoding, the wrapped HTML loads as a standalone
                // page in the web view.
                evaluation_agent_description_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evaluation_agent_tv:
                // A tap before the details arrive, or when there is no agent, only shows a notice.
                if (franchiseeEvaluateDetailsBean == null || franchiseeEvaluateDetailsBean.getAgentId() == null || franchiseeEvaluateDetailsBean.getAgentId().equals("")) {
                    ArtUtils.makeText(this, "暂无代理商");
                } else {
                    // type "0" marks the agent and type "1" the supervisor for EvaluationActivity.
                    // Both pass the franchisee as the evaluator, with evaluatorStatus "0".
                    startActivity(new Intent(this, EvaluationActivity.class)
                            .putExtra("beEvaluatedId", franchiseeEvaluateDetailsBean.getAgentId())
                            .putExtra("name", franchiseeEvaluateDetailsBean.getAgentName())
                            .putExtra("valuatorId", allianceBusinessId)
                            .putExtra("evaluatorStatus", "0")
                            .putExtra("type", "0")
                    );
                }
                break;
            case R.id.evaluation_supervision_tv:
                if (franchiseeEvaluateDetailsBean == null || franchiseeEvaluateDetailsBean.getSupervisorId() == null || franchiseeEvaluateDetailsBean.getSupervisorId().equals("")) {
                    ArtUtils.makeText(this, "暂无督导");
                } else {
                    startActivity(new Intent(this, EvaluationActivity.class)
                            .putExtra("beEvaluatedId", franchiseeEvaluateDetailsBean.getSupervisorId())
                            .putExtra("name", franchiseeEvaluateDetailsBean.getSupervisorName())
                            .putExtra("valuatorId", allianceBusinessId)
                            .putExtra("evaluatorStatus", "0")
                            .putExtra("type", "1")
                    );
                }
                break;
            case R.id.title_back_img:
                finish();
                break;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example after EvaluationActivity finishes, reloads page
        // 1 and the explanation so that a new evaluation shows up. Setting page to 1 also makes
        // setData clear the old rows.
        page = 1;
        mPresenter.getEvaluateDetails(Message.obtain(EvaluationAgentActivity.this, "msg"), "" + page, allianceBusinessId);
        mPresenter.getExplain(Message.obtain(EvaluationAgentActivity.this, "msg"), "19");
    }
}
