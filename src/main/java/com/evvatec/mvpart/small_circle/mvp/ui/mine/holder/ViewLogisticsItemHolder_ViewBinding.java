/*
 * Looks up the two ViewLogisticsItemHolder labels by id under the row view when constructed, and
 * fails with an exception if either is missing or is not a TextView. unbind clears both fields
 * again.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ViewLogisticsItemHolder_ViewBinding implements Unbinder {
  private ViewLogisticsItemHolder target;

  public ViewLogisticsItemHolder_ViewBinding(ViewLogisticsItemHolder target, View source) {
    this.target = target;

    target.item_view_logistics_context_tv = Utils.findRequiredViewAsType(source, R.id.item_view_logistics_context_tv, "field 'item_view_logistics_context_tv'", TextView.class);
    target.item_view_logistics_ftime_tv = Utils.findRequiredViewAsType(source, R.id.item_view_logistics_ftime_tv, "field 'item_view_logistics_ftime_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewLogisticsItemHolder target = this.target;
    // Only one unbind is allowed; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_view_logistics_context_tv = null;
    target.item_view_logistics_ftime_tv = null;
  }
}
