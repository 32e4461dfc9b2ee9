/*
 * Adapter for MonthConsumptionBean lists that shows each entry with item_my_purse through a
 * MyPurseItemHolder, which is given the context passed in at construction.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MonthConsumptionBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.MyPurseItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * <pre>
 *     desc   :我的钱包
 * </pre>
 */
public class MyPurseAdapter extends DefaultAdapter<MonthConsumptionBean> {

    private Context mContext;


    public MyPurseAdapter(List<MonthConsumptionBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<MonthConsumptionBean> getHolder(View v, int viewType) {
        // There is no branching on view type: every row, whatever its position, gets this holder
        // and the one stored context.
        return new MyPurseItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_purse;
    }

}
