/*
 * Binds the four annotated views of a ReviewItemHolder by looking each one up by id in the row
 * view. It clears them again on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ReviewItemHolder_ViewBinding implements Unbinder {
  private ReviewItemHolder target;

  /**
   * Each lookup is required: a missing id, or a text id whose view is not a TextView, throws at
   * once. The quoted field name is what the error reports. The point view is fetched as a plain
   * View, so any widget type is accepted there.
   */
  public ReviewItemHolder_ViewBinding(ReviewItemHolder target, View source) {
    this.target = target;

    target.item_review_title_tv = Utils.findRequiredViewAsType(source, R.id.item_review_title_tv, "field 'item_review_title_tv'", TextView.class);
    target.item_review_point_view = Utils.findRequiredView(source, R.id.item_review_point_view, "field 'item_review_point_view'");
    target.item_review_time_tv = Utils.findRequiredViewAsType(source, R.id.item_review_time_tv, "field 'item_review_time_tv'", TextView.class);
    target.item_review_content_tv = Utils.findRequiredViewAsType(source, R.id.item_review_content_tv, "field 'item_review_content_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewItemHolder target = this.target;
    // A second unbind fails fast here. target is nulled before the fields so that this binding
    // keeps no reference to the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_review_title_tv = null;
    target.item_review_point_view = null;
    target.item_review_time_tv = null;
    target.item_review_content_tv = null;
  }
}
