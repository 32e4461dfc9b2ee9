/*
 * Shows the agents one person is currently responsible for, and the person is picked by whichever
 * ID extras the starting intent carries. initData reads four optional ids. For each non-empty id
 * it asks the presenter for agent data, passing a Message aimed back at this view. Replies arrive
 * in handleMessage, which stores the bean and calls setData to fill the count label and the list
 * behind the RecyclerView adapter. The back arrow closes the screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity;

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
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.supervision.ManageAgentPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.adapter.ManageAgentAdaoter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

/**
 * 当前负责的代理商
 */
public class ManageAgentActivity extends BaseActivity<ManageAgentPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.manage_agent_number_tv)
    TextView manage_agent_number_tv;
    @BindView(R.id.manage_agent_rv)
    RecyclerView manage_agent_rv;

    /**
     * Backing list for the adapter; setData clears and refills this same object rather than
     * assigning a new list.
     */
    private List<ManageAgentBean.AgentDetailsBean> mData = new ArrayList<>();
    private ManageAgentBean manageAgentBean;
    private ManageAgentAdaoter manageAgentAdaoter;

    /**
     * These ids start empty, but initData overwrites them with getStringExtra, which gives null
     * when an extra is absent, so the later checks test for both null and empty.
     */
    private String supervisorId = ""; //监督人
    private String newRoleId = ""; //新身份
    private String otherRoleUserId = "";

    private String regionalManagerId = "";  //区域经理

    @Override
    public void initData(Bundle savedInstanceState) {
        supervisorId = getIntent().getStringExtra("supervisorId");
        newRoleId = getIntent().getStringExtra("newRoleId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");
        title_center_text.setText("当前负责的代理商");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(manage_agent_rv, new LinearLayoutManager(this));

        // The four checks are independent, so an intent carrying two ids sends two requests, and
        // each reply handled in handleMessage replaces what the previous one showed.
        if (supervisorId != null && !supervisorId.equals("")) {
            mPresenter.getManageAgent(Message.obtain(this, "msg"), supervisorId);
        }
        if (newRoleId != null && !newRoleId.equals("")) {
            mPresenter.getManageAgentNewRole(Message.obtain(this, "msg"), newRoleId);
        }
        if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
            mPresenter.getManageAgentOtherRole(Message.obtain(this, "msg"), otherRoleUserId);
        }
        if (regionalManagerId != null && !regionalManagerId.equals("")) {
            mPresenter.getManageAgentRegionalManager(Message.obtain(this, "msg"), regionalManagerId);
        }
        manageAgentAdaoter = new ManageAgentAdaoter(mData);
        manage_agent_rv.setAdapter(manageAgentAdaoter);

        initListener();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_manage_agent;
    }


    private void initListener() {
        title_back_img.setOnClickListener(this);
    }


    /**
     * Needs manageAgentBean to be set; handleMessage assigns it just before calling here. Shows
     * the count, replaces the list contents and then notifies the adapter so every row is redrawn.
     */
    private void setData() {
        manage_agent_number_tv.setText(manageAgentBean.getAgentNum());
        mData.clear();
        mData.addAll(manageAgentBean.getAgentDetails());
        manageAgentAdaoter.notifyDataSetChanged();
    }


    @Override
    public ManageAgentPresenter obtainPresenter() {
        // Creates the presenter from the application-level component obtained through this
        // context.
        return new ManageAgentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    /**
     * The loading hooks are empty, so no progress indicator appears while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it in a snackbar.
        checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        // Only what == 0 is handled, and its obj is cast to ManageAgentBean, so a different
        // payload under that code would throw ClassCastException; other codes are ignored.
        switch (message.what) {
            case 0:
                manageAgentBean = (ManageAgentBean) message.obj;
                setData();

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow registered in initListener is handled here; it finishes the
        // activity.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

}
