/*
 * Binds a list of EvaluationBean reviews to RecyclerView rows. Each row uses the
 * item_product_review layout and is filled by a ShopEvaluationItemHolder, which receives the
 * Context given here so it can load images and start activities.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluationBean;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.holder.ShopEvaluationItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ShopEvaluationAdapter extends DefaultAdapter<EvaluationBean> {
    private Context mContext;

    public ShopEvaluationAdapter(List<EvaluationBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;

    }

    /**
     * viewType is ignored, so every row gets the same kind of holder.
     */
    @Override
    public BaseHolder<EvaluationBean> getHolder(View v, int viewType) {
        return new ShopEvaluationItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_review;
    }
}
