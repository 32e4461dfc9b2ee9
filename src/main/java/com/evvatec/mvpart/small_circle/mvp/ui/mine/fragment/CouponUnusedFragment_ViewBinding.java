/*
 * Binds the unused-coupon fragment's list and its TextView, looked up by id in the inflated
 * layout, into that fragment's fields, and nulls both on unbind. findRequiredViewAsType throws if
 * either view is absent or of another class.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class CouponUnusedFragment_ViewBinding implements Unbinder {
  private CouponUnusedFragment target;

  @UiThread
  public CouponUnusedFragment_ViewBinding(CouponUnusedFragment target, View source) {
    this.target = target;

    target.coupon_unused_rv = Utils.findRequiredViewAsType(source, R.id.coupon_unused_rv, "field 'coupon_unused_rv'", RecyclerView.class);
    target.coupon_unused_ok_tv = Utils.findRequiredViewAsType(source, R.id.coupon_unused_ok_tv, "field 'coupon_unused_ok_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUnusedFragment target = this.target;
    // unbind clears target before nulling the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_unused_rv = null;
    target.coupon_unused_ok_tv = null;
  }
}
