/*
 * Connects CollectCouponsItemHolder's view fields to its layout. The constructor looks up each ID
 * under the given root view and assigns it to the matching holder field, and unbind later clears
 * the same fields. Both lists must stay in step with the holder's @BindView fields; a field left
 * out of unbind keeps its view reachable after unbinding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class CollectCouponsItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, and that null is what marks the binding
   * as cleared.
   */
  private CollectCouponsItemHolder target;

  public CollectCouponsItemHolder_ViewBinding(CollectCouponsItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the ID is absent under source
    // or the view is not of the requested class. A layout missing any of these IDs therefore fails
    // here on construction, not at first use in setData.
    target.item_coupon_unused_time_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_time_tv, "field 'item_coupon_unused_time_tv'", TextView.class);
    target.item_coupon_unused_money_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_money_tv, "field 'item_coupon_unused_money_tv'", TextView.class);
    target.item_coupon_unused_status_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_status_tv, "field 'item_coupon_unused_status_tv'", TextView.class);
    target.item_coupon_unused_bg_rl = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_bg_rl, "field 'item_coupon_unused_bg_rl'", RelativeLayout.class);
    target.item_coupon_expired_info = Utils.findRequiredViewAsType(source, R.id.item_coupon_expired_info, "field 'item_coupon_expired_info'", TextView.class);
    target.itemCouponInfo = Utils.findRequiredViewAsType(source, R.id.itemCouponInfo, "field 'itemCouponInfo'", LinearLayout.class);
    target.tv_use_example = Utils.findRequiredViewAsType(source, R.id.tv_use_example, "field 'tv_use_example'", TextView.class);
    target.tv_use_example_other = Utils.findRequiredViewAsType(source, R.id.tv_use_example_other, "field 'tv_use_example_other'", TextView.class);
    target.tv_use_desc = Utils.findRequiredViewAsType(source, R.id.tv_use_desc, "field 'tv_use_desc'", TextView.class);
    target.tv_use_desc_more = Utils.findRequiredViewAsType(source, R.id.tv_use_desc_more, "field 'tv_use_desc_more'", TextView.class);
    target.item_coupon_time = Utils.findRequiredViewAsType(source, R.id.item_coupon_time, "field 'item_coupon_time'", TextView.class);
    target.must_used = Utils.findRequiredViewAsType(source, R.id.must_used, "field 'must_used'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectCouponsItemHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the nulling below works through the local copy.
    this.target = null;

    target.item_coupon_unused_time_tv = null;
    target.item_coupon_unused_money_tv = null;
    target.item_coupon_unused_status_tv = null;
    target.item_coupon_unused_bg_rl = null;
    target.item_coupon_expired_info = null;
    target.itemCouponInfo = null;
    target.tv_use_example = null;
    target.tv_use_example_other = null;
    target.tv_use_desc = null;
    target.tv_use_desc_more = null;
    target.item_coupon_time = null;
    target.must_used = null;
  }
}
