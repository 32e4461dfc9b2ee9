/*
 * Binds ProductBean items to item_matching_goods rows. The data list goes to the base adapter, and
 * each row view is wrapped in a MatchingGoodsItemHolder along with the constructor's context.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.MatchingGoodsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MatchingGoodsAdapter extends DefaultAdapter<ProductBean> {
    private Context mContext;
    public MatchingGoodsAdapter(List<ProductBean> infos, Context context){
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<ProductBean> getHolder(View v, int viewType) {
        // A new holder is created on each call, and each one shares the same context; viewType
        // plays no part.
        return new MatchingGoodsItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_matching_goods;
    }
}
