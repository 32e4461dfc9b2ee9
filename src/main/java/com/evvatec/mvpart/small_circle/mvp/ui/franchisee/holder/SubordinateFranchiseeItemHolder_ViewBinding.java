/*
 * Binds the holder's avatar, name, address and time views by id. unbind releases all four views
 * once, and any further unbind call throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubordinateFranchiseeItemHolder_ViewBinding implements Unbinder {
  private SubordinateFranchiseeItemHolder target;

  /**
   * Unlike the activity binding, this one has no single-argument constructor, so the caller must
   * pass the row view whose children hold these ids.
   */
  public SubordinateFranchiseeItemHolder_ViewBinding(SubordinateFranchiseeItemHolder target,
                                                     View source) {
    this.target = target;

    target.item_subordinate_franchisee_iv = Utils.findRequiredViewAsType(source, R.id.item_subordinate_franchisee_iv, "field 'item_subordinate_franchisee_iv'", CircleImageView.class);
    target.item_subordinate_franchisee_name_tv = Utils.findRequiredViewAsType(source, R.id.item_subordinate_franchisee_name_tv, "field 'item_subordinate_franchisee_name_tv'", TextView.class);
    target.item_subordinate_franchisee_address_tv = Utils.findRequiredViewAsType(source, R.id.item_subordinate_franchisee_address_tv, "field 'item_subordinate_franchisee_address_tv'", TextView.class);
    target.item_subordinate_franchisee_time_tv = Utils.findRequiredViewAsType(source, R.id.item_subordinate_franchisee_time_tv, "field 'item_subordinate_franchisee_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubordinateFranchiseeItemHolder target = this.target;
    // This check is what makes unbind a one-shot call: the first call clears the target, and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are set to null so the holder no longer keeps the row's views alive
    // after unbinding.
    target.item_subordinate_franchisee_iv = null;
    target.item_subordinate_franchisee_name_tv = null;
    target.item_subordinate_franchisee_address_tv = null;
    target.item_subordinate_franchisee_time_tv = null;
  }
}
