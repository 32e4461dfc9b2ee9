/*
 * Binds CouponActivity's back image, title, MagicIndicator tab strip and ViewPager from a root
 * view, and unbind releases them. The indicator and pager are bound to separate fields.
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

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Uses the window's decor view as the root, which holds views only once the content view is set.
   */
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // Comes from the magicindicator library, and the lookup fails with IllegalStateException if
    // the layout holds another class under this id.
    target.coupon_mi = Utils.findRequiredViewAsType(source, R.id.coupon_mi, "field 'coupon_mi'", MagicIndicator.class);
    target.coupon_vp = Utils.findRequiredViewAsType(source, R.id.coupon_vp, "field 'coupon_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // After this, the activity keeps no reference to the bound views, and a repeat call throws
    // because target is already null.
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.coupon_mi = null;
    target.coupon_vp = null;
  }
}
