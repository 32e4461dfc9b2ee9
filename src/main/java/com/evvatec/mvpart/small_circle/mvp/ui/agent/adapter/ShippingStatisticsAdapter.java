/*
 * Lists CumulativeSalesBean items, each bound to a row by a ShippingStatisticsItemHolder that gets
 * the Context passed in as the constructor's context argument; one layout serves all rows.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CumulativeSalesBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.holder.ShippingStatisticsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  累计销售
 */

public class ShippingStatisticsAdapter extends DefaultAdapter<CumulativeSalesBean> {

    private Context mContext;
    public ShippingStatisticsAdapter(List<CumulativeSalesBean> infos,Context context) {
        super(infos);
        this.mContext=context;
    }

    @Override
    public BaseHolder<CumulativeSalesBean> getHolder(View v, int viewType) {

        // Called for each inflated row view; the holder does the per-item binding.
        return new ShippingStatisticsItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is not consulted, so every sales row shares this layout.
        return R.layout.item_shipping_statistics;
    }
}
