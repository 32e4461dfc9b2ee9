/*
 * Shows the evaluations a user has received in a paged pull-to-refresh list, with an HTML
 * explanation text above it. initData reads id extras from the Intent. For each of four ids that
 * is non-empty, it asks the presenter for page 1 of that role's evaluations and, for three of
 * those roles, for an explanation under a code string. Replies come back through handleMessage. A
 * message with what 0 carries an EvaluateDetailsBena that setData merges into mData, and what 1
 * carries an AnnouncementBean that is rendered into the WebView. The page field is shared by the
 * refresh listener, setData and showMessage: load-more moves it forward, and an empty or failed
 * page moves it back.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluateAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluateDetailsBena;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.ReceivedEvaluationPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.ReceivedEvaluationAdaoter;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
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

public class ReceivedEvaluationActivity extends BaseActivity<ReceivedEvaluationPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.received_evaluation_srl)
    SmartRefreshLayout received_evaluation_srl;
    @BindView(R.id.received_evaluation_number_tv)
    TextView received_evaluation_number_tv;
    @BindView(R.id.received_evaluation_description_web)
    WebView received_evaluation_description_web;
    @BindView(R.id.received_evaluation_rv)
    RecyclerView received_evaluation_rv;
    /**
     * Built over mData itself, so edits to mData appear only after notifyDataSetChanged is called.
     */
    private ReceivedEvaluationAdaoter receivedEvaluationAdaoter;
    /**
     * Latest page result, assigned in handleMessage just before setData reads it.
     */
    private EvaluateDetailsBena evaluateDetailsBena;
    /**
     * Backing list shared with the adapter. A page-1 result replaces its contents and later pages
     * are appended.
     */
    private List<EvaluateAgentBean> mData = new ArrayList<>();
    /**
     * These "" defaults are overwritten in initData by getStringExtra, which returns null for an
     * absent extra, so every use checks both null and empty.
     */
    private String agentId = "";
    private String supervisorId = "";
    private String newRoleId = "";
    private String otherRoleUserId = "";
    private String regionalManagerId = "";
    /**
     * One-based page number, sent to the presenter as a string such as "2".
     */
    private int page = 1;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_received_evaluation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        agentId = getIntent().getStringExtra("agentId");
        supervisorId = getIntent().getStringExtra("supervisorId");
        newRoleId = getIntent().getStringExtra("newRoleId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");
        title_center_text.setText("收到的评价");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(received_evaluation_rv, new LinearLayoutManager(this));
        receivedEvaluationAdaoter = new ReceivedEvaluationAdaoter(mData);
        received_evaluation_rv.setAdapter(receivedEvaluationAdaoter);
        // Each id is tested on its own, so if several extras are set, every matching request is
        // sent and all replies arrive through the same handleMessage. The codes "20", "21" and
        // "22" go with agent, supervisor and regional manager; newRoleId requests no explanation.
        if (agentId != null && !agentId.equals("")) {
            mPresenter.getEvaluateDetails(Message.obtain(this, "msg"), agentId, "" + page);
            mPresenter.getExplain(Message.obtain(this, "msg"), "20");
        }
        if (supervisorId != null && !supervisorId.equals("")) {
            mPresenter.getEvaluateDetailsSupervisor(Message.obtain(this, "msg"), supervisorId, "" + page);
            mPresenter.getExplain(Message.obtain(this, "msg"), "21");
        }
        if (newRoleId != null && !newRoleId.equals("")) {
            mPresenter.getEvaluateDetailsNewRole(Message.obtain(this, "msg"), newRoleId, "" + page);
        }
        if (regionalManagerId != null && !regionalManagerId.equals("")) {
            mPresenter.getEvaluateDetailsRegionalManager(Message.obtain(this, "msg"), regionalManagerId, "" + page);
            mPresenter.getExplain(Message.obtain(this, "msg"), "22");
        }
        // Refresh and load-more requests reuse the same four id checks as the initial load.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        received_evaluation_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the requests so they ask for the next page; from page 1 this
                // sends "2". setData or showMessage roll it back if that page turns out empty or
                // fails.
                page = page + 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getEvaluateDetails(Message.obtain(ReceivedEvaluationActivity.this, "msg"), agentId, "" + page);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getEvaluateDetailsSupervisor(Message.obtain(ReceivedEvaluationActivity.this, "msg"), supervisorId, "" + page);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getEvaluateDetailsNewRole(Message.obtain(ReceivedEvaluationActivity.this, "msg"), newRoleId, "" + page);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getEvaluateDetailsRegionalManager(Message.obtain(ReceivedEvaluationActivity.this, "msg"), regionalManagerId, "" + page);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear mData when the reply arrives, instead of
                // appending to the old rows.
                page = 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getEvaluateDetails(Message.obtain(ReceivedEvaluationActivity.this, "msg"), agentId, "" + page);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getEvaluateDetailsSupervisor(Message.obtain(ReceivedEvaluationActivity.this, "msg"), supervisorId, "" + page);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getEvaluateDetailsNewRole(Message.obtain(ReceivedEvaluationActivity.this, "msg"), newRoleId, "" + page);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getEvaluateDetailsRegionalManager(Message.obtain(ReceivedEvaluationActivity.this, "msg"), regionalManagerId, "" + page);
                }
            }
        });

    }

    /**
     * Applies evaluateDetailsBena to the header count and the list; it must run only after
     * handleMessage has set that field.
     */
    private void setData() {
        received_evaluation_number_tv.setText(evaluateDetailsBena.getEvaluateNumber());
        if (page == 1) {
            mData.clear();
        }
        // An empty page beyond the first undoes onLoadMore's increment, so the next load-more
        // retries the same number. For example, page 3 empty sets page to 2, and the next
        // load-more asks for "3" again.
        if (evaluateDetailsBena.getEvaluateDetails().getRecords() == null || evaluateDetailsBena.getEvaluateDetails().getRecords().size() == 0) {
            if (page != 1) {
                page = page - 1;
            }
        }
        // Null records leave the list unchanged; an empty list adds nothing.
        if (evaluateDetailsBena.getEvaluateDetails().getRecords() != null) {
            mData.addAll(evaluateDetailsBena.getEvaluateDetails().getRecords());
        }
        receivedEvaluationAdaoter.notifyDataSetChanged();
    }

    @Override
    public ReceivedEvaluationPresenter obtainPresenter() {
        return new ReceivedEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A failure during load-more rolls the page back just as an empty result does. During a
        // refresh, page is already 1, so only the indicator needs stopping.
        if (received_evaluation_srl.getState() == RefreshState.Loading) {
            if (page != 1) {
                page = page - 1;
            }
            received_evaluation_srl.finishLoadMore();
        }
        if (received_evaluation_srl.getState() == RefreshState.Refreshing) {
            received_evaluation_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Both states are checked because this reply may answer either a refresh or a
                // load-more, and the indicator must stop before the data is applied.
                if (received_evaluation_srl.getState() == RefreshState.Loading) {
                    received_evaluation_srl.finishLoadMore();
                }
                if (received_evaluation_srl.getState() == RefreshState.Refreshing) {
                    received_evaluation_srl.finishRefresh();
                }
                evaluateDetailsBena = (EvaluateDetailsBena) message.obj;
                setData();
                break;
            case 1:
                // The order of replacements matters. "& lt;" and "&lt;" must go before " lt;", and
                // "&nbsp;" before "nbsp;". Otherwise the shorter pattern would match inside the
                // longer one and leave a stray "&". The patterns contain no regex metacharacters,
                // so replaceAll matches them literally.
                String content = ((AnnouncementBean) message.obj).getContent().replaceAll("&amp;", "").replaceAll("&quot;", "\"")
                        .replaceAll("& lt;", "<").replaceAll("&lt;", "<")
                        .replaceAll("& gt;", ">").replaceAll("&gt;", ">")
                        .replaceAll(" gt;", ">").replaceAll(" lt;", "<")
                        .replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
                String htmlData = SystemManager.getHtmlData(content);
                // With a null base URL the WebView uses about:blank, so relative links in the
                // content have nothing to resolve against.
                received_evaluation_description_web.loadDataWithBaseURL(null, htmlData + "", "text/html", "utf-8", null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
