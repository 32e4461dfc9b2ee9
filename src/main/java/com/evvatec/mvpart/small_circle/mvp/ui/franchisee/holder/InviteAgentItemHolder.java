/*
 * Holds one invite-agent row, but setData ignores both the bean and the position, so the row shows
 * only its layout's static content.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder;

import android.view.View;

import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteAgentBean;

import me.jessyan.art.base.BaseHolder;

public class InviteAgentItemHolder extends BaseHolder<InviteAgentBean> {
    public InviteAgentItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(InviteAgentBean data, int position) {

    }
}
