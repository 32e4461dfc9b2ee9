/*
 * List adapter for CollectBean items. It inflates item_collection_product for each row and builds
 * a CollectionProductItemHolder with the context and selection listener passed to the constructor;
 * the view type is ignored.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.CollectionProductItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CollectionProductAdapter extends DefaultAdapter<CollectBean> {

    private Context mContext;
    /**
     * One listener instance is handed to every holder created, so selections from all rows arrive
     * at the same callback.
     */
    private CollectionProductItemHolder.OnSelectItemListener listener;


    public CollectionProductAdapter(List<CollectBean> infos, Context context, CollectionProductItemHolder.OnSelectItemListener listener) {
        super(infos);
        mContext=context;
        this.listener=listener;
    }

    @Override
    public BaseHolder<CollectBean> getHolder(View v, int viewType) {
        return new CollectionProductItemHolder(v,mContext,listener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_collection_product;
    }
}
