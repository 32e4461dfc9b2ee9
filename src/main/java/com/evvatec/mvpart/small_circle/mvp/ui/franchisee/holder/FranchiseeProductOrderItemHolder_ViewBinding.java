/*
 * Connects each of the ten view fields of FranchiseeProductOrderItemHolder to its view in the row
 * layout by id when constructed. unbind sets all ten back to null and drops the holder reference.
 * Construction must come before any setData, and unbind may run only once.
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

public class FranchiseeProductOrderItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state is what marks the bindings as
   * cleared.
   */
  private FranchiseeProductOrderItemHolder target;

  public FranchiseeProductOrderItemHolder_ViewBinding(FranchiseeProductOrderItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has a different type, so a layout
    // change that drops one of these ids fails at bind time instead of during setData.
    target.item_franchisee_product_order_name_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_name_tv, "field 'item_franchisee_product_order_name_tv'", TextView.class);
    target.item_franchisee_product_order_status_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_status_tv, "field 'item_franchisee_product_order_status_tv'", TextView.class);
    target.item_franchisee_product_order_status_iv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_status_iv, "field 'item_franchisee_product_order_status_iv'", ImageView.class);
    target.item_franchisee_product_order_rv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_rv, "field 'item_franchisee_product_order_rv'", RecyclerView.class);
    target.item_franchisee_product_order_operating_ll = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_operating_ll, "field 'item_franchisee_product_order_operating_ll'", LinearLayout.class);
    target.item_franchisee_product_order_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_scan_code_tv, "field 'item_franchisee_product_order_scan_code_tv'", TextView.class);
    target.item_franchisee_product_order_confirm_delivery_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_confirm_delivery_tv, "field 'item_franchisee_product_order_confirm_delivery_tv'", TextView.class);
    target.item_franchisee_product_order_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_view_reviews_tv, "field 'item_franchisee_product_order_view_reviews_tv'", TextView.class);
    target.item_franchisee_product_order_num_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_num_tv, "field 'item_franchisee_product_order_num_tv'", TextView.class);
    target.item_franchisee_product_order_price_tv = Utils.findRequiredViewAsType(source, R.id.item_franchisee_product_order_price_tv, "field 'item_franchisee_product_order_price_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FranchiseeProductOrderItemHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the guard above.
    this.target = null;

    // Nulling every field lets the row's views be released even while the holder object itself is
    // still referenced.
    target.item_franchisee_product_order_name_tv = null;
    target.item_franchisee_product_order_status_tv = null;
    target.item_franchisee_product_order_status_iv = null;
    target.item_franchisee_product_order_rv = null;
    target.item_franchisee_product_order_operating_ll = null;
    target.item_franchisee_product_order_scan_code_tv = null;
    target.item_franchisee_product_order_confirm_delivery_tv = null;
    target.item_franchisee_product_order_view_reviews_tv = null;
    target.item_franchisee_product_order_num_tv = null;
    target.item_franchisee_product_order_price_tv = null;
  }
}
