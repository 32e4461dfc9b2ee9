/*
 * Lists NewFranchiseeDetailsBean items. Besides the Context, the constructor takes an isOtherRole
 * flag that goes unchanged to each NewFranchiseeItemHolder, so one flag governs how every row is
 * bound.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.NewFranchiseeDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.holder.NewFranchiseeItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 新增加盟商列表
 */
public class NewFranchiseeAdapter extends DefaultAdapter<NewFranchiseeDetailsBean> {
    private Context mContext;
    /**
     * The false default is always replaced by the constructor argument, and nothing else writes
     * this private field, so the flag stays fixed for the adapter's lifetime.
     */
    private boolean isOtherRole=false;
    public NewFranchiseeAdapter(List<NewFranchiseeDetailsBean> infos,Context mContext,boolean isOtherRole ) {
        super(infos);
        this.mContext=mContext;
        this.isOtherRole=isOtherRole;
    }

    @Override
    public BaseHolder<NewFranchiseeDetailsBean> getHolder(View v, int viewType) {
        return new NewFranchiseeItemHolder(v,mContext,isOtherRole);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_new_franchisee;
    }
}
