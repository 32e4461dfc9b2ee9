/*
 * Adapter for FaqBean lists that inflates item_faq for every row and wraps it in a FaqItemHolder.
 * The integer argument to both methods, the view type, is not consulted.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.FaqItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class FaqAdapter extends DefaultAdapter<FaqBean> {

    public FaqAdapter(List<FaqBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<FaqBean> getHolder(View view, int i) {
        return new FaqItemHolder(view);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_faq;
    }

}
