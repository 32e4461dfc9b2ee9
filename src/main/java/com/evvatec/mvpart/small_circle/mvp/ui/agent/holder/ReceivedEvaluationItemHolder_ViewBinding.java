/*
 * Binds and unbinds the single time TextView of ReceivedEvaluationItemHolder, found by id in the
 * row view.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ReceivedEvaluationItemHolder_ViewBinding implements Unbinder {
  private ReceivedEvaluationItemHolder target;

  public ReceivedEvaluationItemHolder_ViewBinding(ReceivedEvaluationItemHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming this field if the layout lacks the id or holds another view type.
    target.item_received_evaluation_time_tv = Utils.findRequiredViewAsType(source, R.id.item_received_evaluation_time_tv, "field 'item_received_evaluation_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivedEvaluationItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.item_received_evaluation_time_tv = null;
  }
}
