/*
 * Connects NoticeDetailsActivity's five view fields, among them a WebView and a
 * RoundAngleImageView, to the views with matching ids, and sets them back to null on unbind. A
 * missing id or a view of the wrong class makes findRequiredViewAsType throw while the binding is
 * being built.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  private NoticeDetailsActivity target;

  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    // Looks the views up under the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.notice_details_title_tv = Utils.findRequiredViewAsType(source, R.id.notice_details_title_tv, "field 'notice_details_title_tv'", TextView.class);
    target.notice_details_time_tv = Utils.findRequiredViewAsType(source, R.id.notice_details_time_tv, "field 'notice_details_time_tv'", TextView.class);
    target.notice_details_image_iv = Utils.findRequiredViewAsType(source, R.id.notice_details_image_iv, "field 'notice_details_image_iv'", RoundAngleImageView.class);
    target.notice_details_content_web = Utils.findRequiredViewAsType(source, R.id.notice_details_content_web, "field 'notice_details_content_web'", WebView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // Guards against a second unbind; target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields, the WebView among them, drops the activity's references to these views.
    target.title_back_img = null;
    target.notice_details_title_tv = null;
    target.notice_details_time_tv = null;
    target.notice_details_image_iv = null;
    target.notice_details_content_web = null;
  }
}
