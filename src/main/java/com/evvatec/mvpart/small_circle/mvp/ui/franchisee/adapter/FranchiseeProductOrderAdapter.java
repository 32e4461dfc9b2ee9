/*
 * Binds a list of OrderBean product orders to a RecyclerView, using the
 * item_franchisee_product_order layout for every row. The constructor keeps a Context and a
 * FranchiseeProductOrderPresenter. getHolder passes both, with the row view, into each
 * FranchiseeProductOrderItemHolder it creates, so every row can reach the same presenter as the
 * screen that built the adapter. The order list goes to the DefaultAdapter constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeProductOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder.FranchiseeProductOrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class FranchiseeProductOrderAdapter extends DefaultAdapter<OrderBean> {

    private Context mContext;
    private FranchiseeProductOrderPresenter mPresenter;

    public FranchiseeProductOrderAdapter(List<OrderBean> infos, Context context, FranchiseeProductOrderPresenter Presenter) {
        super(infos);
        this.mContext = context;
        this.mPresenter = Presenter;
    }

    @Override
    public BaseHolder<OrderBean> getHolder(View v, int viewType) {
        return new FranchiseeProductOrderItemHolder(v,mContext,mPresenter);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_franchisee_product_order;
    }

}
