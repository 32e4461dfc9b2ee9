/*
 * Feeds VipNumberDetailsBean items to the list in MembersSoldNumberFragment, binding each one
 * through a MembersSoldNumberItemHolder that is given the Context stored at construction.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipNumberDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.holder.MembersSoldNumberItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  会员卖出数量
 */

public class MembersSoldNumberAdapter  extends DefaultAdapter<VipNumberDetailsBean> {

    private Context mContext;
    public MembersSoldNumberAdapter(List<VipNumberDetailsBean> infos,Context mContext) {
        super(infos);
        this.mContext=mContext;
    }

    @Override
    public BaseHolder<VipNumberDetailsBean> getHolder(View v, int viewType) {
        return new MembersSoldNumberItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Returns the same row layout that CumulativeIncomeAdapter uses, so
        // MembersSoldNumberItemHolder finds its views in that layout and a change to it affects
        // both lists.
        return R.layout.item_cumulative_income;
    }
}
