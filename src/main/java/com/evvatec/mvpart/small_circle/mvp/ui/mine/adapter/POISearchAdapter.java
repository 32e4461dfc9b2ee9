/*
 * Lists Baidu Map PoiInfo search results through MVPArt's DefaultAdapter. Each inflated
 * item_poi_search view is wrapped in a POISearchItemHolder, which binds the result and gets no
 * context from this adapter.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.POISearchItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class POISearchAdapter extends DefaultAdapter<PoiInfo> {

    public POISearchAdapter(List<PoiInfo> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<PoiInfo> getHolder(View v, int viewType) {
        // The same holder class is used whatever the view type.
        return new POISearchItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_poi_search;
    }
}
