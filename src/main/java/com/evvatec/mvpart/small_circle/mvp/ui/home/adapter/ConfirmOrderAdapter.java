/*
 * Lists ShoppingCartBean entries, one item_confirm_order row each. A ConfirmOrderItemHolder binds
 * each row and receives the context stored by the constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.ConfirmOrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ConfirmOrderAdapter extends DefaultAdapter<ShoppingCartBean> {
    private Context mContext;
    public ConfirmOrderAdapter(List<ShoppingCartBean> infos, Context context){
        super(infos);
        // The adapter keeps this context only to hand it to each holder created in getHolder; it
        // does not use it otherwise.
        mContext = context;
    }

    @Override
    public BaseHolder<ShoppingCartBean> getHolder(View v, int viewType) {
        return new ConfirmOrderItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_confirm_order;
    }
}
