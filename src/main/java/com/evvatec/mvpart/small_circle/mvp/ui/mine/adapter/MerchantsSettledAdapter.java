/*
 * Adapter for EquityBean lists that inflates item_merchants_settled for each row and builds a
 * MerchantsSettledItemHolder with the stored context. Every row shares one layout.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.MerchantsSettledItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * <pre>
 *     商家入驻
 * </pre>
 */
public class MerchantsSettledAdapter extends DefaultAdapter<EquityBean> {

    /**
     * Set once by the constructor and handed to each holder created in getHolder.
     */
    private Context mContext;

    public MerchantsSettledAdapter(List<EquityBean> infos, Context context) {
        super(infos);
        mContext=context;
    }

    @Override
    public BaseHolder<EquityBean> getHolder(View v, int viewType) {
        return new MerchantsSettledItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_merchants_settled;
    }
}
