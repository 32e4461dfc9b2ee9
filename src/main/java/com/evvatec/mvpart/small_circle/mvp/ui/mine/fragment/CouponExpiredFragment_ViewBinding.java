/*
 * Assigns the RecyclerView with id coupon_expired_rv from the inflated layout to the
 * expired-coupon fragment's field, and sets that field back to null on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class CouponExpiredFragment_ViewBinding implements Unbinder {
  private CouponExpiredFragment target;

  @UiThread
  public CouponExpiredFragment_ViewBinding(CouponExpiredFragment target, View source) {
    this.target = target;

    target.coupon_expired_rv = Utils.findRequiredViewAsType(source, R.id.coupon_expired_rv, "field 'coupon_expired_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExpiredFragment target = this.target;
    // unbind sets target to null first, so a second call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_expired_rv = null;
  }
}
