/*
 * Lists DistrictsBean entries with one row layout; each row view is wrapped in an
 * ItemAreaItemHolder that gets no Context, so the holder must work from the view alone.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DistrictsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.holder.ItemAreaItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 管辖的区域
 */

public class ItemAreaAdapter extends DefaultAdapter<DistrictsBean> {
    public ItemAreaAdapter(List<DistrictsBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<DistrictsBean> getHolder(View v, int viewType) {
       return  new ItemAreaItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored; every district row has the same layout.
        return R.layout.item_item_area;
    }
}
