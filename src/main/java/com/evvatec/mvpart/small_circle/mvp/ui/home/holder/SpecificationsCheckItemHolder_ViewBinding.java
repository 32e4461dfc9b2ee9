/*
 * Binds the single CheckBox of a SpecificationsCheckItemHolder by id from the row view, and nulls
 * it again on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class SpecificationsCheckItemHolder_ViewBinding implements Unbinder {
  private SpecificationsCheckItemHolder target;

  /**
   * The lookup is required: the row view must contain this id as a CheckBox, or the constructor
   * throws with the field name.
   */
  public SpecificationsCheckItemHolder_ViewBinding(SpecificationsCheckItemHolder target,
      View source) {
    this.target = target;

    target.item_specifications_check = Utils.findRequiredViewAsType(source, R.id.item_specifications_check, "field 'item_specifications_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SpecificationsCheckItemHolder target = this.target;
    // A second unbind throws here. target is cleared before the field so the binding drops the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_specifications_check = null;
  }
}
