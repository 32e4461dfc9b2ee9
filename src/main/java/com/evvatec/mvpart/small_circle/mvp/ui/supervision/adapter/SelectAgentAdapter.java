/*
 * Adapter over the same AgentDetailsBean rows as ManageAgentAdaoter, but for picking agents. Each
 * row inflates item_selector_agent and is filled by SelectAgentItemHolder, which shows only a name
 * and a checked state; all rows share one layout.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.holder.SelectAgentItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class SelectAgentAdapter extends DefaultAdapter<ManageAgentBean.AgentDetailsBean> {
    public SelectAgentAdapter(List<ManageAgentBean.AgentDetailsBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ManageAgentBean.AgentDetailsBean> getHolder(View v, int viewType) {
        return new SelectAgentItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_selector_agent;
    }
}
