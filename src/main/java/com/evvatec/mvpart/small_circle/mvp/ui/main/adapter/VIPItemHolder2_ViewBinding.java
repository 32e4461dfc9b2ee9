/*
 * Connects VIPItemHolder2's view fields to the row's child views by id and detaches them again.
 * The constructor looks up each view and fails if one is missing or has the wrong type; unbind may
 * run only once, after which the holder is no longer referenced.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class VIPItemHolder2_ViewBinding implements Unbinder {
  private VIPItemHolder2 target;

  public VIPItemHolder2_ViewBinding(VIPItemHolder2 target, View source) {
    this.target = target;

    // The description string goes into the error message, so a missing or mistyped view names the
    // field that needed it.
    target.item_vip_name_tv = Utils.findRequiredViewAsType(source, R.id.item_vip_name_tv, "field 'item_vip_name_tv'", TextView.class);
    target.item_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_vip_price_tv, "field 'item_vip_price_tv'", TextView.class);
    target.item_vip_buy_btn = Utils.findRequiredViewAsType(source, R.id.item_vip_buy_btn, "field 'item_vip_buy_btn'", TextView.class);
    target.item_vip_coin_and_gift = Utils.findRequiredViewAsType(source, R.id.item_vip_coin_and_gift, "field 'item_vip_coin_and_gift'", TextView.class);
    target.item_vip_integral_deductionMoney = Utils.findRequiredViewAsType(source, R.id.item_vip_integral_deductionMoney, "field 'item_vip_integral_deductionMoney'", TextView.class);
    target.iv_vip_image = Utils.findRequiredViewAsType(source, R.id.iv_vip_image, "field 'iv_vip_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    VIPItemHolder2 target = this.target;
    // A second unbind throws instead of doing nothing, because target was set to null by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.item_vip_name_tv = null;
    target.item_vip_price_tv = null;
    target.item_vip_buy_btn = null;
    target.item_vip_coin_and_gift = null;
    target.item_vip_integral_deductionMoney = null;
    target.iv_vip_image = null;
  }
}
