/*
 * Lists EvaluateAgentBean items through ReceivedEvaluationItemHolder rows built from the view
 * alone, with one layout for every view type.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluateAgentBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.holder.ReceivedEvaluationItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 收到的评价
 */
public class ReceivedEvaluationAdaoter extends DefaultAdapter<EvaluateAgentBean> {

    public ReceivedEvaluationAdaoter(List<EvaluateAgentBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<EvaluateAgentBean> getHolder(View v, int viewType) {
        // A holder is made per inflated view, not per item; RecyclerView rebinds the same holder
        // to other items as rows scroll.
        return new ReceivedEvaluationItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_received_evaluation;
    }
}
