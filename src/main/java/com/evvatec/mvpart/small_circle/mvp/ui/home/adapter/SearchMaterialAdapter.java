/*
 * Binds MaterialBean items to item_search_material rows through SearchMaterialItemHolder, which
 * receives the row view and the stored context. MaterialFindAdapter uses the same layout and bean
 * type but also passes a presenter to its holders.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.SearchMaterialItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class SearchMaterialAdapter extends DefaultAdapter<MaterialBean> {
    private Context mContext;
    private MaterialFindPresenter mPresenter;

    public SearchMaterialAdapter(List<MaterialBean> infos, Context context){
        super(infos);
        // The context is kept for getHolder, which passes it to each new holder.
        mContext=context;
    }


    @Override
    public BaseHolder<MaterialBean> getHolder(View v, int viewType) {
        return new SearchMaterialItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_material;
    }
}
