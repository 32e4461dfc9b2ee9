/*
 * Links the holder's one checkbox field to its layout view, and clears it on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyAllianceBusinessItemHolder_ViewBinding implements Unbinder {
  private MyAllianceBusinessItemHolder target;

  public MyAllianceBusinessItemHolder_ViewBinding(MyAllianceBusinessItemHolder target,
      View source) {
    this.target = target;

    target.item_classification_screening_check = Utils.findRequiredViewAsType(source, R.id.item_classification_screening_check, "field 'item_classification_screening_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MyAllianceBusinessItemHolder target = this.target;
    // Nulling the target before clearing the field makes a repeated unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_classification_screening_check = null;
  }
}
