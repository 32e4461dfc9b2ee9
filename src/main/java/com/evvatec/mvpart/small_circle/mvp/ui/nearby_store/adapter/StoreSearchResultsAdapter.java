/*
 * Binds AllianceBusinessBean store search results to RecyclerView rows built from
 * item_store_search_results. Each row is filled by a StoreSearchResultsItemHolder that gets the
 * Context passed in here for image loading.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.holder.StoreSearchResultsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class StoreSearchResultsAdapter extends DefaultAdapter<AllianceBusinessBean> {

    /**
     * Kept only to hand to each new holder; the adapter itself never uses it.
     */
    private Context mContext;
    public StoreSearchResultsAdapter(List<AllianceBusinessBean> infos,Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @Override
    public BaseHolder<AllianceBusinessBean> getHolder(View v, int viewType) {
        return new StoreSearchResultsItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_store_search_results;
    }
}
