/*
 * Displays OrderBean rows through MVPArt's DefaultAdapter, using the same item_product_order
 * layout as ProductOrderAdapter but a different holder. Each ServiceOrderItemHolder is built with
 * the shared context and the single ServiceOrderPresenter passed to the constructor, so every row
 * holds the same presenter.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ServiceOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.ServiceOrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ServiceOrderAdapter extends DefaultAdapter<OrderBean> {
    private Context mContext;
    /**
     * Stored only to hand to each holder. This adapter makes no calls on it.
     */
    private ServiceOrderPresenter mPresenter;

    public ServiceOrderAdapter(List<OrderBean> infos, Context context, ServiceOrderPresenter presenter) {
        super(infos);
        mContext = context;
        mPresenter = presenter;
    }
    @Override
    public BaseHolder<OrderBean> getHolder(View v, int viewType) {
        return new ServiceOrderItemHolder(v, mContext,mPresenter);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The layout is shared with ProductOrderAdapter, so changes to it affect both order lists.
        return R.layout.item_product_order;
    }
}
