/*
 * Binds the six view fields of OrderDetailsItemHolder to the views in its row. The constructor
 * resolves each id against the source view and checks the type it must have: RoundAngleImageView
 * for the picture, LinearLayout for the specification line and TextView for the rest. unbind sets
 * all six back to null. Until the constructor has run, every field is null and setData cannot
 * work.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class OrderDetailsItemHolder_ViewBinding implements Unbinder {
  private OrderDetailsItemHolder target;

  public OrderDetailsItemHolder_ViewBinding(OrderDetailsItemHolder target, View source) {
    this.target = target;

    // When the id is missing or the view has another type, the string argument names the field in
    // the failure message.
    target.item_confirm_order_iv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_iv, "field 'item_confirm_order_iv'", RoundAngleImageView.class);
    target.item_confirm_order_name_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_name_tv, "field 'item_confirm_order_name_tv'", TextView.class);
    target.item_confirm_order_specification_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_specification_tv, "field 'item_confirm_order_specification_tv'", TextView.class);
    target.item_confirm_order_price_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_price_tv, "field 'item_confirm_order_price_tv'", TextView.class);
    target.item_confirm_order_number_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_number_tv, "field 'item_confirm_order_number_tv'", TextView.class);
    target.item_confirm_specification_ll = Utils.findRequiredViewAsType(source, R.id.item_confirm_specification_ll, "field 'item_confirm_specification_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsItemHolder target = this.target;
    // target is read into a local, checked, then cleared before the fields. A second call
    // therefore finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_confirm_order_iv = null;
    target.item_confirm_order_name_tv = null;
    target.item_confirm_order_specification_tv = null;
    target.item_confirm_order_price_tv = null;
    target.item_confirm_order_number_tv = null;
    target.item_confirm_specification_ll = null;
  }
}
