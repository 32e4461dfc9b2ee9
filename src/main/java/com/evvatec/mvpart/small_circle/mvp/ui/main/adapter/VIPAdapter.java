/*
 * Supplies the VIP tier list: each LoadByVipTypeBean is shown in an item_vip2 row bound by
 * VIPItemHolder2 from this package, which receives the context kept here so it can load images and
 * start screens.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LoadByVipTypeBean;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * VIP等级
 */
public class VIPAdapter extends DefaultAdapter<LoadByVipTypeBean> {
    private Context mContext;
    public VIPAdapter(List<LoadByVipTypeBean> infos, Context context) {
        super(infos);
        mContext=context;
    }

    @Override
    public BaseHolder<LoadByVipTypeBean> getHolder(View v, int viewType) {
        return new VIPItemHolder2(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_vip2;
    }
}
