/*
 * Supplies rows of EarningsBean data in the item_recommended_registered layout, each bound by a
 * RecommendedRegisteredItemHolder. The type string from the constructor is stored once and passed
 * unchanged to every holder, so all rows of one adapter share the same mode; view type is ignored.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.main.holder.RecommendedRegisteredItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 推荐注册、商家列表
 */
public class RecommendedRegisteredAdapter extends DefaultAdapter<EarningsBean> {
    private Context mContext;
    private String mType;
    public RecommendedRegisteredAdapter(List<EarningsBean> infos, Context con, String type) {
        super(infos);
        mContext=con;
        mType=type;
    }

    @Override
    public BaseHolder<EarningsBean> getHolder(View v, int viewType) {
        // A new holder gets the same context and type each time, so changing the mode needs a new
        // adapter.
        return new RecommendedRegisteredItemHolder(v,mContext,mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recommended_registered;
    }
}
