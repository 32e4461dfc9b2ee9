/*
 * Binds a list of OrderBean service orders to a RecyclerView, inflating the
 * item_franchisee_product_order layout for every row. The Context and
 * FranchiseeServiceOrderPresenter given to the constructor are stored. getHolder hands them, with
 * the row view, to each FranchiseeServiceOrderItemHolder it creates, so all rows work against one
 * presenter. The order list itself goes to the DefaultAdapter constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeServiceOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder.FranchiseeServiceOrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * Description:服务酬宾订单适配器
 */
public class FranchiseeServiceOrderAdapter extends DefaultAdapter<OrderBean> {

    private Context mContext;
    private FranchiseeServiceOrderPresenter mPresenter;

    public FranchiseeServiceOrderAdapter(List<OrderBean> infos, Context context, FranchiseeServiceOrderPresenter Presenter) {
        super(infos);
        this.mContext = context;
        this.mPresenter = Presenter;
    }

    @Override
    public BaseHolder<OrderBean> getHolder(View v, int viewType) {
        return new FranchiseeServiceOrderItemHolder(v,mContext,mPresenter);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_franchisee_product_order;
    }

}
