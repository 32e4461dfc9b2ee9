/*
 * Binds the five title-bar and tab views of FranchiseeServiceOrderActivity by id and clears them
 * again. Both constructors assign each field from a lookup under the root view. unbind nulls those
 * fields and the stored target, and throws if it is called a second time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FranchiseeServiceOrderActivity_ViewBinding implements Unbinder {
  private FranchiseeServiceOrderActivity target;

  @UiThread
  public FranchiseeServiceOrderActivity_ViewBinding(FranchiseeServiceOrderActivity target) {
    // Searches the whole window through its decor view, so the activity's content must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeServiceOrderActivity_ViewBinding(FranchiseeServiceOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_im = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'title_right_im'", ImageView.class);
    target.franchisee_service_order_mi = Utils.findRequiredViewAsType(source, R.id.franchisee_service_order_mi, "field 'franchisee_service_order_mi'", MagicIndicator.class);
    target.franchisee_service_order_vp = Utils.findRequiredViewAsType(source, R.id.franchisee_service_order_vp, "field 'franchisee_service_order_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeServiceOrderActivity target = this.target;
    // A null target means unbind already ran, and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_im = null;
    target.franchisee_service_order_mi = null;
    target.franchisee_service_order_vp = null;
  }
}
