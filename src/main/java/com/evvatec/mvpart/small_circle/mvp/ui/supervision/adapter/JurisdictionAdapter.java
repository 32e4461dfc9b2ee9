/*
 * Adapter for a list of JurisdictionBean rows: each row inflates item_jurisdiction and is filled
 * by a JurisdictionItemHolder. The view type is ignored, so all rows share one layout and one
 * holder kind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.JurisdictionBean;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.holder.JurisdictionItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class JurisdictionAdapter extends DefaultAdapter<JurisdictionBean> {
    public JurisdictionAdapter(List<JurisdictionBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<JurisdictionBean> getHolder(View v, int viewType) {
        return new JurisdictionItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_jurisdiction;
    }
}
