/*
 * List adapter for the service-package tab of the cart. It matches the goods-tab adapter, except
 * that rows are bound by ShoppingCartServiceItemHolder with a ShoppingCartServicePresenter. It
 * uses the same row layout as the goods tab, item_shopping_cart_child.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.shopping_cart.ShoppingCartServicePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.holder.ShoppingCartServiceItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 购物车服务套餐adapter
 */
public class ShoppingCartServiceAdapter extends DefaultAdapter<ShoppingCartBean> {
    /**
     * Kept only so it can be passed to each holder, together with the presenter.
     */
    private Context mContext;
    private ShoppingCartServicePresenter mPresenter;

    public ShoppingCartServiceAdapter(List<ShoppingCartBean> infos,
                                      Context mContext, ShoppingCartServicePresenter presenter) {
        super(infos);
        this.mContext = mContext;
        this.mPresenter = presenter;
    }

    @Override
    public BaseHolder<ShoppingCartBean> getHolder(View v, int viewType) {
        // Called for each new row view; every row gets the same context and presenter instance.
        return new ShoppingCartServiceItemHolder(v, mContext, mPresenter);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The layout is the same for every viewType, and it is the same one the goods-tab adapter
        // uses.
        return R.layout.item_shopping_cart_child;
    }
}
