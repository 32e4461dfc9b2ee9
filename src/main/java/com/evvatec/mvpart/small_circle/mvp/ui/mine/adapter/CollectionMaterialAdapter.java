/*
 * List adapter for CollectBean items. It inflates item_collection_material for every row and gives
 * each new CollectionMaterialItemHolder the context and selection listener passed at construction.
 * Every row uses the same layout and holder, whatever the view type.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.CollectionMaterialItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CollectionMaterialAdapter extends DefaultAdapter<CollectBean> {

    private Context mContext;
    /**
     * Stored once and shared by all holders this adapter creates, so every row reports selection
     * to the same listener.
     */
    private CollectionMaterialItemHolder.OnSelectItemListener mListener;


    public CollectionMaterialAdapter(List<CollectBean> infos, Context context,CollectionMaterialItemHolder.OnSelectItemListener listener) {
        super(infos);
        mContext=context;
        mListener=listener;
    }

    @Override
    public BaseHolder<CollectBean> getHolder(View v, int viewType) {
        return new CollectionMaterialItemHolder(v,mContext,mListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_collection_material;
    }
}
