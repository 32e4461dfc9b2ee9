/*
 * Looks up the five views of ProductOrderActivity by id, stores them in its fields and clears them
 * again later. The constructor fails as soon as an id is missing or its view is not of the
 * requested class, and fields bound before that point stay set. unbind nulls the same fields and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductOrderActivity_ViewBinding implements Unbinder {
  private ProductOrderActivity target;

  public ProductOrderActivity_ViewBinding(ProductOrderActivity target) {
    // With no explicit root, the search runs over the activity's window decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductOrderActivity_ViewBinding(ProductOrderActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_im = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'title_right_im'", ImageView.class);
    target.product_order_mi = Utils.findRequiredViewAsType(source, R.id.product_order_mi, "field 'product_order_mi'", MagicIndicator.class);
    target.product_order_vp = Utils.findRequiredViewAsType(source, R.id.product_order_vp, "field 'product_order_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProductOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_im = null;
    target.product_order_mi = null;
    target.product_order_vp = null;
  }
}
