/*
 * Supplies the nearby store list: the base adapter keeps the AllianceBusinessBean list, every row
 * inflates item_nearby_store regardless of view type, and each row is bound by a
 * NearbyStoreItemHolder built with the stored context.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.ui.main.holder.NearbyStoreItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 附近门店
 */
public class NearbyStoreAdapter extends DefaultAdapter<AllianceBusinessBean> {
    private Context mContext;

    /**
     * The list goes straight to the base adapter; the context is only kept so it can be passed to
     * each holder.
     */
    public NearbyStoreAdapter(List<AllianceBusinessBean> infos, Context con) {
        super(infos);
        mContext = con;
    }

    @Override
    public BaseHolder<AllianceBusinessBean> getHolder(View v, int viewType) {
        return new NearbyStoreItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_nearby_store;
    }
}
