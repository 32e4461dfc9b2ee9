/*
 * Looks up each widget of the confirm-order screen by resource id and assigns it to the matching
 * field of a ConfirmOrderActivity, then clears those fields again on unbind. Either constructor
 * does all the lookups at once, so the fields are usable as soon as it returns. The binding keeps
 * one piece of state, the target reference, and unbind uses it to refuse a second call. It follows
 * Butterknife's Unbinder contract, so the caller keeps the returned instance and calls unbind when
 * the views should be released.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Each field it writes must be accessible from this package, so none of the bound fields in
 * ConfirmOrderActivity can be private.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and doubles as the flag that tells whether the
   * bindings are still live.
   */
  private ConfirmOrderActivity target;

  /**
   * Binds against the whole activity window, so the content view must already be set when this
   * runs, or every id lookup fails.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view is the window's root, so a search from it reaches any view in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any ancestor of the bound widgets, which lets the same lookups run on a
   * view other than the window root.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    // The target is stored before any lookup, so if a later lookup throws, this instance still
    // points at a partly bound activity.
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error, so a layout change surfaces
    // here at once instead of as a later null pointer.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.confirm_order_delivery_method_check = Utils.findRequiredViewAsType(source, R.id.confirm_order_delivery_method_check, "field 'confirm_order_delivery_method_check'", CheckBox.class);
    target.confirm_order_store_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_rl, "field 'confirm_order_store_rl'", RelativeLayout.class);
    target.confirm_order_choose_store_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_choose_store_ll, "field 'confirm_order_choose_store_ll'", LinearLayout.class);
    target.confirm_order_store_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_ll, "field 'confirm_order_store_ll'", LinearLayout.class);
    target.confirm_order_address_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_rl, "field 'confirm_order_address_rl'", RelativeLayout.class);
    target.confirm_order_choose_address_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_choose_address_ll, "field 'confirm_order_choose_address_ll'", LinearLayout.class);
    target.confirm_order_shipping_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_shipping_rl, "field 'confirm_order_shipping_rl'", RelativeLayout.class);
    target.confirm_order_address_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_ll, "field 'confirm_order_address_ll'", LinearLayout.class);
    target.confirm_order_rv = Utils.findRequiredViewAsType(source, R.id.confirm_order_rv, "field 'confirm_order_rv'", RecyclerView.class);
    target.confirm_order_coupon_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_coupon_rl, "field 'confirm_order_coupon_rl'", RelativeLayout.class);
    target.confirm_order_ok_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_ok_rl, "field 'confirm_order_ok_rl'", RelativeLayout.class);
    // This field is bound with findRequiredView and no class, so it only needs to be a View and no
    // type check is made.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
    target.confirm_order_price_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_price_tv, "field 'confirm_order_price_tv'", TextView.class);
    target.confirm_order_shipping_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_shipping_tv, "field 'confirm_order_shipping_tv'", TextView.class);
    target.confirm_order_coupon_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_coupon_tv, "field 'confirm_order_coupon_tv'", TextView.class);
    target.confirm_order_number_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_number_tv, "field 'confirm_order_number_tv'", TextView.class);
    target.confirm_order_total_price_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_total_price_tv, "field 'confirm_order_total_price_tv'", TextView.class);
    target.confirm_order_store_store_name_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_store_name_tv, "field 'confirm_order_store_store_name_tv'", TextView.class);
    target.confirm_order_store_store_address_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_store_address_tv, "field 'confirm_order_store_store_address_tv'", TextView.class);
    target.confirm_order_store_address_name_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_address_name_tv, "field 'confirm_order_store_address_name_tv'", TextView.class);
    target.confirm_order_store_address_phone_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_address_phone_tv, "field 'confirm_order_store_address_phone_tv'", TextView.class);
    target.confirm_order_store_address_details_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_store_address_details_tv, "field 'confirm_order_store_address_details_tv'", TextView.class);
    target.confirm_order_service_tips_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_service_tips_tv, "field 'confirm_order_service_tips_tv'", TextView.class);
    target.confirm_order_vip_order_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_vip_order_ll, "field 'confirm_order_vip_order_ll'", LinearLayout.class);
    target.confirm_order_chose_product_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_chose_product_ll, "field 'confirm_order_chose_product_ll'", LinearLayout.class);
    target.confirm_order_choose_ll = Utils.findRequiredViewAsType(source, R.id.confirm_order_choose_ll, "field 'confirm_order_choose_ll'", LinearLayout.class);
    target.confirm_order_tip_rl = Utils.findRequiredViewAsType(source, R.id.confirm_order_tip_rl, "field 'confirm_order_tip_rl'", RelativeLayout.class);
    target.confirm_order_tips_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_tips_tv, "field 'confirm_order_tips_tv'", TextView.class);
    target.confirm_order_ok_tv = Utils.findRequiredViewAsType(source, R.id.confirm_order_ok_tv, "field 'confirm_order_ok_tv'", TextView.class);
    target.member_purchase_auto_pay_agreement = Utils.findRequiredViewAsType(source, R.id.member_purchase_auto_pay_agreement, "field 'member_purchase_auto_pay_agreement'", TextView.class);
    // From here the field names no longer match the id names, for example confirmOrderJfTv is
    // found by R.id.confirm_order_jf_tv, and the error text names the field, not the id.
    target.confirmOrderJfTv = Utils.findRequiredViewAsType(source, R.id.confirm_order_jf_tv, "field 'confirmOrderJfTv'", TextView.class);
    target.confirmOrderJfChb = Utils.findRequiredViewAsType(source, R.id.confirm_order_jf_chb, "field 'confirmOrderJfChb'", CheckBox.class);
    target.confirmOrderJfRl = Utils.findRequiredViewAsType(source, R.id.confirm_order_jf_rl, "field 'confirmOrderJfRl'", RelativeLayout.class);
    target.confirmCoinTv = Utils.findRequiredViewAsType(source, R.id.confirm_coin_tv, "field 'confirmCoinTv'", TextView.class);
    target.confirmCoinChb = Utils.findRequiredViewAsType(source, R.id.confirm_coin_chb, "field 'confirmCoinChb'", CheckBox.class);
    // This is the last lookup, and the bindings count as complete only after it returns without
    // throwing.
    target.confirmOrderCoinRl = Utils.findRequiredViewAsType(source, R.id.confirm_order_coin_rl, "field 'confirmOrderCoinRl'", RelativeLayout.class);
  }

  /**
   * Meant to be called once, typically when the activity's views are torn down, and after it
   * returns every bound field reads null.
   */
  @Override
  public void unbind() {
    // The reference is copied to a local because the field is cleared before the per-view fields
    // are reset.
    ConfirmOrderActivity target = this.target;
    // A second call, or a call after a failed clear, ends here with an exception, since nothing
    // could be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are reset, so even if the activity is reused this
    // binding no longer refers to it.
    this.target = null;

    // Setting each field to null drops the activity's references to the view tree, so code in the
    // activity that touches a bound view after unbind gets a NullPointerException.
    target.title_center_text = null;
    target.title_back_img = null;
    target.confirm_order_delivery_method_check = null;
    target.confirm_order_store_rl = null;
    target.confirm_order_choose_store_ll = null;
    target.confirm_order_store_ll = null;
    target.confirm_order_address_rl = null;
    target.confirm_order_choose_address_ll = null;
    target.confirm_order_shipping_rl = null;
    target.confirm_order_address_ll = null;
    target.confirm_order_rv = null;
    target.confirm_order_coupon_rl = null;
    target.confirm_order_ok_rl = null;
    target.confirm_order_matte = null;
    target.confirm_order_price_tv = null;
    target.confirm_order_shipping_tv = null;
    target.confirm_order_coupon_tv = null;
    target.confirm_order_number_tv = null;
    target.confirm_order_total_price_tv = null;
    target.confirm_order_store_store_name_tv = null;
    target.confirm_order_store_store_address_tv = null;
    target.confirm_order_store_address_name_tv = null;
    target.confirm_order_store_address_phone_tv = null;
    target.confirm_order_store_address_details_tv = null;
    target.confirm_order_service_tips_tv = null;
    target.confirm_order_vip_order_ll = null;
    target.confirm_order_chose_product_ll = null;
    target.confirm_order_choose_ll = null;
    target.confirm_order_tip_rl = null;
    target.confirm_order_tips_tv = null;
    target.confirm_order_ok_tv = null;
    target.member_purchase_auto_pay_agreement = null;
    target.confirmOrderJfTv = null;
    target.confirmOrderJfChb = null;
    target.confirmOrderJfRl = null;
    target.confirmCoinTv = null;
    target.confirmCoinChb = null;
    // This is the last field reset. Any field added to the constructor also needs a null
    // assignment here, or it keeps its view after unbind.
    target.confirmOrderCoinRl = null;
  }
}
