/*
 * Shows TotalAllianceBusinessBean entries in a list. The Context given to the constructor is kept
 * and passed into every FranchiseesNumberItemHolder, which binds each entry to a row inflated from
 * a single layout.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.holder.FranchiseesNumberItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 加盟商数量统计
 */

public class FranchiseesNumberAdapter extends DefaultAdapter<TotalAllianceBusinessBean> {
    /**
     * Set only in the constructor and never reassigned here.
     */
    private Context mContext;
    public FranchiseesNumberAdapter(List<TotalAllianceBusinessBean> infos, Context mContext) {
        super(infos);
        this.mContext= mContext;
    }

    @Override
    public BaseHolder<TotalAllianceBusinessBean> getHolder(View v, int viewType) {
        return new  FranchiseesNumberItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout is returned for every viewType, as this adapter has one row kind.
        return R.layout.item_franchisees_number;
    }
}
