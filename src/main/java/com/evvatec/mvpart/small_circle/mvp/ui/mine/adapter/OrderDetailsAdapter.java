/*
 * Displays OrderDetailsBean rows through MVPArt's DefaultAdapter. The base class inflates the
 * item_confirm_order layout for each row and wraps it with getHolder. OrderDetailsItemHolder fills
 * in the fields using the context passed in here.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.OrderDetailsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class OrderDetailsAdapter extends DefaultAdapter<OrderDetailsBean> {
    private Context mContext;

    public OrderDetailsAdapter(List<OrderDetailsBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<OrderDetailsBean> getHolder(View v, int viewType) {
        // viewType is ignored, so one holder type covers every row.
        return new OrderDetailsItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_confirm_order;
    }

}
