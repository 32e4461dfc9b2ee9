/*
 * Fills the five view fields of a NewFranchiseeItemHolder from its row view, and clears them
 * again. The constructor looks up each view by id and type and writes it straight into the
 * holder's package-visible fields. unbind may then run once, after which the holder keeps no view
 * references.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewFranchiseeItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private NewFranchiseeItemHolder target;

  public NewFranchiseeItemHolder_ViewBinding(NewFranchiseeItemHolder target, View source) {
    this.target = target;

    // Throws if source lacks the id or the view is not a CircleImageView; the quoted field name
    // goes into the error message.
    target.item_new_franchisee_head_iv = Utils.findRequiredViewAsType(source, R.id.item_new_franchisee_head_iv, "field 'item_new_franchisee_head_iv'", CircleImageView.class);
    target.item_new_franchisee_name_tv = Utils.findRequiredViewAsType(source, R.id.item_new_franchisee_name_tv, "field 'item_new_franchisee_name_tv'", TextView.class);
    target.item_new_franchisee_city_tv = Utils.findRequiredViewAsType(source, R.id.item_new_franchisee_city_tv, "field 'item_new_franchisee_city_tv'", TextView.class);
    target.item_new_franchisee_agent_tv = Utils.findRequiredViewAsType(source, R.id.item_new_franchisee_agent_tv, "field 'item_new_franchisee_agent_tv'", TextView.class);
    target.item_new_franchisee_time_tv = Utils.findRequiredViewAsType(source, R.id.item_new_franchisee_time_tv, "field 'item_new_franchisee_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewFranchiseeItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_new_franchisee_head_iv = null;
    target.item_new_franchisee_name_tv = null;
    target.item_new_franchisee_city_tv = null;
    target.item_new_franchisee_agent_tv = null;
    target.item_new_franchisee_time_tv = null;
  }
}
