/*
 * Binds the seven annotated views of ManageAgentItemHolder inside a row view and releases them
 * again. The constructor looks up each one by id in the source view, with layouts and texts
 * interleaved. It stores the holder so that unbind can later null every field.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ManageAgentItemHolder_ViewBinding implements Unbinder {
  private ManageAgentItemHolder target;

  public ManageAgentItemHolder_ViewBinding(ManageAgentItemHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or the view has another class,
    // and the quoted field name labels that error. The order does not matter, since each lookup
    // stands on its own.
    target.item_manage_agent_name_tv = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_name_tv, "field 'item_manage_agent_name_tv'", TextView.class);
    target.item_manage_agent_cumulative_income_ll = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_cumulative_income_ll, "field 'item_manage_agent_cumulative_income_ll'", LinearLayout.class);
    target.item_manage_agent_cumulative_income_tv = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_cumulative_income_tv, "field 'item_manage_agent_cumulative_income_tv'", TextView.class);
    target.item_manage_agent_franchisee_num_ll = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_franchisee_num_ll, "field 'item_manage_agent_franchisee_num_ll'", LinearLayout.class);
    target.item_manage_agent_franchisee_num_tv = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_franchisee_num_tv, "field 'item_manage_agent_franchisee_num_tv'", TextView.class);
    target.item_manage_agent_address_num_ll = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_address_num_ll, "field 'item_manage_agent_address_num_ll'", LinearLayout.class);
    target.item_manage_agent_address_num_tv = Utils.findRequiredViewAsType(source, R.id.item_manage_agent_address_num_tv, "field 'item_manage_agent_address_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears the stored target first, so a second call finds null and throws instead of
    // touching the holder again.
    ManageAgentItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the holder's references to the row's views.
    target.item_manage_agent_name_tv = null;
    target.item_manage_agent_cumulative_income_ll = null;
    target.item_manage_agent_cumulative_income_tv = null;
    target.item_manage_agent_franchisee_num_ll = null;
    target.item_manage_agent_franchisee_num_tv = null;
    target.item_manage_agent_address_num_ll = null;
    target.item_manage_agent_address_num_tv = null;
  }
}
