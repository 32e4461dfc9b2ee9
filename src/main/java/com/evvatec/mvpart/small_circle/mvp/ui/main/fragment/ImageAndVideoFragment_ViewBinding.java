package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that ImageAndVideoFragment declares with @BindView and @OnClick; unbind clears them.
 */
public class ImageAndVideoFragment_ViewBinding implements Unbinder {
  private ImageAndVideoFragment target;

  public ImageAndVideoFragment_ViewBinding(final ImageAndVideoFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImageAndVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
