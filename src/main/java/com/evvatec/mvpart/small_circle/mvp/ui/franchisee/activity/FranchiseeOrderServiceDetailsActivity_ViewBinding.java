/*
 * Looks up each view of the franchisee order service details screen by resource id and stores it
 * in the matching package-visible field of the activity, then clears those same fields again in
 * unbind. The constructor must run once the activity's layout is in place, because every lookup is
 * required and fails when its id is absent. The only state here is target: it is set once in the
 * constructor and nulled in unbind, so a second unbind is rejected rather than repeated.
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
 * Binds the views and clicks that FranchiseeOrderServiceDetailsActivity declares with @BindView and @OnClick; unbind clears them.
 */
public class FranchiseeOrderServiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind. It is null afterwards, which is how a repeated
   * unbind is detected.
   */
  private FranchiseeOrderServiceDetailsActivity target;

  /**
   * Convenience form for an activity. It searches from the window's decor view, so any id anywhere
   * in the activity's view tree can be found.
   */
  public FranchiseeOrderServiceDetailsActivity_ViewBinding(FranchiseeOrderServiceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view under source by id, casts it to the given class and assigns it
   * straight to the activity field. The quoted text names the field in the exception ButterKnife
   * raises when the id is missing. Each assignment is independent, so their order has no effect on
   * the result.
   */
  public FranchiseeOrderServiceDetailsActivity_ViewBinding(final FranchiseeOrderServiceDetailsActivity target, View source) {
    this.target = target;

    // title_back_img and title_center_text use the shared title bar ids, not ids prefixed with
    // this screen's name, so the layout must include views with those exact ids.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // Field and id names differ here: franchisee_order_service_details_time_tv holds the view
    // whose id is franchisee_order_service_details_tips_tv. A layout change to the tips view
    // therefore changes what this field refers to; search by the id, not the field name.
    target.franchisee_order_service_details_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_tips_tv, "field 'franchisee_order_service_details_time_tv'", TextView.class);
    target.franchisee_order_service_details_status_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_status_tv, "field 'franchisee_order_service_details_status_tv'", TextView.class);
    target.franchisee_order_service_details_status_iv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_status_iv, "field 'franchisee_order_service_details_status_iv'", ImageView.class);
    target.franchisee_order_service_details_rv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_rv, "field 'franchisee_order_service_details_rv'", RecyclerView.class);
    // Fields ending in _ll or _rl are bound as LinearLayout or RelativeLayout. If the layout
    // changes a container's type, the class passed here must change with it, or the cast fails at
    // bind time.
    target.franchisee_order_service_details_store_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_store_ll, "field 'franchisee_order_service_details_store_ll'", LinearLayout.class);
    target.franchisee_order_service_details_store_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_store_name_tv, "field 'franchisee_order_service_details_store_name_tv'", TextView.class);
    target.franchisee_order_service_details_store_address_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_store_address_tv, "field 'franchisee_order_service_details_store_address_tv'", TextView.class);
    target.franchisee_order_service_details_operating_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_operating_ll, "field 'franchisee_order_service_details_operating_ll'", LinearLayout.class);
    target.franchisee_order_service_details_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_scan_code_tv, "field 'franchisee_order_service_details_scan_code_tv'", TextView.class);
    target.franchisee_order_service_details_view_reviews_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_view_reviews_tv, "field 'franchisee_order_service_details_view_reviews_tv'", TextView.class);
    target.franchisee_order_service_details_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_name_tv, "field 'franchisee_order_service_details_name_tv'", TextView.class);
    target.franchisee_order_service_details_price_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_price_tv, "field 'franchisee_order_service_details_price_tv'", TextView.class);
    target.franchisee_order_service_details_reality_money_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_reality_money_tv, "field 'franchisee_order_service_details_reality_money_tv'", TextView.class);
    target.franchisee_order_service_details_order_num_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_order_num_tv, "field 'franchisee_order_service_details_order_num_tv'", TextView.class);
    target.franchisee_order_service_details_order_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_order_time_tv, "field 'franchisee_order_service_details_order_time_tv'", TextView.class);
    target.franchisee_order_service_details_coupon_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_coupon_tv, "field 'franchisee_order_service_details_coupon_tv'", TextView.class);
    target.franchisee_order_service_details_coupon_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_coupon_rl, "field 'franchisee_order_service_details_coupon_rl'", RelativeLayout.class);
    target.franchisee_order_service_details_contact_seller_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_contact_seller_rl, "field 'franchisee_order_service_details_contact_seller_rl'", RelativeLayout.class);
    target.franchisee_order_service_details_class_phone_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_class_phone_rl, "field 'franchisee_order_service_details_class_phone_rl'", RelativeLayout.class);
    target.franchisee_order_service_details_pay_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_pay_time_ll, "field 'franchisee_order_service_details_pay_time_ll'", LinearLayout.class);
    target.franchisee_order_service_details_pay_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_pay_time_tv, "field 'franchisee_order_service_details_pay_time_tv'", TextView.class);
    target.franchisee_order_service_details_evaluate_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_evaluate_time_ll, "field 'franchisee_order_service_details_evaluate_time_ll'", LinearLayout.class);
    // Another name mismatch: the field ending evaluation_time_tv is filled from the id ending
    // evaluate_time_tv, while its row container field and id both use evaluate_time_ll.
    target.franchisee_order_service_details_evaluation_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_evaluate_time_tv, "field 'franchisee_order_service_details_evaluation_time_tv'", TextView.class);
    target.franchisee_order_service_details_ok_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_ok_time_ll, "field 'franchisee_order_service_details_ok_time_ll'", LinearLayout.class);
    target.franchisee_order_service_details_ok_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_ok_time_tv, "field 'franchisee_order_service_details_ok_time_tv'", TextView.class);
    target.franchisee_order_service_details_consumption_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_consumption_ll, "field 'franchisee_order_service_details_consumption_ll'", LinearLayout.class);
    // This is the second RecyclerView on the screen, with its own id, separate from
    // franchisee_order_service_details_rv bound above.
    target.franchisee_order_service_details_expenses_record_rv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_expenses_record_rv, "field 'franchisee_order_service_details_expenses_record_rv'", RecyclerView.class);
    target.franchisee_order_service_details_check_more_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_check_more_tv, "field 'franchisee_order_service_details_check_more_tv'", TextView.class);
    target.franchisee_order_service_details_all_num_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_all_num_tv, "field 'franchisee_order_service_details_all_num_tv'", TextView.class);
    target.franchisee_order_service_details_last_num_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_last_num_tv, "field 'franchisee_order_service_details_last_num_tv'", TextView.class);
    target.franchisee_order_service_details_used_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_service_details_used_tv, "field 'franchisee_order_service_details_used_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the clearing below still works after this.target is nulled.
    FranchiseeOrderServiceDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds the
    // views. A field added to the constructor needs a matching line in this list.
    target.title_back_img = null;
    target.title_center_text = null;
    target.franchisee_order_service_details_time_tv = null;
    target.franchisee_order_service_details_status_tv = null;
    target.franchisee_order_service_details_status_iv = null;
    target.franchisee_order_service_details_rv = null;
    target.franchisee_order_service_details_store_ll = null;
    target.franchisee_order_service_details_store_name_tv = null;
    target.franchisee_order_service_details_store_address_tv = null;
    target.franchisee_order_service_details_operating_ll = null;
    target.franchisee_order_service_details_scan_code_tv = null;
    target.franchisee_order_service_details_view_reviews_tv = null;
    target.franchisee_order_service_details_name_tv = null;
    target.franchisee_order_service_details_price_tv = null;
    target.franchisee_order_service_details_reality_money_tv = null;
    target.franchisee_order_service_details_order_num_tv = null;
    target.franchisee_order_service_details_order_time_tv = null;
    target.franchisee_order_service_details_coupon_tv = null;
    target.franchisee_order_service_details_coupon_rl = null;
    target.franchisee_order_service_details_contact_seller_rl = null;
    target.franchisee_order_service_details_class_phone_rl = null;
    target.franchisee_order_service_details_pay_time_ll = null;
    target.franchisee_order_service_details_pay_time_tv = null;
    target.franchisee_order_service_details_evaluate_time_ll = null;
    target.franchisee_order_service_details_evaluation_time_tv = null;
    target.franchisee_order_service_details_ok_time_ll = null;
    target.franchisee_order_service_details_ok_time_tv = null;
    target.franchisee_order_service_details_consumption_ll = null;
    target.franchisee_order_service_details_expenses_record_rv = null;
    target.franchisee_order_service_details_check_more_tv = null;
    target.franchisee_order_service_details_all_num_tv = null;
    target.franchisee_order_service_details_last_num_tv = null;
    target.franchisee_order_service_details_used_tv = null;
  }
}
