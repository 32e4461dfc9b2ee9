/*
 * Binds the store details activity's fields to views in its layout. The constructor looks up each
 * view by id under a root view and casts it to the field's type. unbind nulls every field and
 * drops the target. A second unbind call throws, because the target reference is already cleared.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RatingBar;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private StoreDetailsActivity target;

  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // By default the lookup root is the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is filled from a required lookup, so a missing id or a view of the wrong type fails
   * right here rather than later.
   */
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_im = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'title_right_im'", ImageView.class);
    target.store_details_banner = Utils.findRequiredViewAsType(source, R.id.store_details_banner, "field 'store_details_banner'", ConvenientBanner.class);
    target.store_details_score_rating = Utils.findRequiredViewAsType(source, R.id.store_details_score_rating, "field 'store_details_score_rating'", RatingBar.class);
    target.store_details_store_reviews_tv = Utils.findRequiredViewAsType(source, R.id.store_details_store_reviews_tv, "field 'store_details_store_reviews_tv'", TextView.class);
    target.store_details_business_hours_tv = Utils.findRequiredViewAsType(source, R.id.store_details_business_hours_tv, "field 'store_details_business_hours_tv'", TextView.class);
    target.store_details_delivery_time_tv = Utils.findRequiredViewAsType(source, R.id.store_details_delivery_time_tv, "field 'store_details_delivery_time_tv'", TextView.class);
    target.store_details_product_rv = Utils.findRequiredViewAsType(source, R.id.store_details_product_rv, "field 'store_details_product_rv'", RecyclerView.class);
    target.store_details_address_tv = Utils.findRequiredViewAsType(source, R.id.store_details_address_tv, "field 'store_details_address_tv'", TextView.class);
    target.store_details_distance_tv = Utils.findRequiredViewAsType(source, R.id.store_details_distance_tv, "field 'store_details_distance_tv'", TextView.class);
    target.store_details_phone_tv = Utils.findRequiredViewAsType(source, R.id.store_details_phone_tv, "field 'store_details_phone_tv'", TextView.class);
    target.store_details_score_tv = Utils.findRequiredViewAsType(source, R.id.store_details_score_tv, "field 'store_details_score_tv'", TextView.class);
    target.store_details_introduce_web = Utils.findRequiredViewAsType(source, R.id.store_details_introduce_web, "field 'store_details_introduce_web'", WebView.class);
    target.store_details_merchants_settled_btn = Utils.findRequiredViewAsType(source, R.id.store_details_merchants_settled_btn, "field 'store_details_merchants_settled_btn'", Button.class);
  }

  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the instance is marked spent even while the
    // views are still being released.
    this.target = null;

    // Dropping each view reference stops the activity's fields from pointing at views after
    // unbind.
    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_im = null;
    target.store_details_banner = null;
    target.store_details_score_rating = null;
    target.store_details_store_reviews_tv = null;
    target.store_details_business_hours_tv = null;
    target.store_details_delivery_time_tv = null;
    target.store_details_product_rv = null;
    target.store_details_address_tv = null;
    target.store_details_distance_tv = null;
    target.store_details_phone_tv = null;
    target.store_details_score_tv = null;
    target.store_details_introduce_web = null;
    target.store_details_merchants_settled_btn = null;
  }
}
