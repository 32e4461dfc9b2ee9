/*
 * Lists CollectCouponsBean items using the item_coupon_unused row layout. Unlike most sibling
 * adapters it takes no context, so CollectCouponsItemHolder is built from the row view alone.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectCouponsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.CollectCouponsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CollectCouponsAdapter extends DefaultAdapter<CollectCouponsBean> {
    public CollectCouponsAdapter(List<CollectCouponsBean> infos){
        super(infos);
    }

    @Override
    public BaseHolder<CollectCouponsBean> getHolder(View v, int viewType) {
        return new CollectCouponsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // This layout is returned for every viewType, so all coupon rows look alike.
        return R.layout.item_coupon_unused;
    }
}
