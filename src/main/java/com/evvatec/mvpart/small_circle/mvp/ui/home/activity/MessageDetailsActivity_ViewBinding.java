/*
 * Binds five views of MessageDetailsActivity's layout to that activity's fields, and clears them
 * again. A constructor looks up each view by id inside a source view and assigns it to a field;
 * unbind sets the same fields back to null. The one-argument constructor uses the activity
 * window's decor view as the source, so it must run after the content view is set. Each instance
 * may be unbound only once.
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

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error thrown when the id is missing from the
    // layout or the view is of another class.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.message_details_title_tv = Utils.findRequiredViewAsType(source, R.id.message_details_title_tv, "field 'message_details_title_tv'", TextView.class);
    target.message_details_time_tv = Utils.findRequiredViewAsType(source, R.id.message_details_time_tv, "field 'message_details_time_tv'", TextView.class);
    target.message_details_image_iv = Utils.findRequiredViewAsType(source, R.id.message_details_image_iv, "field 'message_details_image_iv'", RoundAngleImageView.class);
    target.message_details_content_web = Utils.findRequiredViewAsType(source, R.id.message_details_content_web, "field 'message_details_content_web'", WebView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means a second unbind call hits the exception
    // above.
    this.target = null;

    target.title_back_img = null;
    target.message_details_title_tv = null;
    target.message_details_time_tv = null;
    target.message_details_image_iv = null;
    target.message_details_content_web = null;
  }
}
