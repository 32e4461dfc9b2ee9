/*
 * Attaches FranchiseesNumberItemHolder's seven view fields, one CircleImageView and six TextViews,
 * to views looked up by id in the item layout, and detaches them in unbind. The holder's setData
 * dereferences every one of these fields, so this constructor must run before any row is filled.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FranchiseesNumberItemHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder's fields. The first unbind sets it to null.
   */
  private FranchiseesNumberItemHolder target;

  public FranchiseesNumberItemHolder_ViewBinding(FranchiseesNumberItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view found is not the requested
    // class, and names the field in the message. A layout mismatch therefore fails at bind time
    // instead of inside setData.
    target.item_franchisees_number_iv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_iv, "field 'item_franchisees_number_iv'", CircleImageView.class);
    target.item_franchisees_number_name_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_name_tv, "field 'item_franchisees_number_name_tv'", TextView.class);
    target.item_franchisees_number_address_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_address_tv, "field 'item_franchisees_number_address_tv'", TextView.class);
    target.item_franchisees_number_time_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_time_tv, "field 'item_franchisees_number_time_tv'", TextView.class);
    target.item_franchisees_number_shipping_statistics_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_shipping_statistics_tv, "field 'item_franchisees_number_shipping_statistics_tv'", TextView.class);
    target.item_franchisees_number_agent_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_agent_tv, "field 'item_franchisees_number_agent_tv'", TextView.class);
    target.item_franchisees_number_members_sold_number_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisees_number_members_sold_number_tv, "field 'item_franchisees_number_members_sold_number_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FranchiseesNumberItemHolder target = this.target;
    // Throws when target was already cleared, so a double unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_franchisees_number_iv = null;
    target.item_franchisees_number_name_tv = null;
    target.item_franchisees_number_address_tv = null;
    target.item_franchisees_number_time_tv = null;
    target.item_franchisees_number_shipping_statistics_tv = null;
    target.item_franchisees_number_agent_tv = null;
    target.item_franchisees_number_members_sold_number_tv = null;
  }
}
