/*
 * Binds a list of CategoryBean rows to a RecyclerView. Each row inflates the
 * item_classification_screening layout and is filled by a ClassificationScreeningItemHolder built
 * around that row view. The list given to the constructor is passed unchanged to the
 * DefaultAdapter constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder.ClassificationScreeningItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ClassificationScreeningAdapter extends DefaultAdapter<CategoryBean> {

    public ClassificationScreeningAdapter(List<CategoryBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<CategoryBean> getHolder(View v, int viewType) {
        return new ClassificationScreeningItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_classification_screening;
    }

}
