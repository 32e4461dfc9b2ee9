/*
 * Binds the activity's annotated view fields to views in its layout, using the ButterKnife binding
 * pattern. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches a given root. Each lookup is required, so a missing id or a view of
 * the wrong type fails during binding. unbind nulls the same fields and may be called only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ShippingStatisticsActivity_ViewBinding implements Unbinder {
  private ShippingStatisticsActivity target;

  public ShippingStatisticsActivity_ViewBinding(ShippingStatisticsActivity target) {
    // Uses the whole window as the search root, so every bound id must be in the content the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  public ShippingStatisticsActivity_ViewBinding(ShippingStatisticsActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception message raised when the view is
    // missing or has the wrong type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.shipping_statistics_category_check = Utils.findRequiredViewAsType(source, R.id.shipping_statistics_category_check, "field 'shipping_statistics_category_check'", CheckBox.class);
    target.shipping_statistics_time_check = Utils.findRequiredViewAsType(source, R.id.shipping_statistics_time_check, "field 'shipping_statistics_time_check'", CheckBox.class);
    target.shipping_statistics_cumulative_sales_tv = Utils.findRequiredViewAsType(source, R.id.shipping_statistics_cumulative_sales_tv, "field 'shipping_statistics_cumulative_sales_tv'", TextView.class);
    target.shipping_statistics_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.shipping_statistics_vip_number_tv, "field 'shipping_statistics_vip_number_tv'", TextView.class);
    target.shipping_statistics_rv = Utils.findRequiredViewAsType(source, R.id.shipping_statistics_rv, "field 'shipping_statistics_rv'", RecyclerView.class);
    // The overlay is bound as a plain View, so no type check applies.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
  }

  @Override
  public void unbind() {
    ShippingStatisticsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds views after unbinding.
    target.title_back_img = null;
    target.title_center_text = null;
    target.shipping_statistics_category_check = null;
    target.shipping_statistics_time_check = null;
    target.shipping_statistics_cumulative_sales_tv = null;
    target.shipping_statistics_vip_number_tv = null;
    target.shipping_statistics_rv = null;
    target.confirm_order_matte = null;
  }
}
