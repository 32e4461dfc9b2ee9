/*
 * Assigns the activity's four view fields by looking each id up in a source view, and clears them
 * again on unbind. findRequiredViewAsType throws when an id is missing or the view has the wrong
 * type, so the layout must contain all four. The one-argument constructor searches the activity's
 * decor view. Calling unbind a second time throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * ButterKnife view binding for CouponNewActivity.
 */
public class CouponNewActivity_ViewBinding implements Unbinder {
  private CouponNewActivity target;

  @UiThread
  public CouponNewActivity_ViewBinding(CouponNewActivity target) {
    // Searching from the decor view reaches every view in the activity's window, including its
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponNewActivity_ViewBinding(CouponNewActivity target, View source) {
    this.target = target;

    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.coupon_unused_ok_tv = Utils.findRequiredViewAsType(source, R.id.coupon_unused_ok_tv, "field 'coupon_unused_ok_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponNewActivity target = this.target;
    // A null target means unbind already ran; the check stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so no later call can reach the
    // activity through this binding.
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.recycleView = null;
    target.coupon_unused_ok_tv = null;
  }
}
