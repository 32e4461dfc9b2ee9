/*
 * Shows one evaluation entry. setData writes the evaluation content and the service time, and
 * labels the evaluator's name with a role picked by the bean's type code.
 * EvaluationSupervisionItemHolder_ViewBinding fills the three TextView fields before setData is
 * used.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeEvaluateDetailsBean;

import me.jessyan.art.base.BaseHolder;

public class EvaluationSupervisionItemHolder extends BaseHolder<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> {
    @BindView(R.id.item_evaluation_supervision_content_tv)
    TextView item_evaluation_supervision_content_tv;
    @BindView(R.id.item_evaluation_supervision_identity_tv)
    TextView item_evaluation_supervision_identity_tv;
    @BindView(R.id.item_evaluation_supervision_time_tv)
    TextView item_evaluation_supervision_time_tv;

    public EvaluationSupervisionItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails data, int position) {
        item_evaluation_supervision_content_tv.setText(data.getEvaluationContent());
        // Type "0" appends the agent suffix, "1" the supervisor suffix and "2" the area business
        // manager suffix; for example, type "1" turns name X into "X(督导)". A switch on a String
        // calls equals on it, so a null type throws NullPointerException.
        switch (data.getType()){
            case "0":
                item_evaluation_supervision_identity_tv.setText(data.getName()+"(代理商)");
                break;
            case "1":
                item_evaluation_supervision_identity_tv.setText(data.getName()+"(督导)");
                break;
            case "2":
                item_evaluation_supervision_identity_tv.setText(data.getName()+"(片区业务经理)");
                break;
        }
        item_evaluation_supervision_time_tv.setText(data.getServiceTime());
    }
}
