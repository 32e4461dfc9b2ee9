/*
 * Lists DayEarningsBean items, each row built from one layout and bound by a TodayIncomeItemHolder
 * that is handed the Context kept from the constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DayEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.holder.TodayIncomeItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  今天的收益
 */

public class TodayIncomeAdapter extends DefaultAdapter<DayEarningsBean> {
    /**
     * Assigned once in the constructor and then only passed to holders.
     */
    private Context mContext;
    public TodayIncomeAdapter(List<DayEarningsBean> infos,Context mContext) {
        super(infos);
        this.mContext= mContext;

    }

    @Override
    public BaseHolder<DayEarningsBean> getHolder(View v, int viewType) {
        return new TodayIncomeItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored; all rows use this layout.
        return R.layout.item_today_income;
    }
}
