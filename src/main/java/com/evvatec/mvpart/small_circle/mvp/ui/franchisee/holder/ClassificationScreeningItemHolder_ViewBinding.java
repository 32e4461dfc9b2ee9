/*
 * Connects the one CheckBox field of ClassificationScreeningItemHolder to its view by id when
 * constructed, and unbind clears that field again. Construction must come before setData reads the
 * field, and unbind may run only once per instance.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ClassificationScreeningItemHolder_ViewBinding implements Unbinder {
  private ClassificationScreeningItemHolder target;

  public ClassificationScreeningItemHolder_ViewBinding(ClassificationScreeningItemHolder target,
      View source) {
    this.target = target;

    // Throws instead of leaving the field null if source lacks this id or the view found is not a
    // CheckBox.
    target.item_classification_screening_check = Utils.findRequiredViewAsType(source, R.id.item_classification_screening_check, "field 'item_classification_screening_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ClassificationScreeningItemHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_classification_screening_check = null;
  }
}
