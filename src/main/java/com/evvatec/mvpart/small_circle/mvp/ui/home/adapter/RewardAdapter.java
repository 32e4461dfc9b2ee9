/*
 * Lists MessagesBean items in item_reward rows, each bound by RewardItemHolder with the context
 * passed in at construction.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.RewardItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class RewardAdapter extends DefaultAdapter<MessagesBean> {
    private Context mContext;

    public RewardAdapter(List<MessagesBean> infos, Context context){
        super(infos);
        mContext=context;
    }


    @Override
    public BaseHolder<MessagesBean> getHolder(View v, int viewType) {
        // viewType is ignored, so every reward row gets this holder and the item_reward layout.
        return new RewardItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_reward;
    }
}
