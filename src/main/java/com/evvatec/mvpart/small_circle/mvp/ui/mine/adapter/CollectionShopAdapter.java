/*
 * List adapter for CollectBean items. It uses the item_collection_shop layout for all rows and
 * creates a CollectionShopItemHolder with the stored context and selection listener, regardless of
 * view type.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.CollectionShopItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CollectionShopAdapter extends DefaultAdapter<CollectBean> {

    private Context mContext;
    /**
     * Passed unchanged to each holder in getHolder, so every shop row shares this one listener.
     */
    private CollectionShopItemHolder.OnSelectItemListener mListener;


    public CollectionShopAdapter(List<CollectBean> infos, Context context, CollectionShopItemHolder.OnSelectItemListener listener) {
        super(infos);
        mContext=context;
        mListener=listener;
    }

    @Override
    public BaseHolder<CollectBean> getHolder(View v, int viewType) {
        return new CollectionShopItemHolder(v,mContext,mListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_collection_shop;
    }
}
