/*
 * Shows one logistics entry in a list row, with its tracking text in one label and its date in the
 * other.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WuLiuBean;

import me.jessyan.art.base.BaseHolder;

public class ViewLogisticsItemHolder extends BaseHolder<WuLiuBean> {

    @BindView(R.id.item_view_logistics_context_tv)
    TextView item_view_logistics_context_tv;

    @BindView(R.id.item_view_logistics_ftime_tv)
    TextView item_view_logistics_ftime_tv;
    public ViewLogisticsItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * Both labels are overwritten on every bind, so a recycled row keeps nothing from an earlier
     * entry.
     */
    @Override
    public void setData(WuLiuBean data, int position) {
        item_view_logistics_context_tv.setText(data.getLogisticsInfo());
        item_view_logistics_ftime_tv.setText(data.getDate());
    }
}
