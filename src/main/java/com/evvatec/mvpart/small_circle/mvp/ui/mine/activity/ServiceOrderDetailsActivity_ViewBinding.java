/*
 * Connects ServiceOrderDetailsActivity to its layout by looking up 43 views by id and writing each
 * into the activity field of the same role. The constructor must run after the layout is in place,
 * and unbind undoes exactly what the constructor set. The fields cover the status header, store
 * block, package and consumption block, price and coupon rows, a set of time rows, and a bar of
 * action buttons. The class shares no state beyond the target reference, and it must be unbound at
 * most once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ServiceOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null value is what marks the bindings as cleared.
   */
  private ServiceOrderDetailsActivity target;

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target) {
    // Searches from the window's decor view, so setContentView must already have inflated the
    // details layout. Otherwise the first lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target, View source) {
    // target is stored before any lookup, so unbind can reach it later. If a lookup throws, the
    // fields after it stay unset.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. The quoted text
    // only names the field in the exception raised when the view is missing or of another type.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.service_order_details_status_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_status_tv, "field 'service_order_details_status_tv'", TextView.class);
    target.service_order_details_status_iv = Utils.findRequiredViewAsType(source, R.id.service_order_details_status_iv, "field 'service_order_details_status_iv'", ImageView.class);
    // This field is filled from the view whose id is service_order_details_tips_tv, not from an id
    // matching the field name. Renaming either the id or the field has to keep this pairing.
    target.service_order_details_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_tips_tv, "field 'service_order_details_time_tv'", TextView.class);
    target.service_order_details_store_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_store_ll, "field 'service_order_details_store_ll'", LinearLayout.class);
    target.service_order_details_store_name_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_store_name_tv, "field 'service_order_details_store_name_tv'", TextView.class);
    target.service_order_details_name_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_name_tv, "field 'service_order_details_name_tv'", TextView.class);
    target.service_order_details_store_address_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_store_address_tv, "field 'service_order_details_store_address_tv'", TextView.class);
    // The first of two RecyclerViews. Only the view is found here; no adapter or layout manager is
    // set.
    target.service_order_details_rv = Utils.findRequiredViewAsType(source, R.id.service_order_details_rv, "field 'service_order_details_rv'", RecyclerView.class);
    // Container for the consumption block. The QR image and the total, remaining and used count
    // texts below sit alongside it as separate fields, so the block's visibility and its contents
    // can be changed independently.
    target.service_order_details_consumption_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_consumption_ll, "field 'service_order_details_consumption_ll'", LinearLayout.class);
    target.service_order_details_qr_code_iv = Utils.findRequiredViewAsType(source, R.id.service_order_details_qr_code_iv, "field 'service_order_details_qr_code_iv'", ImageView.class);
    target.service_order_details_all_num_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_all_num_tv, "field 'service_order_details_all_num_tv'", TextView.class);
    target.service_order_details_last_num_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_last_num_tv, "field 'service_order_details_last_num_tv'", TextView.class);
    target.service_order_details_used_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_used_tv, "field 'service_order_details_used_tv'", TextView.class);
    // The second RecyclerView, paired with the check-more text on the next line.
    target.service_order_details_expenses_record_rv = Utils.findRequiredViewAsType(source, R.id.service_order_details_expenses_record_rv, "field 'service_order_details_expenses_record_rv'", RecyclerView.class);
    target.service_order_details_check_more_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_check_more_tv, "field 'service_order_details_check_more_tv'", TextView.class);
    target.service_order_details_price_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_price_tv, "field 'service_order_details_price_tv'", TextView.class);
    // The coupon row is bound both as its RelativeLayout and as its text, so the row can be hidden
    // while the text is set separately.
    target.service_order_details_coupon_rl = Utils.findRequiredViewAsType(source, R.id.service_order_details_coupon_rl, "field 'service_order_details_coupon_rl'", RelativeLayout.class);
    target.service_order_details_coupon_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_coupon_tv, "field 'service_order_details_coupon_tv'", TextView.class);
    target.service_order_details_order_num_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_order_num_tv, "field 'service_order_details_order_num_tv'", TextView.class);
    target.service_order_details_order_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_order_time_tv, "field 'service_order_details_order_time_tv'", TextView.class);
    // Each time row below comes as a LinearLayout plus a TextView. This lets a row be shown or
    // hidden through the layout while its value goes into the text.
    target.service_order_details_pay_time_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_pay_time_ll, "field 'service_order_details_pay_time_ll'", LinearLayout.class);
    target.service_order_details_pay_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_pay_time_tv, "field 'service_order_details_pay_time_tv'", TextView.class);
    target.service_order_details_evaluate_time_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_evaluate_time_ll, "field 'service_order_details_evaluate_time_ll'", LinearLayout.class);
    // Bound after the evaluate row even though it appears earlier on screen. The lookups are
    // independent, so their order here has no effect on the result.
    target.service_order_details_order_time_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_order_time_ll, "field 'service_order_details_order_time_ll'", LinearLayout.class);
    // Like the tips field above, this one takes its view from the id
    // service_order_details_evaluate_time_tv rather than an id spelled like the field.
    target.service_order_details_evaluation_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_evaluate_time_tv, "field 'service_order_details_evaluation_time_tv'", TextView.class);
    target.service_order_details_cancel_time_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_cancel_time_ll, "field 'service_order_details_cancel_time_ll'", LinearLayout.class);
    target.service_order_details_cancel_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_cancel_time_tv, "field 'service_order_details_cancel_time_tv'", TextView.class);
    target.service_order_details_finish_time_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_finish_time_ll, "field 'service_order_details_finish_time_ll'", LinearLayout.class);
    target.service_order_details_finish_time_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_finish_time_tv, "field 'service_order_details_finish_time_tv'", TextView.class);
    target.service_order_details_reality_money_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_reality_money_tv, "field 'service_order_details_reality_money_tv'", TextView.class);
    // Two RelativeLayout rows bound as whole clickable areas rather than as their inner texts.
    target.service_order_details_class_phone_rl = Utils.findRequiredViewAsType(source, R.id.service_order_details_class_phone_rl, "field 'service_order_details_class_phone_rl'", RelativeLayout.class);
    target.service_order_details_contact_seller_rl = Utils.findRequiredViewAsType(source, R.id.service_order_details_contact_seller_rl, "field 'service_order_details_contact_seller_rl'", RelativeLayout.class);
    // Container for the action bar. The eight TextViews on the following lines are its buttons,
    // each bound on its own so each can be shown, hidden or given a listener separately.
    target.service_order_details_operating_ll = Utils.findRequiredViewAsType(source, R.id.service_order_details_operating_ll, "field 'service_order_details_operating_ll'", LinearLayout.class);
    target.service_order_details_cancel_order_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_cancel_order_tv, "field 'service_order_details_cancel_order_tv'", TextView.class);
    target.service_order_details_pay_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_pay_tv, "field 'service_order_details_pay_tv'", TextView.class);
    target.service_order_details_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_scan_code_tv, "field 'service_order_details_scan_code_tv'", TextView.class);
    target.service_order_details_confirm_receipt_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_confirm_receipt_tv, "field 'service_order_details_confirm_receipt_tv'", TextView.class);
    target.service_order_details_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_evaluation_tv, "field 'service_order_details_evaluation_tv'", TextView.class);
    target.service_order_details_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_view_reviews_tv, "field 'service_order_details_view_reviews_tv'", TextView.class);
    target.service_order_details_buy_again_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_buy_again_tv, "field 'service_order_details_buy_again_tv'", TextView.class);
    target.service_order_details_complaint_tv = Utils.findRequiredViewAsType(source, R.id.service_order_details_complaint_tv, "field 'service_order_details_complaint_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be nulled first. Any later call then finds null and
    // throws IllegalStateException.
    ServiceOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 43 fields the constructor set, so the activity stops holding these views.
    // Any access through them after unbind gets null, and a field added to the constructor must
    // also be cleared here.
    target.title_center_text = null;
    target.title_back_img = null;
    target.service_order_details_status_tv = null;
    target.service_order_details_status_iv = null;
    target.service_order_details_time_tv = null;
    target.service_order_details_store_ll = null;
    target.service_order_details_store_name_tv = null;
    target.service_order_details_name_tv = null;
    target.service_order_details_store_address_tv = null;
    target.service_order_details_rv = null;
    target.service_order_details_consumption_ll = null;
    target.service_order_details_qr_code_iv = null;
    target.service_order_details_all_num_tv = null;
    target.service_order_details_last_num_tv = null;
    target.service_order_details_used_tv = null;
    target.service_order_details_expenses_record_rv = null;
    target.service_order_details_check_more_tv = null;
    target.service_order_details_price_tv = null;
    target.service_order_details_coupon_rl = null;
    target.service_order_details_coupon_tv = null;
    target.service_order_details_order_num_tv = null;
    target.service_order_details_order_time_tv = null;
    target.service_order_details_pay_time_ll = null;
    target.service_order_details_pay_time_tv = null;
    target.service_order_details_evaluate_time_ll = null;
    target.service_order_details_order_time_ll = null;
    target.service_order_details_evaluation_time_tv = null;
    target.service_order_details_cancel_time_ll = null;
    target.service_order_details_cancel_time_tv = null;
    target.service_order_details_finish_time_ll = null;
    target.service_order_details_finish_time_tv = null;
    target.service_order_details_reality_money_tv = null;
    target.service_order_details_class_phone_rl = null;
    target.service_order_details_contact_seller_rl = null;
    target.service_order_details_operating_ll = null;
    target.service_order_details_cancel_order_tv = null;
    target.service_order_details_pay_tv = null;
    target.service_order_details_scan_code_tv = null;
    target.service_order_details_confirm_receipt_tv = null;
    target.service_order_details_evaluation_tv = null;
    target.service_order_details_view_reviews_tv = null;
    target.service_order_details_buy_again_tv = null;
    target.service_order_details_complaint_tv = null;
  }
}
