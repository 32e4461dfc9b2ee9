/*
 * Connects the ServiceOrderItemHolder view fields to the views inside a row and disconnects them
 * again. The constructor looks up each field's view by id under source and casts it to the field's
 * type, and unbind releases all of them. The two must run in that order, and unbind may run only
 * once per binding instance. Thirteen fields are set and cleared, one for each annotated field of
 * the holder, including the confirm-receipt and evaluation views that the holder's own code does
 * not touch.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ServiceOrderItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private ServiceOrderItemHolder target;

  public ServiceOrderItemHolder_ViewBinding(ServiceOrderItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or if the view is not of the
    // given class; the quoted text names the field in that error.
    target.item_product_order_name_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_name_tv, "field 'item_product_order_name_tv'", TextView.class);
    target.item_product_order_status_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_status_tv, "field 'item_product_order_status_tv'", TextView.class);
    target.item_product_order_status_iv = Utils.findRequiredViewAsType(source, R.id.item_product_order_status_iv, "field 'item_product_order_status_iv'", ImageView.class);
    target.item_product_order_rv = Utils.findRequiredViewAsType(source, R.id.item_product_order_rv, "field 'item_product_order_rv'", RecyclerView.class);
    target.item_product_order_operating_ll = Utils.findRequiredViewAsType(source, R.id.item_product_order_operating_ll, "field 'item_product_order_operating_ll'", LinearLayout.class);
    target.item_product_order_cancel_order_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_cancel_order_tv, "field 'item_product_order_cancel_order_tv'", TextView.class);
    target.item_product_order_pay_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_pay_tv, "field 'item_product_order_pay_tv'", TextView.class);
    target.item_product_order_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_scan_code_tv, "field 'item_product_order_scan_code_tv'", TextView.class);
    target.item_product_order_confirm_receipt_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_confirm_receipt_tv, "field 'item_product_order_confirm_receipt_tv'", TextView.class);
    target.item_product_order_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_evaluation_tv, "field 'item_product_order_evaluation_tv'", TextView.class);
    target.item_product_order_buy_again_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_buy_again_tv, "field 'item_product_order_buy_again_tv'", TextView.class);
    target.item_product_order_num_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_num_tv, "field 'item_product_order_num_tv'", TextView.class);
    target.item_product_order_price_tv = Utils.findRequiredViewAsType(source, R.id.item_product_order_price_tv, "field 'item_product_order_price_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceOrderItemHolder target = this.target;
    // A second unbind finds the target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references to the row's views, so any later use
    // of these fields by the holder would hit null.
    target.item_product_order_name_tv = null;
    target.item_product_order_status_tv = null;
    target.item_product_order_status_iv = null;
    target.item_product_order_rv = null;
    target.item_product_order_operating_ll = null;
    target.item_product_order_cancel_order_tv = null;
    target.item_product_order_pay_tv = null;
    target.item_product_order_scan_code_tv = null;
    target.item_product_order_confirm_receipt_tv = null;
    target.item_product_order_evaluation_tv = null;
    target.item_product_order_buy_again_tv = null;
    target.item_product_order_num_tv = null;
    target.item_product_order_price_tv = null;
  }
}
