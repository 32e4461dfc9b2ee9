/*
 * Looks up thirty-five views under a root view, casts each to its declared widget class and stores
 * it straight onto the activity's fields, which carry the layout ids as their names. No listeners
 * are attached, so the class holds no view references of its own and unbind only nulls the
 * activity's fields. Construction must follow inflation of the layout, because every lookup is
 * required and the first missing id or mismatched type throws. Unbind must follow construction and
 * may run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that FranchiseeOrderProductDetailsActivity declares with @BindView and @OnClick; unbind clears them.
 */
public class FranchiseeOrderProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The only state: set by the constructor and nulled by unbind, so a null here means the bindings
   * are gone.
   */
  private FranchiseeOrderProductDetailsActivity target;

  public FranchiseeOrderProductDetailsActivity_ViewBinding(FranchiseeOrderProductDetailsActivity target) {
    // Uses the window's decor view as the root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root, so the same bindings work against a view other than the window's decor view,
   * as long as every one of the thirty-five ids sits under it.
   */
  public FranchiseeOrderProductDetailsActivity_ViewBinding(final FranchiseeOrderProductDetailsActivity target, View source) {
    this.target = target;

    // Lookups run in declaration order; if one throws, the fields assigned before it stay set and
    // the rest stay null.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    // title_center_text is a TextView; together with title_back_img these are the only two
    // title-bar fields.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // Action texts such as scan code, view reviews and confirm delivery are bound as plain
    // TextViews; no click wiring for them is made here.
    target.franchisee_order_product_details_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_scan_code_tv, "field 'franchisee_order_product_details_scan_code_tv'", TextView.class);
    target.franchisee_order_product_details_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_view_reviews_tv, "field 'franchisee_order_product_details_view_reviews_tv'", TextView.class);
    // The store, call and contact rows are cast to RelativeLayout, so changing their container
    // class in the layout makes castView throw at that id.
    target.franchisee_order_product_details_store_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_store_rl, "field 'franchisee_order_product_details_store_rl'", RelativeLayout.class);
    target.franchisee_order_product_details_call_phone_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_call_phone_rl, "field 'franchisee_order_product_details_call_phone_rl'", RelativeLayout.class);
    target.franchisee_order_product_details_contact_seller_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_contact_seller_rl, "field 'franchisee_order_product_details_contact_seller_rl'", RelativeLayout.class);
    target.franchisee_order_product_details_confirm_delivery_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_confirm_delivery_tv, "field 'franchisee_order_product_details_confirm_delivery_tv'", TextView.class);
    target.franchisee_order_product_details_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_time_tv, "field 'franchisee_order_product_details_time_tv'", TextView.class);
    // Status is bound under two separate ids: as text at status_tv and as an image at status_iv.
    target.franchisee_order_product_details_status_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_status_tv, "field 'franchisee_order_product_details_status_tv'", TextView.class);
    target.franchisee_order_product_details_status_iv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_status_iv, "field 'franchisee_order_product_details_status_iv'", ImageView.class);
    target.franchisee_order_product_details_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_name_tv, "field 'franchisee_order_product_details_name_tv'", TextView.class);
    // store_name_tv and store_address_tv are bound apart from store_rl above, so the row and each
    // of its two texts are reachable on their own.
    target.franchisee_order_product_details_store_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_store_name_tv, "field 'franchisee_order_product_details_store_name_tv'", TextView.class);
    target.franchisee_order_product_details_store_address_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_store_address_tv, "field 'franchisee_order_product_details_store_address_tv'", TextView.class);
    // address_rl is bound as a RelativeLayout, separate from the user name, phone and address
    // texts that follow.
    target.franchisee_order_product_details_address_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_address_rl, "field 'franchisee_order_product_details_address_rl'", RelativeLayout.class);
    target.franchisee_order_product_details_user_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_user_name_tv, "field 'franchisee_order_product_details_user_name_tv'", TextView.class);
    target.franchisee_order_product_details_user_phone_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_user_phone_tv, "field 'franchisee_order_product_details_user_phone_tv'", TextView.class);
    target.franchisee_order_product_details_user_address_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_user_address_tv, "field 'franchisee_order_product_details_user_address_tv'", TextView.class);
    // The price, shipping, coupon and real-pay amounts are each a separate TextView; nothing here
    // formats or relates their values.
    target.franchisee_order_product_details_price_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_price_tv, "field 'franchisee_order_product_details_price_tv'", TextView.class);
    target.franchisee_order_product_details_shipping_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_shipping_tv, "field 'franchisee_order_product_details_shipping_tv'", TextView.class);
    target.franchisee_order_product_details_coupon_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_coupon_tv, "field 'franchisee_order_product_details_coupon_tv'", TextView.class);
    target.franchisee_order_product_details_real_pay_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_real_pay_tv, "field 'franchisee_order_product_details_real_pay_tv'", TextView.class);
    // Order number and delivery method come before the five timestamp texts, which run create,
    // pay, ship, receipt, evaluation.
    target.franchisee_order_product_details_order_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_order_number_tv, "field 'franchisee_order_product_details_order_number_tv'", TextView.class);
    target.franchisee_order_product_details_delivery_method_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_delivery_method_tv, "field 'franchisee_order_product_details_delivery_method_tv'", TextView.class);
    target.franchisee_order_product_details_create_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_create_time_tv, "field 'franchisee_order_product_details_create_time_tv'", TextView.class);
    target.franchisee_order_product_details_pay_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_pay_time_tv, "field 'franchisee_order_product_details_pay_time_tv'", TextView.class);
    // These time texts share the TextView cast; an EditText at one of these ids would still pass,
    // since EditText extends TextView.
    target.franchisee_order_product_details_ship_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_ship_time_tv, "field 'franchisee_order_product_details_ship_time_tv'", TextView.class);
    target.franchisee_order_product_details_receipt_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_receipt_time_tv, "field 'franchisee_order_product_details_receipt_time_tv'", TextView.class);
    target.franchisee_order_product_details_evaluation_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_evaluation_time_tv, "field 'franchisee_order_product_details_evaluation_time_tv'", TextView.class);
    // Only the RecyclerView reference is stored; no adapter or layout manager is set during
    // binding.
    target.franchisee_order_product_details_rv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_rv, "field 'franchisee_order_product_details_rv'", RecyclerView.class);
    // Four LinearLayouts pair with the pay, ship, receipt and evaluation time texts above, so each
    // row container and its text are both reachable; create time has no container field.
    target.franchisee_order_product_details_pay_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_pay_time_ll, "field 'franchisee_order_product_details_pay_time_ll'", LinearLayout.class);
    target.franchisee_order_product_details_ship_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_ship_time_ll, "field 'franchisee_order_product_details_ship_time_ll'", LinearLayout.class);
    target.franchisee_order_product_details_receipt_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_receipt_time_ll, "field 'franchisee_order_product_details_receipt_time_ll'", LinearLayout.class);
    target.franchisee_order_product_details_evaluation_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_evaluation_time_ll, "field 'franchisee_order_product_details_evaluation_time_ll'", LinearLayout.class);
    // The last lookup; once it returns, all thirty-five fields are assigned.
    target.franchisee_order_product_details_operating_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_product_details_operating_ll, "field 'franchisee_order_product_details_operating_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the activity's references are dropped.
    FranchiseeOrderProductDetailsActivity target = this.target;
    // Throws IllegalStateException when called after an earlier unbind, with no fields touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; the views themselves stay in the
    // hierarchy, and only the activity's references go.
    target.title_back_img = null;
    target.title_center_text = null;
    target.franchisee_order_product_details_scan_code_tv = null;
    target.franchisee_order_product_details_view_reviews_tv = null;
    target.franchisee_order_product_details_store_rl = null;
    target.franchisee_order_product_details_call_phone_rl = null;
    target.franchisee_order_product_details_contact_seller_rl = null;
    target.franchisee_order_product_details_confirm_delivery_tv = null;
    target.franchisee_order_product_details_time_tv = null;
    target.franchisee_order_product_details_status_tv = null;
    target.franchisee_order_product_details_status_iv = null;
    target.franchisee_order_product_details_name_tv = null;
    target.franchisee_order_product_details_store_name_tv = null;
    target.franchisee_order_product_details_store_address_tv = null;
    target.franchisee_order_product_details_address_rl = null;
    target.franchisee_order_product_details_user_name_tv = null;
    target.franchisee_order_product_details_user_phone_tv = null;
    target.franchisee_order_product_details_user_address_tv = null;
    target.franchisee_order_product_details_price_tv = null;
    target.franchisee_order_product_details_shipping_tv = null;
    target.franchisee_order_product_details_coupon_tv = null;
    target.franchisee_order_product_details_real_pay_tv = null;
    target.franchisee_order_product_details_order_number_tv = null;
    target.franchisee_order_product_details_delivery_method_tv = null;
    target.franchisee_order_product_details_create_time_tv = null;
    target.franchisee_order_product_details_pay_time_tv = null;
    target.franchisee_order_product_details_ship_time_tv = null;
    target.franchisee_order_product_details_receipt_time_tv = null;
    target.franchisee_order_product_details_evaluation_time_tv = null;
    target.franchisee_order_product_details_rv = null;
    target.franchisee_order_product_details_pay_time_ll = null;
    target.franchisee_order_product_details_ship_time_ll = null;
    target.franchisee_order_product_details_receipt_time_ll = null;
    target.franchisee_order_product_details_evaluation_time_ll = null;
    // With no listeners bound, clearing the last field ends the work; nothing else is held that
    // needs releasing.
    target.franchisee_order_product_details_operating_ll = null;
  }
}
