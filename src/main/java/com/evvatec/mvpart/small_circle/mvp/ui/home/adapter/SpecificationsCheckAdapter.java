/*
 * Lists SpecificationsCheckBean items in item_specifications_check rows. The adapter stores no
 * context, so SpecificationsCheckItemHolder is built from the row view alone.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SpecificationsCheckBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.SpecificationsCheckItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class SpecificationsCheckAdapter extends DefaultAdapter<SpecificationsCheckBean> {
    public SpecificationsCheckAdapter(List<SpecificationsCheckBean> infos){
        super(infos);
    }
    @Override
    public BaseHolder<SpecificationsCheckBean> getHolder(View v, int viewType) {
        // viewType is ignored, so every row gets the same holder class and the same layout.
        return new SpecificationsCheckItemHolder(v);
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_specifications_check;
    }


}
