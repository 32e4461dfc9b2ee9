/*
 * Connects ShopEvaluationItemHolder's six view fields to the views inside a review row and later
 * releases them. The constructor looks up each field by resource id in the source view and fails
 * if a view is missing or has the wrong type. unbind nulls every field and may run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopEvaluationItemHolder_ViewBinding implements Unbinder {
  private ShopEvaluationItemHolder target;

  /**
   * The quoted text passed with each id names the field in the error raised when that view cannot
   * be found or cast.
   */
  public ShopEvaluationItemHolder_ViewBinding(ShopEvaluationItemHolder target, View source) {
    this.target = target;

    target.item_product_review_avatar_iv = Utils.findRequiredViewAsType(source, R.id.item_product_review_avatar_iv, "field 'item_product_review_avatar_iv'", CircleImageView.class);
    target.item_product_review_name_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_name_tv, "field 'item_product_review_name_tv'", TextView.class);
    target.item_product_review_time_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_time_tv, "field 'item_product_review_time_tv'", TextView.class);
    target.item_product_review_score_rating = Utils.findRequiredViewAsType(source, R.id.item_product_review_score_rating, "field 'item_product_review_score_rating'", RatingBar.class);
    target.item_product_review_content_tv = Utils.findRequiredViewAsType(source, R.id.item_product_review_content_tv, "field 'item_product_review_content_tv'", TextView.class);
    target.item_product_review_rv = Utils.findRequiredViewAsType(source, R.id.item_product_review_rv, "field 'item_product_review_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopEvaluationItemHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.item_product_review_avatar_iv = null;
    target.item_product_review_name_tv = null;
    target.item_product_review_time_tv = null;
    target.item_product_review_score_rating = null;
    target.item_product_review_content_tv = null;
    target.item_product_review_rv = null;
  }
}
