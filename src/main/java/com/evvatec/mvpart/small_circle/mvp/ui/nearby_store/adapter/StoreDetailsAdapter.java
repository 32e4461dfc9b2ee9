/*
 * Binds a list of ProductBean products to a RecyclerView using the item_store_details layout. Each
 * row is a StoreDetailsItemHolder that receives the Context passed to the constructor, which it
 * needs to load the cover image.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.holder.StoreDetailsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class StoreDetailsAdapter extends DefaultAdapter<ProductBean> {


    private Context mContext;

    public StoreDetailsAdapter(List<ProductBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;

    }

    @Override
    public BaseHolder<ProductBean> getHolder(View v, int viewType) {
        return new StoreDetailsItemHolder(v, mContext);
    }

    /**
     * The same layout is returned for every viewType.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_store_details;
    }
}
