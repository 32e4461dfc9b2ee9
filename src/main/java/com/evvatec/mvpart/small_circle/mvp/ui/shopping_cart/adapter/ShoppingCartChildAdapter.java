/*
 * List adapter for the goods tab of the cart. Each row inflates item_shopping_cart_child and is
 * bound by a ShoppingCartChildItemHolder, which receives the context and presenter passed in here
 * so that actions on a row can reach the presenter.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.shopping_cart.ShoppingCartChildPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.holder.ShoppingCartChildItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ShoppingCartChildAdapter extends DefaultAdapter<ShoppingCartBean> {
    /**
     * Kept only so it can be handed to each holder.
     */
    private Context mContext;
    private ShoppingCartChildPresenter mPresenter;

    public ShoppingCartChildAdapter(List<ShoppingCartBean> infos,
                                    Context mContext, ShoppingCartChildPresenter presenter) {
        super(infos);
        this.mContext = mContext;
        this.mPresenter = presenter;
    }

    @Override
    public BaseHolder<ShoppingCartBean> getHolder(View v, int viewType) {
        // Called for each new row view; every holder shares the same context and presenter.
        return new ShoppingCartChildItemHolder(v, mContext, mPresenter);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so all rows use one layout.
        return R.layout.item_shopping_cart_child;
    }
}
