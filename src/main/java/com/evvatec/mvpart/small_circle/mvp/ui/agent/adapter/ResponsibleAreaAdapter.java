/*
 * Lists CityBean items; every row is inflated from one layout and bound by a
 * ResponsibleAreaItemHolder that receives the Context stored at construction.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CityBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.holder.ResponsibleAreaItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  负责区域
 */

public class ResponsibleAreaAdapter extends DefaultAdapter<CityBean> {

    /**
     * Kept only so that each new holder can be given it.
     */
    private Context mContext;
    public ResponsibleAreaAdapter(List<CityBean> infos,Context mContext) {
        super(infos);
        this.mContext= mContext;
    }

    @Override
    public BaseHolder<CityBean> getHolder(View v, int viewType) {
        return new ResponsibleAreaItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so the list has a single row kind.
        return R.layout.item_responsible_area;
    }
}
