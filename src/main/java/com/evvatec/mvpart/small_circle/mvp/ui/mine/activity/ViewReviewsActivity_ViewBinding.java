/*
 * Binds the views of ViewReviewsActivity's layout to its annotated fields and clears them again.
 * The constructor looks up each of seventeen ids under a root view and assigns the typed view to
 * the matching field of the activity. unbind sets the same seventeen fields to null and drops its
 * activity reference. Because of that, each binding can be unbound once, and the activity must not
 * use these fields afterwards.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RatingBar;

public class ViewReviewsActivity_ViewBinding implements Unbinder {
  private ViewReviewsActivity target;

  /**
   * Uses the window's decor view as the search root, so it has to run after the activity's content
   * view is set; before that the required lookups fail.
   */
  public ViewReviewsActivity_ViewBinding(ViewReviewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of a different class, raises an exception
   * whose message includes the quoted field description, so the layout ids and these fields must
   * change together.
   */
  public ViewReviewsActivity_ViewBinding(ViewReviewsActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.view_reviews_product_grade_rtb = Utils.findRequiredViewAsType(source, R.id.view_reviews_product_grade_rtb, "field 'view_reviews_product_grade_rtb'", RatingBar.class);
    target.view_reviews_product_grade_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_product_grade_tv, "field 'view_reviews_product_grade_tv'", TextView.class);
    target.view_reviews_product_content_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_product_content_tv, "field 'view_reviews_product_content_tv'", TextView.class);
    target.activity_view_reviews_product_rv = Utils.findRequiredViewAsType(source, R.id.activity_view_reviews_product_rv, "field 'activity_view_reviews_product_rv'", RecyclerView.class);
    target.view_reviews_store_ll = Utils.findRequiredViewAsType(source, R.id.view_reviews_store_ll, "field 'view_reviews_store_ll'", LinearLayout.class);
    target.view_reviews_service_attitude_rtb = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_attitude_rtb, "field 'view_reviews_service_attitude_rtb'", RatingBar.class);
    target.view_reviews_service_attitude_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_attitude_tv, "field 'view_reviews_service_attitude_tv'", TextView.class);
    target.view_reviews_velocity_rtb = Utils.findRequiredViewAsType(source, R.id.view_reviews_velocity_rtb, "field 'view_reviews_velocity_rtb'", RatingBar.class);
    target.view_reviews_velocity_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_velocity_tv, "field 'view_reviews_velocity_tv'", TextView.class);
    target.view_reviews_service_quality_rtb = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_quality_rtb, "field 'view_reviews_service_quality_rtb'", RatingBar.class);
    target.view_reviews_service_quality_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_quality_tv, "field 'view_reviews_service_quality_tv'", TextView.class);
    target.view_reviews_service_time_rtb = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_time_rtb, "field 'view_reviews_service_time_rtb'", RatingBar.class);
    target.view_reviews_service_time_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_service_time_tv, "field 'view_reviews_service_time_tv'", TextView.class);
    target.view_reviews_store_content_tv = Utils.findRequiredViewAsType(source, R.id.view_reviews_store_content_tv, "field 'view_reviews_store_content_tv'", TextView.class);
    target.activity_view_reviews_shop_rv = Utils.findRequiredViewAsType(source, R.id.activity_view_reviews_shop_rv, "field 'activity_view_reviews_shop_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewReviewsActivity target = this.target;
    // A second call finds target already null and throws, which makes each binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released from the activity's fields so the layout can be let go; any code that
    // reads these fields after unbind gets null.
    target.title_center_text = null;
    target.title_back_img = null;
    target.view_reviews_product_grade_rtb = null;
    target.view_reviews_product_grade_tv = null;
    target.view_reviews_product_content_tv = null;
    target.activity_view_reviews_product_rv = null;
    target.view_reviews_store_ll = null;
    target.view_reviews_service_attitude_rtb = null;
    target.view_reviews_service_attitude_tv = null;
    target.view_reviews_velocity_rtb = null;
    target.view_reviews_velocity_tv = null;
    target.view_reviews_service_quality_rtb = null;
    target.view_reviews_service_quality_tv = null;
    target.view_reviews_service_time_rtb = null;
    target.view_reviews_service_time_tv = null;
    target.view_reviews_store_content_tv = null;
    target.activity_view_reviews_shop_rv = null;
  }
}
