/*
 * Adapter for search-history strings. DefaultAdapter keeps the list, and this subclass supplies
 * the row layout and a SearchRecordItemHolder for each row.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.SearchRecordItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * Search-history rows; each row's delete icon posts "delHistory" with its position.
 */
public class SearchRecordAdapter extends DefaultAdapter<String> {

    public SearchRecordAdapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        // Ignores viewType, so all rows share one holder class and the one layout below.
        return new SearchRecordItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_record;
    }
}
