/*
 * Binds MemberPurchaseNoCommodityActivity's seven view fields to layout views by id and nulls them
 * again on unbind, which may run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MemberPurchaseNoCommodityActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind clears it so that a repeat call is caught.
   */
  private MemberPurchaseNoCommodityActivity target;

  public MemberPurchaseNoCommodityActivity_ViewBinding(MemberPurchaseNoCommodityActivity target) {
    // Searches the whole window from its decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberPurchaseNoCommodityActivity_ViewBinding(MemberPurchaseNoCommodityActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is of another class; the
    // quoted text names the field in that error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.member_purchase_no_commodity_price_tv = Utils.findRequiredViewAsType(source, R.id.member_purchase_no_commodity_price_tv, "field 'member_purchase_no_commodity_price_tv'", TextView.class);
    target.member_purchase_no_commodity_coupon_ll = Utils.findRequiredViewAsType(source, R.id.member_purchase_no_commodity_coupon_ll, "field 'member_purchase_no_commodity_coupon_ll'", LinearLayout.class);
    target.member_purchase_no_commodity_coupon_tv = Utils.findRequiredViewAsType(source, R.id.member_purchase_no_commodity_coupon_tv, "field 'member_purchase_no_commodity_coupon_tv'", TextView.class);
    target.member_purchase_no_commodity_payment_tv = Utils.findRequiredViewAsType(source, R.id.member_purchase_no_commodity_payment_tv, "field 'member_purchase_no_commodity_payment_tv'", TextView.class);
    // no_commodity_confirm_purchase_rl is bound as a RelativeLayout; the activity only attaches a
    // click listener to it.
    target.no_commodity_confirm_purchase_rl = Utils.findRequiredViewAsType(source, R.id.no_commodity_confirm_purchase_rl, "field 'no_commodity_confirm_purchase_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberPurchaseNoCommodityActivity target = this.target;
    // Reached on a second unbind, since the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are reset in the order they were bound; after this the activity must not use them.
    target.title_back_img = null;
    target.title_center_text = null;
    target.member_purchase_no_commodity_price_tv = null;
    target.member_purchase_no_commodity_coupon_ll = null;
    target.member_purchase_no_commodity_coupon_tv = null;
    target.member_purchase_no_commodity_payment_tv = null;
    target.no_commodity_confirm_purchase_rl = null;
  }
}
