/*
 * Binds a list of InviteAgentBean rows to a RecyclerView. Every row, whatever its view type,
 * inflates item_classification_screening and is filled by a new InviteAgentItemHolder. The list
 * passed in goes to the DefaultAdapter constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteAgentBean;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder.InviteAgentItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class InviteAgentAdapter extends DefaultAdapter<InviteAgentBean> {

    public InviteAgentAdapter(List<InviteAgentBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<InviteAgentBean> getHolder(View v, int viewType) {
        return new InviteAgentItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_classification_screening;
    }

}
