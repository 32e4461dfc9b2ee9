/*
 * Lists ConsumptionsBean records through MVPArt's DefaultAdapter. Each row is inflated from
 * item_service_expenses_record and wrapped in a ServiceExpensesRecordItemHolder, which does the
 * binding. The adapter keeps no state beyond the list given to the base class.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ConsumptionsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.ServiceExpensesRecordItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ServiceExpensesRecordAdapter extends DefaultAdapter<ConsumptionsBean> {

    public ServiceExpensesRecordAdapter(List<ConsumptionsBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ConsumptionsBean> getHolder(View v, int viewType) {
        // One holder type is used for all view types.
        return new ServiceExpensesRecordItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_service_expenses_record;
    }
}
