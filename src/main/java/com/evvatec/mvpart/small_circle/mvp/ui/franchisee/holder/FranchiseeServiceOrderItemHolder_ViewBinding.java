/*
 * Binds the ten view fields of a franchisee service-order row to the views in its item layout, and
 * later releases them. The constructor finds each id in the given row view and writes the match
 * straight into the holder's fields, so it must run before the holder uses any of them. unbind
 * then drops every reference and leaves this binding unusable. The views are the order name,
 * status text and icon, a nested list, an operation area with scan, confirm-delivery and
 * view-reviews actions, and count and price text.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * One instance serves one holder, and its single field records whether the binding is still live.
 */
public class FranchiseeServiceOrderItemHolder_ViewBinding implements Unbinder {
  private FranchiseeServiceOrderItemHolder target;

  /**
   * source is the row's root view and every id is looked up inside it, so a row layout missing one
   * of these ids fails here instead of later in setData.
   */
  public FranchiseeServiceOrderItemHolder_ViewBinding(FranchiseeServiceOrderItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent, and fails the cast when the view has another type.
    target.item_franchisee_product_order_name_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_name_tv, "field 'item_franchisee_product_order_name_tv'", TextView.class);
    target.item_franchisee_product_order_status_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_status_tv, "field 'item_franchisee_product_order_status_tv'", TextView.class);
    target.item_franchisee_product_order_status_iv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_status_iv, "field 'item_franchisee_product_order_status_iv'", ImageView.class);
    target.item_franchisee_product_order_rv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_rv, "field 'item_franchisee_product_order_rv'", RecyclerView.class);
    target.item_franchisee_product_order_operating_ll = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_operating_ll, "field 'item_franchisee_product_order_operating_ll'", LinearLayout.class);
    target.item_franchisee_product_order_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_scan_code_tv, "field 'item_franchisee_product_order_scan_code_tv'", TextView.class);
    target.item_franchisee_product_order_num_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_num_tv, "field 'item_franchisee_product_order_num_tv'", TextView.class);
    target.item_franchisee_product_order_price_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_price_tv, "field 'item_franchisee_product_order_price_tv'", TextView.class);
    target.item_franchisee_product_order_confirm_delivery_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_confirm_delivery_tv, "field 'item_franchisee_product_order_confirm_delivery_tv'", TextView.class);
    target.item_franchisee_product_order_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_view_reviews_tv, "field 'item_franchisee_product_order_view_reviews_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind call fails
    // at once with the exception below instead of clearing twice.
    FranchiseeServiceOrderItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_franchisee_product_order_name_tv = null;
    target.item_franchisee_product_order_status_tv = null;
    target.item_franchisee_product_order_status_iv = null;
    target.item_franchisee_product_order_rv = null;
    target.item_franchisee_product_order_operating_ll = null;
    target.item_franchisee_product_order_scan_code_tv = null;
    target.item_franchisee_product_order_num_tv = null;
    target.item_franchisee_product_order_price_tv = null;
    target.item_franchisee_product_order_confirm_delivery_tv = null;
    target.item_franchisee_product_order_view_reviews_tv = null;
  }
}
