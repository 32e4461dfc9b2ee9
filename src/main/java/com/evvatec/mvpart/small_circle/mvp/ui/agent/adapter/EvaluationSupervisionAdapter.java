/*
 * Lists FranchiseeEvaluateDetails items, the nested type of FranchiseeEvaluateDetailsBean, one row
 * each; every row gets a new EvaluationSupervisionItemHolder built from the view alone, with no
 * Context, and the same layout serves every view type.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.holder.EvaluationSupervisionItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  指标详情
 */

public class EvaluationSupervisionAdapter extends DefaultAdapter<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> {

    public EvaluationSupervisionAdapter(List<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> getHolder(View v, int viewType) {
        // Called for each inflated row view; the holder then does the binding of each item shown
        // in it.
        return new EvaluationSupervisionItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_evaluation_supervision;
    }
}
