/*
 * Connects the five view fields of ShippingStatisticsItemHolder to its row view. The constructor
 * finds each view by id and checks its type, and unbind drops them again. The fields are assigned
 * directly, so the holder's fields must stay package-visible and this class must stay in the
 * holder's package.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class ShippingStatisticsItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind.
   */
  private ShippingStatisticsItemHolder target;

  public ShippingStatisticsItemHolder_ViewBinding(ShippingStatisticsItemHolder target,
      View source) {
    this.target = target;

    // The view must be a RoundAngleImageView; a missing id or another type makes the lookup throw
    // with the quoted field name.
    target.item_shipping_statistics_iv = Utils.findRequiredViewAsType(source, R.id.item_shipping_statistics_iv, "field 'item_shipping_statistics_iv'", RoundAngleImageView.class);
    target.item_shipping_statistics_name_tv = Utils.findRequiredViewAsType(source, R.id.item_shipping_statistics_name_tv, "field 'item_shipping_statistics_name_tv'", TextView.class);
    target.item_shipping_statistics_number_tv = Utils.findRequiredViewAsType(source, R.id.item_shipping_statistics_number_tv, "field 'item_shipping_statistics_number_tv'", TextView.class);
    target.item_shipping_statistics_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.item_shipping_statistics_vip_number_tv, "field 'item_shipping_statistics_vip_number_tv'", TextView.class);
    target.item_shipping_statistics_category_tv = Utils.findRequiredViewAsType(source, R.id.item_shipping_statistics_category_tv, "field 'item_shipping_statistics_category_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShippingStatisticsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws instead of repeating.
    this.target = null;

    target.item_shipping_statistics_iv = null;
    target.item_shipping_statistics_name_tv = null;
    target.item_shipping_statistics_number_tv = null;
    target.item_shipping_statistics_vip_number_tv = null;
    target.item_shipping_statistics_category_tv = null;
  }
}
