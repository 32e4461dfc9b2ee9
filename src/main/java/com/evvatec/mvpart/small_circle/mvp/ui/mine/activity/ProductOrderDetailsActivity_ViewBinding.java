/*
 * Looks up the views of ProductOrderDetailsActivity by id, stores each in the matching field and
 * clears them all in unbind. The constructor assigns 52 fields in order. Each lookup fails on a
 * missing id or on a view of another class, so the first failure stops the rest while earlier
 * fields stay set. unbind nulls the same 52 fields in the same order and drops the target
 * reference, so a second call throws IllegalStateException. The one-argument constructor searches
 * the activity's decor view, so the content layout must be in place first.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ProductOrderDetailsActivity_ViewBinding implements Unbinder {
  private ProductOrderDetailsActivity target;

  public ProductOrderDetailsActivity_ViewBinding(ProductOrderDetailsActivity target) {
    // Delegates to the two-argument constructor with the window decor view as the search root; if
    // the layout is not set yet, the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ProductOrderDetailsActivity_ViewBinding(ProductOrderDetailsActivity target, View source) {
    // Keeps the target so that unbind can later clear the same object's fields.
    this.target = target;

    // These two ids are the same ones ProductOrderActivity binds for its title bar, so each layout
    // must hold a TextView and an ImageView under them.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    // Binds the status texts and their ImageView. The class argument decides the cast, so changing
    // a view's type in the layout means changing the class argument and the field type together.
    target.product_order_details_status_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_status_tv, "field 'product_order_details_status_tv'", TextView.class);
    target.product_order_details_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_time_tv, "field 'product_order_details_time_tv'", TextView.class);
    target.product_order_details_status_iv = Utils.findRequiredViewAsType(source, R.id.product_order_details_status_iv, "field 'product_order_details_status_iv'", ImageView.class);
    // The delivery-method text is followed by two RelativeLayout containers, one for the store
    // block and one for the address block. Both are required ids, so neither can leave the layout
    // unless its binding goes too.
    target.product_order_details_delivery_method_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_delivery_method_tv, "field 'product_order_details_delivery_method_tv'", TextView.class);
    target.product_order_details_store_rl = Utils.findRequiredViewAsType(source, R.id.product_order_details_store_rl, "field 'product_order_details_store_rl'", RelativeLayout.class);
    target.product_order_details_address_rl = Utils.findRequiredViewAsType(source, R.id.product_order_details_address_rl, "field 'product_order_details_address_rl'", RelativeLayout.class);
    // The store-block texts, then the user-block texts, are all bound as TextView. The layout may
    // use a TextView subclass for any of them, but not another widget.
    target.product_order_details_store_name_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_store_name_tv, "field 'product_order_details_store_name_tv'", TextView.class);
    target.product_order_details_name_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_name_tv, "field 'product_order_details_name_tv'", TextView.class);
    target.product_order_details_store_address_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_store_address_tv, "field 'product_order_details_store_address_tv'", TextView.class);
    target.product_order_details_user_name_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_user_name_tv, "field 'product_order_details_user_name_tv'", TextView.class);
    target.product_order_details_user_phone_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_user_phone_tv, "field 'product_order_details_user_phone_tv'", TextView.class);
    target.product_order_details_user_address_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_user_address_tv, "field 'product_order_details_user_address_tv'", TextView.class);
    // Price, shipping and coupon amounts come next as plain TextViews, followed by the order
    // number.
    target.product_order_details_price_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_price_tv, "field 'product_order_details_price_tv'", TextView.class);
    target.product_order_details_shipping_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_shipping_tv, "field 'product_order_details_shipping_tv'", TextView.class);
    target.product_order_details_coupon_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_coupon_tv, "field 'product_order_details_coupon_tv'", TextView.class);
    target.product_order_details_order_number_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_order_number_tv, "field 'product_order_details_order_number_tv'", TextView.class);
    // From here the order timeline is bound in pairs: a LinearLayout row and its TextView, for the
    // creation, payment, shipping, receipt and evaluation times.
    target.product_order_details_create_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_create_time_ll, "field 'product_order_details_create_time_ll'", LinearLayout.class);
    target.product_order_details_create_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_create_time_tv, "field 'product_order_details_create_time_tv'", TextView.class);
    target.product_order_details_pay_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_pay_time_ll, "field 'product_order_details_pay_time_ll'", LinearLayout.class);
    target.product_order_details_pay_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_pay_time_tv, "field 'product_order_details_pay_time_tv'", TextView.class);
    target.product_order_details_ship_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_ship_time_ll, "field 'product_order_details_ship_time_ll'", LinearLayout.class);
    // This id ends in _ll but is requested as RelativeLayout, and the field has that type. If the
    // layout declares it as a LinearLayout, the lookup fails here, because neither class extends
    // the other.
    target.product_order_details_shipping_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_shipping_ll, "field 'product_order_details_shipping_ll'", RelativeLayout.class);
    target.product_order_details_ship_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_ship_time_tv, "field 'product_order_details_ship_time_tv'", TextView.class);
    target.product_order_details_receipt_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_receipt_time_ll, "field 'product_order_details_receipt_time_ll'", LinearLayout.class);
    target.product_order_details_receipt_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_receipt_time_tv, "field 'product_order_details_receipt_time_tv'", TextView.class);
    target.product_order_details_evaluation_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_evaluation_time_ll, "field 'product_order_details_evaluation_time_ll'", LinearLayout.class);
    target.product_order_details_evaluation_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_evaluation_time_tv, "field 'product_order_details_evaluation_time_tv'", TextView.class);
    // The paid-amount text comes next, then two RelativeLayout rows for call-phone and
    // contact-seller, then the coin row and its text.
    target.product_order_details_real_pay_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_real_pay_tv, "field 'product_order_details_real_pay_tv'", TextView.class);
    target.product_order_details_call_phone_rl = Utils.findRequiredViewAsType(source, R.id.product_order_details_call_phone_rl, "field 'product_order_details_call_phone_rl'", RelativeLayout.class);
    target.product_order_details_contact_seller_rl = Utils.findRequiredViewAsType(source, R.id.product_order_details_contact_seller_rl, "field 'product_order_details_contact_seller_rl'", RelativeLayout.class);
    target.product_order_details_coin_rl = Utils.findRequiredViewAsType(source, R.id.product_order_details_coin_rl, "field 'product_order_details_coin_rl'", RelativeLayout.class);
    target.product_order_details_coin_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_coin_tv, "field 'product_order_details_coin_tv'", TextView.class);
    // The operating LinearLayout and a cancel-order TextView come first. The cancel and finish
    // time rows after them use the same row-plus-text pattern as the timeline above.
    target.product_order_details_operating_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_operating_ll, "field 'product_order_details_operating_ll'", LinearLayout.class);
    target.product_order_details_cancel_order_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_cancel_order_tv, "field 'product_order_details_cancel_order_tv'", TextView.class);
    target.product_order_details_cancel_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_cancel_time_ll, "field 'product_order_details_cancel_time_ll'", LinearLayout.class);
    target.product_order_details_cancel_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_cancel_time_tv, "field 'product_order_details_cancel_time_tv'", TextView.class);
    target.product_order_details_finish_time_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_finish_time_ll, "field 'product_order_details_finish_time_ll'", LinearLayout.class);
    target.product_order_details_finish_time_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_finish_time_tv, "field 'product_order_details_finish_time_tv'", TextView.class);
    // Eight TextViews are bound in a row, from pay through reminders. They are found by id alone,
    // so their place in the layout does not matter to this binding.
    target.product_order_details_pay_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_pay_tv, "field 'product_order_details_pay_tv'", TextView.class);
    target.product_order_details_view_logistics_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_view_logistics_tv, "field 'product_order_details_view_logistics_tv'", TextView.class);
    target.product_order_details_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_scan_code_tv, "field 'product_order_details_scan_code_tv'", TextView.class);
    target.product_order_details_confirm_receipt_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_confirm_receipt_tv, "field 'product_order_details_confirm_receipt_tv'", TextView.class);
    target.product_order_details_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_evaluation_tv, "field 'product_order_details_evaluation_tv'", TextView.class);
    target.product_order_details_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_view_reviews_tv, "field 'product_order_details_view_reviews_tv'", TextView.class);
    target.product_order_details_buy_again_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_buy_again_tv, "field 'product_order_details_buy_again_tv'", TextView.class);
    target.product_order_details_reminders_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_reminders_tv, "field 'product_order_details_reminders_tv'", TextView.class);
    // Binds the RecyclerView as the concrete RecyclerView class; no adapter or layout manager is
    // set here.
    target.product_order_details_rv = Utils.findRequiredViewAsType(source, R.id.product_order_details_rv, "field 'product_order_details_rv'", RecyclerView.class);
    // The QR-code row and its ImageView come next, then the complaint TextView as the last lookup,
    // so a missing complaint id fails only after every earlier field is assigned.
    target.product_order_details_qr_code_ll = Utils.findRequiredViewAsType(source, R.id.product_order_details_qr_code_ll, "field 'product_order_details_qr_code_ll'", LinearLayout.class);
    target.product_order_details_qr_code_iv = Utils.findRequiredViewAsType(source, R.id.product_order_details_qr_code_iv, "field 'product_order_details_qr_code_iv'", ImageView.class);
    target.product_order_details_complaint_tv = Utils.findRequiredViewAsType(source, R.id.product_order_details_complaint_tv, "field 'product_order_details_complaint_tv'", TextView.class);
  }

  /**
   * Clears the bindings once. After it returns, the target's view fields are null, so code in the
   * activity must not touch them afterwards.
   */
  @Override
  public void unbind() {
    ProductOrderDetailsActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the order they were assigned, 52 in all, from the title bar down to the
    // complaint text. A field added to the constructor needs a matching line here.
    target.title_center_text = null;
    target.title_back_img = null;
    target.product_order_details_status_tv = null;
    target.product_order_details_time_tv = null;
    target.product_order_details_status_iv = null;
    target.product_order_details_delivery_method_tv = null;
    target.product_order_details_store_rl = null;
    target.product_order_details_address_rl = null;
    target.product_order_details_store_name_tv = null;
    target.product_order_details_name_tv = null;
    target.product_order_details_store_address_tv = null;
    target.product_order_details_user_name_tv = null;
    target.product_order_details_user_phone_tv = null;
    target.product_order_details_user_address_tv = null;
    target.product_order_details_price_tv = null;
    target.product_order_details_shipping_tv = null;
    target.product_order_details_coupon_tv = null;
    target.product_order_details_order_number_tv = null;
    target.product_order_details_create_time_ll = null;
    target.product_order_details_create_time_tv = null;
    target.product_order_details_pay_time_ll = null;
    target.product_order_details_pay_time_tv = null;
    target.product_order_details_ship_time_ll = null;
    // The RelativeLayout field with the _ll suffix is cleared like the others; its type matters
    // only during lookup.
    target.product_order_details_shipping_ll = null;
    target.product_order_details_ship_time_tv = null;
    target.product_order_details_receipt_time_ll = null;
    target.product_order_details_receipt_time_tv = null;
    target.product_order_details_evaluation_time_ll = null;
    target.product_order_details_evaluation_time_tv = null;
    target.product_order_details_real_pay_tv = null;
    target.product_order_details_call_phone_rl = null;
    target.product_order_details_contact_seller_rl = null;
    target.product_order_details_coin_rl = null;
    target.product_order_details_coin_tv = null;
    target.product_order_details_operating_ll = null;
    target.product_order_details_cancel_order_tv = null;
    target.product_order_details_cancel_time_ll = null;
    target.product_order_details_cancel_time_tv = null;
    target.product_order_details_finish_time_ll = null;
    target.product_order_details_finish_time_tv = null;
    target.product_order_details_pay_tv = null;
    target.product_order_details_view_logistics_tv = null;
    target.product_order_details_scan_code_tv = null;
    target.product_order_details_confirm_receipt_tv = null;
    target.product_order_details_evaluation_tv = null;
    target.product_order_details_view_reviews_tv = null;
    target.product_order_details_buy_again_tv = null;
    target.product_order_details_reminders_tv = null;
    // Clearing the RecyclerView field drops only this reference; the view and any adapter it holds
    // are not touched here.
    target.product_order_details_rv = null;
    target.product_order_details_qr_code_ll = null;
    target.product_order_details_qr_code_iv = null;
    target.product_order_details_complaint_tv = null;
  }
}
