/*
 * Displays nested ProductData.Data.MatchProduct entries rather than the plain ProductBean objects
 * that MatchingGoodsAdapter uses. Rows use the item_matching_product layout and are bound by
 * MatchingProductItemHolder with the stored context.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.MatchingProductItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MatchingProductAdapter extends DefaultAdapter<ProductData.Data.MatchProduct> {
    private Context mContext;

    public MatchingProductAdapter(List<ProductData.Data.MatchProduct> infos,Context context){
        super(infos);
        mContext = context;
    }
    @Override
    public BaseHolder<ProductData.Data.MatchProduct> getHolder(View v, int viewType) {
        // Holder and layout are fixed, so passing a different viewType changes nothing.
        return new MatchingProductItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_matching_product;
    }
}
