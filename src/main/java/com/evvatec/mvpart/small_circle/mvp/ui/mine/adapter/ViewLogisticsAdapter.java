/*
 * Shows WuLiuBean entries through MVPArt's DefaultAdapter. The base class inflates
 * item_view_logistics for every row and wraps it in a ViewLogisticsItemHolder, which binds each
 * entry without needing a context.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WuLiuBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.ViewLogisticsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ViewLogisticsAdapter extends DefaultAdapter<WuLiuBean> {

    public ViewLogisticsAdapter(List<WuLiuBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<WuLiuBean> getHolder(View v, int viewType) {
        // viewType is ignored, so all rows share one holder class.
        return new ViewLogisticsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_view_logistics;
    }

}
