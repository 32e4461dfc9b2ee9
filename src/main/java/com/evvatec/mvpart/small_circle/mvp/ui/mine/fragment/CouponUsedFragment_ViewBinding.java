/*
 * Assigns the RecyclerView with id coupon_used_rv from the inflated layout to the used-coupon
 * fragment's field, and nulls it on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class CouponUsedFragment_ViewBinding implements Unbinder {
  private CouponUsedFragment target;

  @UiThread
  public CouponUsedFragment_ViewBinding(CouponUsedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.coupon_used_rv = Utils.findRequiredViewAsType(source, R.id.coupon_used_rv, "field 'coupon_used_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsedFragment target = this.target;
    // Throws on a repeat call, since the first unbind has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_used_rv = null;
  }
}
