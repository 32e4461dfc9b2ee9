/*
 * Adapter for the products inside one combination. Each VipProductBean row uses the
 * item_combination_product layout and is bound by a CombinationProductItemHolder.
 * ChooseCombinationItemHolder creates a new one of these each time it binds a combination row.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.holder.CombinationProductItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CombinationProductAdapter extends DefaultAdapter<VipCombinationBean.VipProductBean> {
    private Context mContext;
    public CombinationProductAdapter(List<VipCombinationBean.VipProductBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<VipCombinationBean.VipProductBean> getHolder(View v, int viewType) {
        // The holder needs the Context for its Glide image request.
        return new CombinationProductItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_combination_product;
    }
}
