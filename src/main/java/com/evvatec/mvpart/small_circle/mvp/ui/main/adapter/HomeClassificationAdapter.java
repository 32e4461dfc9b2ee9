/*
 * Supplies the home category list: the base DefaultAdapter keeps the CategoryBean list, every row
 * inflates item_home_classification whatever its view type, and each row is bound by a
 * HomeClassificationItemHolder built with the context stored here.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.ui.main.holder.HomeClassificationItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 首页分类
 */
public class HomeClassificationAdapter extends DefaultAdapter<CategoryBean> {
    /**
     * Kept only to hand to each new holder; the adapter itself never reads it.
     */
    private Context mContext;
    public HomeClassificationAdapter(List<CategoryBean> infos, Context mContext) {
        super(infos);
        this.mContext=mContext;
    }

    @Override
    public BaseHolder<CategoryBean> getHolder(View v, int viewType) {
        return new HomeClassificationItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_classification;
    }
}
