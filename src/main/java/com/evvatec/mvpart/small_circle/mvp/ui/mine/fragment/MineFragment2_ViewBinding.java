/*
 * Binds forty-two views of the MineFragment2 layout to fields of the fragment and nulls them all
 * again in unbind. The constructor looks up each id in source with findRequiredViewAsType, which
 * throws if a view is missing or not of the requested class, so the layout and these classes must
 * agree. unbind may run only once: it takes the target, clears the reference, then resets each
 * field, after which the fragment must not use those views.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MineFragment2_ViewBinding implements Unbinder {
  private MineFragment2 target;

  @UiThread
  public MineFragment2_ViewBinding(MineFragment2 target, View source) {
    this.target = target;

    // The class passed as the last argument decides the cast, so changing a field's type in the
    // fragment must go together with this call and the layout.
    target.mine_user_avatar_iv = Utils.findRequiredViewAsType(source, R.id.mine_user_avatar_iv, "field 'mine_user_avatar_iv'", ImageView.class);
    target.mine_user_name_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mine_user_name_tv'", TextView.class);
    target.mine_user_identity_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_identity_tv, "field 'mine_user_identity_tv'", TextView.class);
    target.mine_user_phone_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_phone_tv, "field 'mine_user_phone_tv'", TextView.class);
    // Container classes differ across similar names: mine_my_purse_rl is bound as a LinearLayout
    // while mine_coupon_rl is a RelativeLayout, so the suffix is no guide to the class.
    target.mine_my_purse_rl = Utils.findRequiredViewAsType(source, R.id.mine_my_purse_rl, "field 'mine_my_purse_rl'", LinearLayout.class);
    target.mine_coupon_rl = Utils.findRequiredViewAsType(source, R.id.mine_coupon_rl, "field 'mine_coupon_rl'", RelativeLayout.class);
    target.mine_revenue_statistics_ll = Utils.findRequiredViewAsType(source, R.id.mine_revenue_statistics_ll, "field 'mine_revenue_statistics_ll'", LinearLayout.class);
    // mine_merchants_settled_ll is bound as a RelativeLayout despite its suffix.
    target.mine_merchants_settled_ll = Utils.findRequiredViewAsType(source, R.id.mine_merchants_settled_ll, "field 'mine_merchants_settled_ll'", RelativeLayout.class);
    target.mine_address_ll = Utils.findRequiredViewAsType(source, R.id.mine_address_ll, "field 'mine_address_ll'", LinearLayout.class);
    // mine_setting_center_ll binds a TextView and mine_invitation_code_ll an ImageView, so these
    // ids are single views, not containers.
    target.mine_setting_center_ll = Utils.findRequiredViewAsType(source, R.id.mine_setting_center_ll, "field 'mine_setting_center_ll'", TextView.class);
    target.mine_invitation_code_ll = Utils.findRequiredViewAsType(source, R.id.mine_invitation_code_ll, "field 'mine_invitation_code_ll'", ImageView.class);
    target.mine_invitation_code_tv = Utils.findRequiredViewAsType(source, R.id.mine_invitation_code_tv, "field 'mine_invitation_code_tv'", TextView.class);
    target.mine_my_collection_ll = Utils.findRequiredViewAsType(source, R.id.mine_my_collection_ll, "field 'mine_my_collection_ll'", LinearLayout.class);
    target.mine_my_coin_ll = Utils.findRequiredViewAsType(source, R.id.mine_my_coin_ll, "field 'mine_my_coin_ll'", LinearLayout.class);
    target.mine_my_collection_store_ll = Utils.findRequiredViewAsType(source, R.id.mine_my_collection_store_ll, "field 'mine_my_collection_store_ll'", LinearLayout.class);
    // Both order rows are RelativeLayouts, while the mineProductOrder* and mineServiceOrder*
    // entries below are LinearLayouts.
    target.mine_product_order_rl = Utils.findRequiredViewAsType(source, R.id.mine_product_order_rl, "field 'mine_product_order_rl'", RelativeLayout.class);
    target.mine_service_order_ll = Utils.findRequiredViewAsType(source, R.id.mine_service_order_ll, "field 'mine_service_order_ll'", RelativeLayout.class);
    // The title_right ids carry no mine_ prefix, yet must still exist in this fragment's layout or
    // the lookup throws.
    target.title_right_rl = Utils.findRequiredViewAsType(source, R.id.title_right_rl, "field 'title_right_rl'", RelativeLayout.class);
    target.title_right_red_point_iv = Utils.findRequiredViewAsType(source, R.id.title_right_red_point_iv, "field 'title_right_red_point_iv'", ImageView.class);
    // Field names switch to camelCase from here while ids keep underscores; the third argument
    // only names the field in the error message, so it should match the field for that message to
    // be accurate.
    target.mineVipOpen = Utils.findRequiredViewAsType(source, R.id.mine_vip_open, "field 'mineVipOpen'", TextView.class);
    target.mine_vip_money = Utils.findRequiredViewAsType(source, R.id.mine_vip_money, "field 'mine_vip_money'", TextView.class);
    // Four product order entries, each bound as a LinearLayout from a mine_product_order_* id.
    target.mineProductOrderPay = Utils.findRequiredViewAsType(source, R.id.mine_product_order_pay, "field 'mineProductOrderPay'", LinearLayout.class);
    target.mineProductOrderPush = Utils.findRequiredViewAsType(source, R.id.mine_product_order_push, "field 'mineProductOrderPush'", LinearLayout.class);
    target.mineProductOrderPull = Utils.findRequiredViewAsType(source, R.id.mine_product_order_pull, "field 'mineProductOrderPull'", LinearLayout.class);
    target.mineProductOrderRecommend = Utils.findRequiredViewAsType(source, R.id.mine_product_order_recommend, "field 'mineProductOrderRecommend'", LinearLayout.class);
    target.mineServiceOrderPay = Utils.findRequiredViewAsType(source, R.id.mine_service_order_pay, "field 'mineServiceOrderPay'", LinearLayout.class);
    target.mineServiceOrderUse = Utils.findRequiredViewAsType(source, R.id.mine_service_order_use, "field 'mineServiceOrderUse'", LinearLayout.class);
    target.mineServiceOrderComplete = Utils.findRequiredViewAsType(source, R.id.mine_service_order_complete, "field 'mineServiceOrderComplete'", LinearLayout.class);
    // The user_type_* ids also lack the mine_ prefix; userTypeBg is a LinearLayout and userTypeImg
    // an ImageView.
    target.userTypeImg = Utils.findRequiredViewAsType(source, R.id.user_type_img, "field 'userTypeImg'", ImageView.class);
    target.userTypeName = Utils.findRequiredViewAsType(source, R.id.user_type_name, "field 'userTypeName'", TextView.class);
    target.userTypeBg = Utils.findRequiredViewAsType(source, R.id.user_type_bg, "field 'userTypeBg'", LinearLayout.class);
    target.mineMyPurseTv = Utils.findRequiredViewAsType(source, R.id.mine_my_purse_tv, "field 'mineMyPurseTv'", TextView.class);
    target.mineCouponTv = Utils.findRequiredViewAsType(source, R.id.mine_coupon_tv, "field 'mineCouponTv'", TextView.class);
    target.mineMyCollectionStoreTv = Utils.findRequiredViewAsType(source, R.id.mine_my_collection_store_tv, "field 'mineMyCollectionStoreTv'", TextView.class);
    target.mine_my_coin_tv = Utils.findRequiredViewAsType(source, R.id.mine_my_coin_tv, "field 'mine_my_coin_tv'", TextView.class);
    target.mineMyIntegralTv = Utils.findRequiredViewAsType(source, R.id.mine_my_integral_tv, "field 'mineMyIntegralTv'", TextView.class);
    target.mineMyIntegralLl = Utils.findRequiredViewAsType(source, R.id.mine_my_integral_ll, "field 'mineMyIntegralLl'", LinearLayout.class);
    target.mineMyShopcarTv = Utils.findRequiredViewAsType(source, R.id.mine_my_shopcar_tv, "field 'mineMyShopcarTv'", TextView.class);
    target.mineMyShopcarRl = Utils.findRequiredViewAsType(source, R.id.mine_my_shopcar_rl, "field 'mineMyShopcarRl'", RelativeLayout.class);
    // mine_user_edit_iv is bound as a TextView, not an ImageView, despite its suffix.
    target.mine_user_edit_iv = Utils.findRequiredViewAsType(source, R.id.mine_user_edit_iv, "field 'mine_user_edit_iv'", TextView.class);
    target.mine_fx = Utils.findRequiredViewAsType(source, R.id.mine_fx, "field 'mine_fx'", ImageView.class);
    // mine_fix_invitation_iv is also a TextView; this last binding is matched by the last reset in
    // unbind.
    target.mine_fix_invitation_iv = Utils.findRequiredViewAsType(source, R.id.mine_fix_invitation_iv, "field 'mine_fix_invitation_iv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the resets below still reach the
    // fragment.
    MineFragment2 target = this.target;
    // A second unbind throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, 42 in all, so the fragment keeps no view
    // references after unbind; a new binding above needs a matching null here.
    target.mine_user_avatar_iv = null;
    target.mine_user_name_tv = null;
    target.mine_user_identity_tv = null;
    target.mine_user_phone_tv = null;
    target.mine_my_purse_rl = null;
    target.mine_coupon_rl = null;
    target.mine_revenue_statistics_ll = null;
    target.mine_merchants_settled_ll = null;
    target.mine_address_ll = null;
    target.mine_setting_center_ll = null;
    target.mine_invitation_code_ll = null;
    target.mine_invitation_code_tv = null;
    target.mine_my_collection_ll = null;
    target.mine_my_coin_ll = null;
    target.mine_my_collection_store_ll = null;
    target.mine_product_order_rl = null;
    target.mine_service_order_ll = null;
    target.title_right_rl = null;
    target.title_right_red_point_iv = null;
    target.mineVipOpen = null;
    target.mine_vip_money = null;
    target.mineProductOrderPay = null;
    target.mineProductOrderPush = null;
    target.mineProductOrderPull = null;
    target.mineProductOrderRecommend = null;
    target.mineServiceOrderPay = null;
    target.mineServiceOrderUse = null;
    target.mineServiceOrderComplete = null;
    target.userTypeImg = null;
    target.userTypeName = null;
    target.userTypeBg = null;
    target.mineMyPurseTv = null;
    target.mineCouponTv = null;
    target.mineMyCollectionStoreTv = null;
    target.mine_my_coin_tv = null;
    target.mineMyIntegralTv = null;
    target.mineMyIntegralLl = null;
    target.mineMyShopcarTv = null;
    target.mineMyShopcarRl = null;
    target.mine_user_edit_iv = null;
    target.mine_fx = null;
    target.mine_fix_invitation_iv = null;
  }
}
