/*
 * Binds a list of AllianceBusinessBean items to list rows, one row per item. Each row is filled by
 * a ChooseStoreItemHolder, which receives the context stored by the constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.ChooseStoreItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ChooseStoreAdapter extends DefaultAdapter<AllianceBusinessBean> {
    private Context mContext;
    public ChooseStoreAdapter(List<AllianceBusinessBean> infos, Context context){
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<AllianceBusinessBean> getHolder(View v, int viewType) {
        // Every holder gets the same context given to the constructor. viewType is ignored, so all
        // rows share one holder type and the item_choose_store layout.
        return new ChooseStoreItemHolder(v,mContext);

    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_choose_store;
    }
}
