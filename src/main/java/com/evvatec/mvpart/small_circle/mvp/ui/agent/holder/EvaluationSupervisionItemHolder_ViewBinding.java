/*
 * Connects EvaluationSupervisionItemHolder's three TextView fields to views found by id in the row
 * layout, and later releases them. The lookups happen in the constructor. unbind first clears the
 * holder reference and then nulls each field.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class EvaluationSupervisionItemHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private EvaluationSupervisionItemHolder target;

  public EvaluationSupervisionItemHolder_ViewBinding(EvaluationSupervisionItemHolder target,
      View source) {
    this.target = target;

    // The quoted field name is what the lookup reports when the id is missing from source or the
    // view found is of the wrong type.
    target.item_evaluation_supervision_content_tv = Utils.findRequiredViewAsType(source, R.id.item_evaluation_supervision_content_tv, "field 'item_evaluation_supervision_content_tv'", TextView.class);
    target.item_evaluation_supervision_identity_tv = Utils.findRequiredViewAsType(source, R.id.item_evaluation_supervision_identity_tv, "field 'item_evaluation_supervision_identity_tv'", TextView.class);
    target.item_evaluation_supervision_time_tv = Utils.findRequiredViewAsType(source, R.id.item_evaluation_supervision_time_tv, "field 'item_evaluation_supervision_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationSupervisionItemHolder target = this.target;
    // A second call to unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_evaluation_supervision_content_tv = null;
    target.item_evaluation_supervision_identity_tv = null;
    target.item_evaluation_supervision_time_tv = null;
  }
}
