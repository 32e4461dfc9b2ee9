/*
 * Displays ProductEvaluateBean.AllEvaluate entries, one item_product_review row per entry, bound
 * by ProductReviewItemHolder. The list goes straight to the base adapter, and the context is kept
 * only for the holders.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductEvaluateBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.ProductReviewItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ProductReviewAdapter extends DefaultAdapter<ProductEvaluateBean.AllEvaluate> {
    private Context mContext;
    public ProductReviewAdapter(List<ProductEvaluateBean.AllEvaluate> infos, Context context){
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<ProductEvaluateBean.AllEvaluate> getHolder(View v, int viewType) {
        // Every position gets this holder, since viewType is ignored.
        return new ProductReviewItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_review;
    }
}
