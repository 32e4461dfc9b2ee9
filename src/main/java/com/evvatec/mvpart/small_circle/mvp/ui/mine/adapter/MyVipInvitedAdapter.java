/*
 * Displays a list of VipInvitationUser entries through MVPArt's DefaultAdapter. The base class
 * inflates the layout from getLayoutId and builds rows with getHolder, and MyVipInvitedItemHolder
 * does all field binding with the context stored here.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipInvitationUser;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.MyVipInvitedItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyVipInvitedAdapter extends DefaultAdapter<VipInvitationUser> {
    private Context mContext;

    public MyVipInvitedAdapter(List<VipInvitationUser> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<VipInvitationUser> getHolder(View v, int viewType) {
        // Every view type maps to the same holder, and each holder is given the shared context.
        return new MyVipInvitedItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_vip_invited;
    }

}
