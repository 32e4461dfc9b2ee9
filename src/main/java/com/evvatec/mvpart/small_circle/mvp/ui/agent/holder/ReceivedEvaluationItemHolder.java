/*
 * Shows one EvaluateAgentBean per row, and only its service time, in a view field that ButterKnife
 * fills before setData runs.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluateAgentBean;

import me.jessyan.art.base.BaseHolder;

public class ReceivedEvaluationItemHolder extends BaseHolder<EvaluateAgentBean> {
    @BindView(R.id.item_received_evaluation_time_tv)
    TextView item_received_evaluation_time_tv;

    public ReceivedEvaluationItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(EvaluateAgentBean data, int position) {
        // data must be non-null; no other bean field reaches this row.
        item_received_evaluation_time_tv.setText(data.getServiceTime());
    }


}
