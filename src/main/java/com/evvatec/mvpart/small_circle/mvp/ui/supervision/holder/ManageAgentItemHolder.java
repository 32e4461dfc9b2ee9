/*
 * Fills one row of the agent management list from an AgentDetailsBean: name, accumulated income,
 * alliance-business count and managed number. Each figure has its own LinearLayout, and setData
 * attaches a fresh click listener to each of those three layouts on every bind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;

import me.jessyan.art.base.BaseHolder;

public class ManageAgentItemHolder extends BaseHolder<ManageAgentBean.AgentDetailsBean> {
    @BindView(R.id.item_manage_agent_name_tv)
    TextView item_manage_agent_name_tv;
    @BindView(R.id.item_manage_agent_cumulative_income_tv)
    TextView item_manage_agent_cumulative_income_tv;
    @BindView(R.id.item_manage_agent_franchisee_num_tv)
    TextView item_manage_agent_franchisee_num_tv;
    @BindView(R.id.item_manage_agent_address_num_tv)
    TextView item_manage_agent_address_num_tv;

    /**
     * Row containers for the three figures, bound separately from the text views that show the
     * values.
     */
    @BindView(R.id.item_manage_agent_cumulative_income_ll)
    LinearLayout item_manage_agent_cumulative_income_ll;
    @BindView(R.id.item_manage_agent_franchisee_num_ll)
    LinearLayout item_manage_agent_franchisee_num_ll;
    @BindView(R.id.item_manage_agent_address_num_ll)
    LinearLayout item_manage_agent_address_num_ll;

    public ManageAgentItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ManageAgentBean.AgentDetailsBean data, int position) {
        item_manage_agent_name_tv.setText(data.getName());
        // The total gets a yen sign by string concatenation, so a total of 120.5 shows as
        // "¥120.5".
        item_manage_agent_cumulative_income_tv.setText("¥"+data.getTotal());
        item_manage_agent_franchisee_num_tv.setText(data.getTotalAllianceBusiness());
        item_manage_agent_address_num_tv.setText(data.getManageNumber());

        // A new listener object is created on each bind and replaces the one set for the item this
        // recycled view showed before.
        item_manage_agent_cumulative_income_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        item_manage_agent_franchisee_num_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        item_manage_agent_address_num_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
