/*
 * Binds the five annotated views of SupervisoryInterestActivity by id and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. unbind may run only once: it drops its target reference and nulls every bound field.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class SupervisoryInterestActivity_ViewBinding implements Unbinder {
  private SupervisoryInterestActivity target;

  public SupervisoryInterestActivity_ViewBinding(SupervisoryInterestActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SupervisoryInterestActivity_ViewBinding(SupervisoryInterestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class. The
    // quoted field name goes into that error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.supervisory_interest_type_tv = Utils.findRequiredViewAsType(source, R.id.supervisory_interest_type_tv, "field 'supervisory_interest_type_tv'", TextView.class);
    target.supervisory_interest_tips_tv = Utils.findRequiredViewAsType(source, R.id.supervisory_interest_tips_tv, "field 'supervisory_interest_tips_tv'", TextView.class);
    target.supervisory_interest_content_web = Utils.findRequiredViewAsType(source, R.id.supervisory_interest_content_web, "field 'supervisory_interest_content_web'", WebView.class);
  }

  @Override
  public void unbind() {
    SupervisoryInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.supervisory_interest_type_tv = null;
    target.supervisory_interest_tips_tv = null;
    target.supervisory_interest_content_web = null;
  }
}
