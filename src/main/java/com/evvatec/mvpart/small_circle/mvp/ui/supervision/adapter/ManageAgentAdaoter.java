/*
 * Adapter for the agents of a ManageAgentBean, one AgentDetailsBean per row; it inflates
 * item_manage_agent and fills each row with a ManageAgentItemHolder. The view type argument is
 * never consulted, so every row uses the same layout and holder.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.holder.ManageAgentItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ManageAgentAdaoter extends DefaultAdapter<ManageAgentBean.AgentDetailsBean> {
    public ManageAgentAdaoter(List<ManageAgentBean.AgentDetailsBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ManageAgentBean.AgentDetailsBean> getHolder(View v, int viewType) {
        return new ManageAgentItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_manage_agent;
    }
}
