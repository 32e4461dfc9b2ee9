/*
 * Connects MemberPurchaseRecordItemHolder's seven view fields to the views of a row layout, and
 * releases them later. The constructor looks up each id inside the given source view and stores
 * the typed result straight into the holder's package-private fields, which is why those fields
 * cannot be private. unbind reverses this exactly once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class MemberPurchaseRecordItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private MemberPurchaseRecordItemHolder target;

  public MemberPurchaseRecordItemHolder_ViewBinding(
      MemberPurchaseRecordItemHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if no view with this id exists under source, or if that
    // view is not of the requested type; the quoted field text goes into that error. The image
    // view must be a RoundAngleImageView.
    target.item_member_purchase_record_img_iv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_img_iv, "field 'item_member_purchase_record_img_iv'", RoundAngleImageView.class);
    target.item_member_purchase_record_name_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_name_tv, "field 'item_member_purchase_record_name_tv'", TextView.class);
    target.item_member_purchase_record_time_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_time_tv, "field 'item_member_purchase_record_time_tv'", TextView.class);
    target.item_member_purchase_record_buy_time_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_buy_time_tv, "field 'item_member_purchase_record_buy_time_tv'", TextView.class);
    target.item_member_purchase_record_price_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_price_tv, "field 'item_member_purchase_record_price_tv'", TextView.class);
    target.item_member_purchase_record_coupon_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_coupon_tv, "field 'item_member_purchase_record_coupon_tv'", TextView.class);
    target.item_member_purchase_record_order_tv = Utils.findRequiredViewAsType(source, R.id.item_member_purchase_record_order_tv, "field 'item_member_purchase_record_order_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberPurchaseRecordItemHolder target = this.target;
    // The first unbind nulls target, so any second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields stops it from keeping references to the row's views after
    // unbinding.
    target.item_member_purchase_record_img_iv = null;
    target.item_member_purchase_record_name_tv = null;
    target.item_member_purchase_record_time_tv = null;
    target.item_member_purchase_record_buy_time_tv = null;
    target.item_member_purchase_record_price_tv = null;
    target.item_member_purchase_record_coupon_tv = null;
    target.item_member_purchase_record_order_tv = null;
  }
}
