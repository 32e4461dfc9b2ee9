/*
 * Wires CumulativeIncomeItemHolder's four view fields to views in an item layout, looked up by id,
 * and clears them again. The constructor finds each id in source and casts it to the field's type.
 * unbind nulls the same fields and can succeed only once per binding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CumulativeIncomeItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null marks the binding as cleared.
   */
  private CumulativeIncomeItemHolder target;

  public CumulativeIncomeItemHolder_ViewBinding(CumulativeIncomeItemHolder target, View source) {
    this.target = target;

    target.item_cumulative_income_iv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_iv, "field 'item_cumulative_income_iv'", CircleImageView.class);
    target.item_cumulative_income_money_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_money_tv, "field 'item_cumulative_income_money_tv'", TextView.class);
    target.item_cumulative_income_content_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_content_tv, "field 'item_cumulative_income_content_tv'", TextView.class);
    target.item_cumulative_income_time_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_time_tv, "field 'item_cumulative_income_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CumulativeIncomeItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_cumulative_income_iv = null;
    target.item_cumulative_income_money_tv = null;
    target.item_cumulative_income_content_tv = null;
    target.item_cumulative_income_time_tv = null;
  }
}
