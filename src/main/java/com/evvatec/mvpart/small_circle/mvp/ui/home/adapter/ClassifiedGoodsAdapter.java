/*
 * Shows ProductBean items as list rows. The data list goes to the base adapter, and each row view
 * is wrapped in a ClassifiedGoodsItemHolder that is handed the stored context.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.ClassifiedGoodsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ClassifiedGoodsAdapter extends DefaultAdapter<ProductBean> {
    private Context mContext;

    public ClassifiedGoodsAdapter(List<ProductBean> infos, Context context) {
        super(infos);
        mContext=context;
    }

    @Override
    public BaseHolder<ProductBean> getHolder(View v, int viewType) {
        return new ClassifiedGoodsItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is not checked, so every row uses item_classified_goods.
        // ClassifiedGoodsGridAdapter binds the same bean type with a grid layout instead.
        return R.layout.item_classified_goods;
    }
}
