/*
 * Links the announcement screen's title text, back button, refresh layout and list to their views
 * by id, and clears them on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  /**
   * The activity form looks the ids up in the window's decor view, so the content view must be set
   * before this constructor runs.
   */
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing, so a layout without one of these four views fails at
   * bind time.
   */
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.announcement_srl = Utils.findRequiredViewAsType(source, R.id.announcement_srl, "field 'announcement_srl'", SmartRefreshLayout.class);
    target.announcement_rv = Utils.findRequiredViewAsType(source, R.id.announcement_rv, "field 'announcement_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnnouncementActivity target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.announcement_srl = null;
    target.announcement_rv = null;
  }
}
