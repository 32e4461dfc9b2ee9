/*
 * Binds PropertyBean items to item_product_specifications rows. Each row view is wrapped in a
 * ProductSpecificationsItemHolder that receives the context stored at construction.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.ProductSpecificationsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ProductSpecificationsAdapter extends DefaultAdapter<PropertyBean> {
    private Context mContext;
    public ProductSpecificationsAdapter(List<PropertyBean> infos, Context context){
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<PropertyBean> getHolder(View v, int viewType) {
        // There is no branching on viewType, so one holder class and one layout cover every
        // property row.
        return new ProductSpecificationsItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_specifications;
    }
}
