/*
 * Binds MessagesBean items to item_review rows via ReviewItemHolder, which receives the context
 * stored by the constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.ReviewItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ReviewAdapter extends DefaultAdapter<MessagesBean> {
    private Context mContext;

    public ReviewAdapter(List<MessagesBean> infos, Context context){
        super(infos);
        mContext=context;
    }


    @Override
    public BaseHolder<MessagesBean> getHolder(View v, int viewType) {
        // OrderAdapter and RewardAdapter take the same bean type; what differs between the lists
        // is this holder and the layout.
        return new ReviewItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_review;
    }
}
