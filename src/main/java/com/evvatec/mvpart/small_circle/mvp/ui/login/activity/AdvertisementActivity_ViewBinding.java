/*
 * ButterKnife view binding for AdvertisementActivity. The constructors look up the banner and skip
 * label by id and assign them to the activity's fields. unbind clears those fields and the stored
 * target.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.small_circle.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content
    // layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    this.target = target;

    target.advertisement_banner = Utils.findRequiredViewAsType(source, R.id.advertisement_banner, "field 'advertisement_banner'", ConvenientBanner.class);
    target.advertisement_jump_over_tv = Utils.findRequiredViewAsType(source, R.id.advertisement_jump_over_tv, "field 'advertisement_jump_over_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertisementActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertisement_banner = null;
    target.advertisement_jump_over_tv = null;
  }
}
