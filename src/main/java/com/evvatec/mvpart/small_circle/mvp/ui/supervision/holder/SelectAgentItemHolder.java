/*
 * Fills one row of the agent picker: the checkbox shows the agent's name and is ticked exactly
 * when isSelect is true. Both branches set the state explicitly, so a recycled row drops the tick
 * of the item it showed before.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;

import me.jessyan.art.base.BaseHolder;

public class SelectAgentItemHolder extends BaseHolder<ManageAgentBean.AgentDetailsBean> {
    @BindView(R.id.item_selector_agent_name_check)
    CheckBox item_selector_agent_name_check;
    public SelectAgentItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ManageAgentBean.AgentDetailsBean data, int position) {
        item_selector_agent_name_check.setText(data.getName());
        if (data.isSelect()){
            item_selector_agent_name_check.setChecked(true);
        }else {
            item_selector_agent_name_check.setChecked(false);
        }
    }
}
