/*
 * Presents DataBean.Recommend entries as item_recommended_product rows.
 * RecommendedProductItemHolder fills each row using the context saved by the constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DataBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.RecommendedProductItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class RecommendedProductAdapter extends DefaultAdapter<DataBean.Recommend> {
    private Context mContext;

    public RecommendedProductAdapter(List<DataBean.Recommend> infos, Context context) {
        super(infos);
        mContext=context;
    }

    @Override
    public BaseHolder<DataBean.Recommend> getHolder(View v, int viewType) {
        // A fresh holder is made for each created view, and all of them share that context;
        // viewType is not consulted.
        return new RecommendedProductItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recommended_product;
    }
}
