/*
 * Binds the feedback screen's back image, title, content EditText and submit text into
 * FeedbackActivity, and unbind nulls each field. Every lookup is required, so a layout missing any
 * of these ids cannot be bound.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Resolves views through the decor view, so it only works after the activity's content view
   * exists.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // The text to submit is read from this EditText by the activity, and the lookup throws if the
    // id is absent or not an EditText.
    target.feedback_content_edt = Utils.findRequiredViewAsType(source, R.id.feedback_content_edt, "field 'feedback_content_edt'", EditText.class);
    target.feedback_submit_tv = Utils.findRequiredViewAsType(source, R.id.feedback_submit_tv, "field 'feedback_submit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.feedback_content_edt = null;
    target.feedback_submit_tv = null;
  }
}
