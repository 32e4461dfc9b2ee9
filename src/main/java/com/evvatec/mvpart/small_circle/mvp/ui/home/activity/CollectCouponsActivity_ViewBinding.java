/*
 * Butter Knife binding for CollectCouponsActivity. The constructor finds each bound view by id
 * under a root view and stores it in the matching activity field, including the claim-all button.
 * unbind nulls those fields once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class CollectCouponsActivity_ViewBinding implements Unbinder {
  private CollectCouponsActivity target;

  @UiThread
  public CollectCouponsActivity_ViewBinding(CollectCouponsActivity target) {
    // Uses the decor view as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectCouponsActivity_ViewBinding(CollectCouponsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view's class does not match. The
    // quoted name identifies the field in that error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.collect_coupons_rv = Utils.findRequiredViewAsType(source, R.id.collect_coupons_rv, "field 'collect_coupons_rv'", RecyclerView.class);
    target.collect_coupons_receive_all_btn = Utils.findRequiredViewAsType(source, R.id.collect_coupons_receive_all_btn, "field 'collect_coupons_receive_all_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCouponsActivity target = this.target;
    // Unbinding twice is rejected, because the first call clears target before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.collect_coupons_rv = null;
    target.collect_coupons_receive_all_btn = null;
  }
}
