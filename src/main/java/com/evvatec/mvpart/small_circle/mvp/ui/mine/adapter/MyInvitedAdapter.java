/*
 * Adapter for MyInviteBean.User lists that inflates item_my_invited for every row and creates a
 * MyInvitedItemHolder with the stored context, ignoring the view type.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyInviteBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.MyInvitedItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyInvitedAdapter extends DefaultAdapter<MyInviteBean.User> {

    private Context mContext;


    public MyInvitedAdapter(List<MyInviteBean.User> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<MyInviteBean.User> getHolder(View v, int viewType) {
        // The same holder class is used for every row, so all invited users share one layout and
        // one context.
        return new MyInvitedItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_invited;
    }
}
