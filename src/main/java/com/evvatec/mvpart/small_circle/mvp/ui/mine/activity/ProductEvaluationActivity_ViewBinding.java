/*
 * Assigns the eighteen views of ProductEvaluationActivity to its fields: the title bar, an overall
 * grade RatingBar with its text, two content EditTexts, a store evaluation layout with four rating
 * and text pairs, two RecyclerViews and a submit Button. unbind nulls the same eighteen fields.
 * RatingBar here is the app's own widget class, so the layout must use that class for every rating
 * id.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RatingBar;

public class ProductEvaluationActivity_ViewBinding implements Unbinder {
  private ProductEvaluationActivity target;

  /**
   * Uses the activity's decor view as the root when searching for each id.
   */
  public ProductEvaluationActivity_ViewBinding(ProductEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups are independent, but the first missing or mistyped view throws and stops the
   * constructor, leaving the later fields unassigned.
   */
  public ProductEvaluationActivity_ViewBinding(ProductEvaluationActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    // findRequiredViewAsType casts to the imported widget RatingBar, so a platform RatingBar in
    // the layout would fail the type check.
    target.product_evaluation_grade_rating = Utils.findRequiredViewAsType(source, R.id.product_evaluation_grade_rating, "field 'product_evaluation_grade_rating'", RatingBar.class);
    target.product_evaluation_grade_tv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_grade_tv, "field 'product_evaluation_grade_tv'", TextView.class);
    // Two EditText fields with similar names are bound to different ids: this one and
    // product_evaluation_evaluation_content_edt further down.
    target.product_evaluation_evaluste_content_edt = Utils.findRequiredViewAsType(source, R.id.product_evaluation_evaluste_content_edt, "field 'product_evaluation_evaluste_content_edt'", EditText.class);
    target.product_evaluation_store_evaluation_ll = Utils.findRequiredViewAsType(source, R.id.product_evaluation_store_evaluation_ll, "field 'product_evaluation_store_evaluation_ll'", LinearLayout.class);
    // The four rating bars from here on each pair with the TextView bound right after it: service
    // attitude, velocity, service quality and service time.
    target.product_evaluation_service_attitude_rtb = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_attitude_rtb, "field 'product_evaluation_service_attitude_rtb'", RatingBar.class);
    target.product_evaluation_service_attitude_tv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_attitude_tv, "field 'product_evaluation_service_attitude_tv'", TextView.class);
    target.product_evaluation_velocity_rtb = Utils.findRequiredViewAsType(source, R.id.product_evaluation_velocity_rtb, "field 'product_evaluation_velocity_rtb'", RatingBar.class);
    target.product_evaluation_velocity_tv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_velocity_tv, "field 'product_evaluation_velocity_tv'", TextView.class);
    target.product_evaluation_service_quality_rtb = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_quality_rtb, "field 'product_evaluation_service_quality_rtb'", RatingBar.class);
    target.product_evaluation_service_quality_tv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_quality_tv, "field 'product_evaluation_service_quality_tv'", TextView.class);
    target.product_evaluation_service_time_rtb = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_time_rtb, "field 'product_evaluation_service_time_rtb'", RatingBar.class);
    target.product_evaluation_service_time_tv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_service_time_tv, "field 'product_evaluation_service_time_tv'", TextView.class);
    target.product_evaluation_evaluation_content_edt = Utils.findRequiredViewAsType(source, R.id.product_evaluation_evaluation_content_edt, "field 'product_evaluation_evaluation_content_edt'", EditText.class);
    // The product and shop RecyclerViews are only assigned here. Adapters and layout managers are
    // not set in this class.
    target.product_evaluation_product_rv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_product_rv, "field 'product_evaluation_product_rv'", RecyclerView.class);
    target.product_evaluation_shop_rv = Utils.findRequiredViewAsType(source, R.id.product_evaluation_shop_rv, "field 'product_evaluation_shop_rv'", RecyclerView.class);
    target.product_evaluation_submit_btn = Utils.findRequiredViewAsType(source, R.id.product_evaluation_submit_btn, "field 'product_evaluation_submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ProductEvaluationActivity target = this.target;
    // Blocks a second unbind, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field keeps the activity from holding the old views after unbind. A field
    // added to the constructor must also be added here.
    target.title_center_text = null;
    target.title_back_img = null;
    target.product_evaluation_grade_rating = null;
    target.product_evaluation_grade_tv = null;
    target.product_evaluation_evaluste_content_edt = null;
    target.product_evaluation_store_evaluation_ll = null;
    target.product_evaluation_service_attitude_rtb = null;
    target.product_evaluation_service_attitude_tv = null;
    target.product_evaluation_velocity_rtb = null;
    target.product_evaluation_velocity_tv = null;
    target.product_evaluation_service_quality_rtb = null;
    target.product_evaluation_service_quality_tv = null;
    target.product_evaluation_service_time_rtb = null;
    target.product_evaluation_service_time_tv = null;
    target.product_evaluation_evaluation_content_edt = null;
    target.product_evaluation_product_rv = null;
    target.product_evaluation_shop_rv = null;
    target.product_evaluation_submit_btn = null;
  }
}
