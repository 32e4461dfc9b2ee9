/*
 * Lists MaterialBean entries in item_search_material rows. Unlike the other adapters here, it
 * passes a MaterialFindPresenter as well as the context into every MaterialFindItemHolder, so rows
 * can reach the presenter.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.MaterialFindItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MaterialFindAdapter extends DefaultAdapter<MaterialBean> {
    private Context mContext;
    private MaterialFindPresenter mPresenter;

    public MaterialFindAdapter(List<MaterialBean> infos, Context context, MaterialFindPresenter presenter){
        super(infos);
        mContext = context;
        // Stored so that each holder built in getHolder gets the same presenter instance; the
        // adapter itself never calls the presenter.
        mPresenter=presenter;
    }

    @Override
    public BaseHolder<MaterialBean> getHolder(View v, int viewType) {
        return new MaterialFindItemHolder(v,mContext,mPresenter);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_material;
    }
}
