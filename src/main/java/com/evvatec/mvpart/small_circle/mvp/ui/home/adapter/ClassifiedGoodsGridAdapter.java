/*
 * Grid counterpart of ClassifiedGoodsAdapter: it binds the same ProductBean items but inflates
 * item_classified_goods_grid. Each row uses a ClassifiedGoodsGridItemHolder, which receives the
 * context given at construction.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.ClassifiedGoodsGridItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ClassifiedGoodsGridAdapter extends DefaultAdapter<ProductBean> {
    private Context mContext;

    public ClassifiedGoodsGridAdapter(List<ProductBean> infos, Context context) {
        super(infos);
        mContext=context;
    }

    @Override
    public BaseHolder<ProductBean> getHolder(View v, int viewType) {
        // One holder type serves all positions, because viewType is ignored here and in
        // getLayoutId.
        return new ClassifiedGoodsGridItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_classified_goods_grid;
    }
}
