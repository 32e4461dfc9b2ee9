/*
 * Binds a list of SubordinateFranchiseeBean rows to a RecyclerView using the
 * item_subordinate_franchisee layout. The Context given to the constructor is kept and passed,
 * together with the row view, into each SubordinateFranchiseeItemHolder; that is its only use
 * here. The list goes to the DefaultAdapter constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SubordinateFranchiseeBean;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder.SubordinateFranchiseeItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class SubordinateFranchiseeAdapter extends DefaultAdapter<SubordinateFranchiseeBean> {

    private Context mContext;

    public SubordinateFranchiseeAdapter(List<SubordinateFranchiseeBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<SubordinateFranchiseeBean> getHolder(View v, int viewType) {
        return new SubordinateFranchiseeItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_subordinate_franchisee;
    }

}
