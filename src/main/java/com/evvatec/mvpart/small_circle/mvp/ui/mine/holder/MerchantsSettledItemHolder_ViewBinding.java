/*
 * Wires MerchantsSettledItemHolder's six annotated view fields to views found by id in the row
 * layout, and unbind clears them again. Each lookup fails at bind time on a missing or wrongly
 * typed view, instead of leaving a null field for setData to reach.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class MerchantsSettledItemHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, which is null once unbind has run.
   */
  private MerchantsSettledItemHolder target;

  public MerchantsSettledItemHolder_ViewBinding(MerchantsSettledItemHolder target, View source) {
    this.target = target;

    target.item_merchants_settled_type_tv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_type_tv, "field 'item_merchants_settled_type_tv'", TextView.class);
    target.item_merchants_settled_price_tv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_price_tv, "field 'item_merchants_settled_price_tv'", TextView.class);
    target.item_merchants_settled_content_tv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_content_tv, "field 'item_merchants_settled_content_tv'", TextView.class);
    // The join control must be a Button in the layout, and the tier image a RoundAngleImageView,
    // or the lookup throws.
    target.item_merchants_settled_normal_btn = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_normal_btn, "field 'item_merchants_settled_normal_btn'", Button.class);
    target.item_merchants_settled_iv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_iv, "field 'item_merchants_settled_iv'", RoundAngleImageView.class);
    target.item_merchants_settled_tips_tv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_tips_tv, "field 'item_merchants_settled_tips_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantsSettledItemHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled on the holder itself so it stops referencing the row's views.
    target.item_merchants_settled_type_tv = null;
    target.item_merchants_settled_price_tv = null;
    target.item_merchants_settled_content_tv = null;
    target.item_merchants_settled_normal_btn = null;
    target.item_merchants_settled_iv = null;
    target.item_merchants_settled_tips_tv = null;
  }
}
