/*
 * Binds four text fields of a redeem-list row (name, time, integralNum, startTime) from the row
 * view passed to the constructor; unbind nulls the same four and throws if run twice.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that RedeemListHolder declares with @BindView and @OnClick; unbind clears them.
 */
public class RedeemListHolder_ViewBinding implements Unbinder {
  private RedeemListHolder target;

  public RedeemListHolder_ViewBinding(final RedeemListHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so the first id missing from the row layout throws and leaves
    // the later fields unset.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.integralNum = Utils.findRequiredViewAsType(source, R.id.integralNum, "field 'integralNum'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RedeemListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind hit the check above.
    this.target = null;

    target.name = null;
    target.time = null;
    target.integralNum = null;
    target.startTime = null;
  }
}
