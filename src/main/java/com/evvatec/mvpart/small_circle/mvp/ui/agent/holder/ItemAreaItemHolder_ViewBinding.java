/*
 * Looks up ItemAreaItemHolder's three TextViews by id when constructed. unbind first clears its
 * own holder reference, then nulls the three fields.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ItemAreaItemHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, and that null is what makes any later unbind throw.
   */
  private ItemAreaItemHolder target;

  public ItemAreaItemHolder_ViewBinding(ItemAreaItemHolder target, View source) {
    this.target = target;

    // All three lookups run eagerly here, so a missing id surfaces as soon as the binding is
    // created.
    target.item_area_district_name_tv = Utils.findRequiredViewAsType(source, R.id.item_area_district_name_tv, "field 'item_area_district_name_tv'", TextView.class);
    target.item_area_total_tv = Utils.findRequiredViewAsType(source, R.id.item_area_total_tv, "field 'item_area_total_tv'", TextView.class);
    target.item_area_number_tv = Utils.findRequiredViewAsType(source, R.id.item_area_number_tv, "field 'item_area_number_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemAreaItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_area_district_name_tv = null;
    target.item_area_total_tv = null;
    target.item_area_number_tv = null;
  }
}
