/*
 * Connects the three views of the banner video layout to the activity's fields and clears them
 * again on unbind. Each lookup goes through findRequiredViewAsType, so a missing id or a view of
 * another type fails at bind time, not later in the activity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class BannerVideoActivity_ViewBinding implements Unbinder {
  private BannerVideoActivity target;

  @UiThread
  public BannerVideoActivity_ViewBinding(BannerVideoActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerVideoActivity_ViewBinding(BannerVideoActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.banner_video_video = Utils.findRequiredViewAsType(source, R.id.banner_video_video, "field 'banner_video_video'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerVideoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.banner_video_video = null;
  }
}
