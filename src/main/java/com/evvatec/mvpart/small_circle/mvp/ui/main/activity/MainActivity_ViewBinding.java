/*
 * Binds MainActivity's root RelativeLayout and the five tab containers by id, then nulls all six
 * fields in unbind. Each lookup is required, so the main layout must contain every id listed.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that MainActivity declares with @BindView and @OnClick; unbind clears them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.activity_main_rl = Utils.findRequiredViewAsType(source, R.id.activity_main_rl, "field 'activity_main_rl'", RelativeLayout.class);
    // The tab fields are numbered in this order: mTabs1 home_page_fl, mTabs2 nearby_store_fl,
    // mTabs3 vip_fl, mTabs4 shopping_cart_fl, mTabs5 mine_fl. The ids, not the numbers, decide
    // which FrameLayout each field holds.
    target.mTabs1 = Utils.findRequiredViewAsType(source, R.id.home_page_fl, "field 'mTabs1'", FrameLayout.class);
    target.mTabs2 = Utils.findRequiredViewAsType(source, R.id.nearby_store_fl, "field 'mTabs2'", FrameLayout.class);
    target.mTabs3 = Utils.findRequiredViewAsType(source, R.id.vip_fl, "field 'mTabs3'", FrameLayout.class);
    target.mTabs4 = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fl, "field 'mTabs4'", FrameLayout.class);
    target.mTabs5 = Utils.findRequiredViewAsType(source, R.id.mine_fl, "field 'mTabs5'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_main_rl = null;
    target.mTabs1 = null;
    target.mTabs2 = null;
    target.mTabs3 = null;
    target.mTabs4 = null;
    target.mTabs5 = null;
  }
}
