/*
 * Displays OrderBean rows through MVPArt's DefaultAdapter using the item_product_order layout.
 * ServiceOrderAdapter uses the same layout. Each ProductOrderItemHolder is built with the shared
 * context and the single ProductOrderPresenter given to the constructor, so all rows hold the same
 * presenter instance.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ProductOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.ProductOrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ProductOrderAdapter extends DefaultAdapter<OrderBean> {
    private Context mContext;
    /**
     * Kept only to pass into each holder. The adapter itself never calls it.
     */
    private ProductOrderPresenter mPresenter;

    public ProductOrderAdapter(List<OrderBean> infos, Context context, ProductOrderPresenter presenter) {
        super(infos);
        mContext = context;
        mPresenter = presenter;
    }
    @Override
    public BaseHolder<OrderBean> getHolder(View v, int viewType) {
        // viewType is ignored, and every holder gets the same context and presenter references.
        return new ProductOrderItemHolder(v, mContext,mPresenter);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_order;
    }
}
