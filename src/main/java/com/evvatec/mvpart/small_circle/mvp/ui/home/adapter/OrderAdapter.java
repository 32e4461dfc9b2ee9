/*
 * Lists MessagesBean items in item_order rows. OrderItemHolder binds each row and receives the
 * stored context.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.OrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class OrderAdapter extends DefaultAdapter<MessagesBean> {
    private Context mContext;

    public OrderAdapter(List<MessagesBean> infos, Context context){
        super(infos);
        // The same bean type also drives MessageAdapter, ReviewAdapter and RewardAdapter; only the
        // holder and layout differ.
        mContext=context;
    }


    @Override
    public BaseHolder<MessagesBean> getHolder(View v, int viewType) {
        return new OrderItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_order;
    }
}
