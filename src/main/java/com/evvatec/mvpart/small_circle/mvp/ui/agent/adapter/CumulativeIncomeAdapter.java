/*
 * Backs a list of TotalEarningsBean rows: every row is inflated from one fixed layout and bound by
 * a CumulativeIncomeItemHolder that also receives the Context given at construction.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.holder.CumulativeIncomeItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 累计收益列表
 */
public class CumulativeIncomeAdapter extends DefaultAdapter<TotalEarningsBean> {

    /**
     * Set once in the constructor and passed unchanged to every holder this adapter creates.
     */
    private Context mContext;
    public CumulativeIncomeAdapter(List<TotalEarningsBean> infos, Context mContext) {
        super(infos);
        this.mContext= mContext;
    }

    @Override
    public BaseHolder<TotalEarningsBean> getHolder(View v, int viewType) {
      return new CumulativeIncomeItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row uses this one layout.
        return R.layout.item_cumulative_income;
    }
}
