/*
 * Shows ExchangeHistoryBean records through MVPArt's DefaultAdapter. The base class inflates
 * item_redeem_history for each row and wraps it in a RedeemListHolder built from the view alone,
 * which binds each record.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ExchangeHistoryBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.RedeemListHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class RedeemListAdapter extends DefaultAdapter<ExchangeHistoryBean> {
    private Context mContext;

    public RedeemListAdapter(List<ExchangeHistoryBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @Override
    public BaseHolder<ExchangeHistoryBean> getHolder(View v, int viewType) {
        // Unlike most adapters in this package, the holder is created without the context.
        return new RedeemListHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_redeem_history;
    }
}
