/*
 * Binds a list of MyAllianceBusinessBean rows to a RecyclerView. Every row, whatever its view
 * type, inflates item_classification_screening and gets a new MyAllianceBusinessItemHolder. The
 * list from the constructor goes to the DefaultAdapter constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder.MyAllianceBusinessItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyAllianceBusinessAdapter extends DefaultAdapter<MyAllianceBusinessBean> {

    public MyAllianceBusinessAdapter(List<MyAllianceBusinessBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<MyAllianceBusinessBean> getHolder(View v, int viewType) {
        return new MyAllianceBusinessItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_classification_screening;
    }

}
