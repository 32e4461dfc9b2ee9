/*
 * Binds the single name checkbox of SelectAgentItemHolder in a row view and clears it on unbind.
 * The lookup fails if the row has no such id or the view is not a CheckBox, and a second unbind
 * throws IllegalStateException.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class SelectAgentItemHolder_ViewBinding implements Unbinder {
  private SelectAgentItemHolder target;

  public SelectAgentItemHolder_ViewBinding(SelectAgentItemHolder target, View source) {
    this.target = target;

    target.item_selector_agent_name_check = Utils.findRequiredViewAsType(source, R.id.item_selector_agent_name_check, "field 'item_selector_agent_name_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectAgentItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_selector_agent_name_check = null;
  }
}
