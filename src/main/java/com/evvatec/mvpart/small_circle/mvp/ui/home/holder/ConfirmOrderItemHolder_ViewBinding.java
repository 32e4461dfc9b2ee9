/*
 * Binds and unbinds ConfirmOrderItemHolder's six view fields. The constructor resolves each ID
 * under the root view passed in, and unbind nulls the same six fields once. Adding a @BindView
 * field to the holder needs matching lines in both places, or the new field stays null or keeps
 * its view after unbinding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class ConfirmOrderItemHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private ConfirmOrderItemHolder target;

  public ConfirmOrderItemHolder_ViewBinding(ConfirmOrderItemHolder target, View source) {
    this.target = target;

    // The image field is requested as RoundAngleImageView, so the layout must use that class for
    // this ID or the lookup throws. Every lookup here also throws, naming its field, if its ID is
    // absent under source.
    target.item_confirm_order_iv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_iv, "field 'item_confirm_order_iv'", RoundAngleImageView.class);
    target.item_confirm_order_name_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_name_tv, "field 'item_confirm_order_name_tv'", TextView.class);
    target.item_confirm_specification_ll = Utils.findRequiredViewAsType(source, R.id.item_confirm_specification_ll, "field 'item_confirm_specification_ll'", LinearLayout.class);
    target.item_confirm_order_specification_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_specification_tv, "field 'item_confirm_order_specification_tv'", TextView.class);
    target.item_confirm_order_price_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_price_tv, "field 'item_confirm_order_price_tv'", TextView.class);
    target.item_confirm_order_number_tv = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_number_tv, "field 'item_confirm_order_number_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderItemHolder target = this.target;
    // A second call throws IllegalStateException here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_confirm_order_iv = null;
    target.item_confirm_order_name_tv = null;
    target.item_confirm_specification_ll = null;
    target.item_confirm_order_specification_tv = null;
    target.item_confirm_order_price_tv = null;
    target.item_confirm_order_number_tv = null;
  }
}
