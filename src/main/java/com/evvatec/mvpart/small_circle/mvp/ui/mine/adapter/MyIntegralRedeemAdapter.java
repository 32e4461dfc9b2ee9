/*
 * Adapter for the ExchangeListBean entries of an ExchangeBean. Each entry is drawn with
 * item_my_integral_redeem through a MyIntegralRedeemHolder built with the context given to the
 * constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ExchangeBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.MyIntegralRedeemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyIntegralRedeemAdapter extends DefaultAdapter<ExchangeBean.ExchangeListBean> {

    private Context mContext;
    public MyIntegralRedeemAdapter(List<ExchangeBean.ExchangeListBean> infos, Context context) {
        super(infos);
        mContext=context;
    }

    @Override
    public BaseHolder<ExchangeBean.ExchangeListBean> getHolder(View v, int viewType) {
        // A new holder is made for each inflated row, and all of them share the one stored
        // context.
        return new MyIntegralRedeemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_integral_redeem;
    }
}
