/*
 * Connects a ProductDetailsFragment to the views of its inflated layout and later lets go of them
 * again. The constructor finds each view in source by its resource id and assigns it, as the
 * declared type, to the matching field of the target. unbind sets those same fields back to null
 * and drops the binding's own reference to the target. The two calls must happen in that order and
 * only once each, because a second unbind throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.LineBreakLayout;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.Page;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.PageContainer;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null once unbind has run, and that null is
   * how a repeated unbind is detected.
   */
  private ProductDetailsFragment target;

  /**
   * Each lookup is required: findRequiredViewAsType fails if the id is missing from source or if
   * the view is not of the given class, and it uses the quoted field name in the error. The
   * lookups touch views, hence the UI thread annotation.
   */
  @UiThread
  public ProductDetailsFragment_ViewBinding(ProductDetailsFragment target, View source) {
    this.target = target;

    // Fields are assigned one by one, in layout order, so a failure partway through leaves the
    // earlier fields set and the later ones untouched.
    target.product_details_banner = Utils.findRequiredViewAsType(source, R.id.product_details_banner, "field 'product_details_banner'", ConvenientBanner.class);
    target.fragment_product_details_now_page_tv = Utils.findRequiredViewAsType(source, R.id.fragment_product_details_now_page_tv, "field 'fragment_product_details_now_page_tv'", TextView.class);
    target.fragment_product_details_page_num_tv = Utils.findRequiredViewAsType(source, R.id.fragment_product_details_page_num_tv, "field 'fragment_product_details_page_num_tv'", TextView.class);
    target.product_details_name_tv = Utils.findRequiredViewAsType(source, R.id.product_details_name_tv, "field 'product_details_name_tv'", TextView.class);
    target.product_details_price_tv = Utils.findRequiredViewAsType(source, R.id.product_details_price_tv, "field 'product_details_price_tv'", TextView.class);
    target.product_details_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.product_details_vip_price_tv, "field 'product_details_vip_price_tv'", TextView.class);
    target.product_details_sales_volume_tv = Utils.findRequiredViewAsType(source, R.id.product_details_sales_volume_tv, "field 'product_details_sales_volume_tv'", TextView.class);
    target.product_details_category_tv = Utils.findRequiredViewAsType(source, R.id.product_details_category_tv, "field 'product_details_category_tv'", TextView.class);
    target.product_details_matching_product_rv = Utils.findRequiredViewAsType(source, R.id.product_details_matching_product_rv, "field 'product_details_matching_product_rv'", RecyclerView.class);
    target.product_details_matching_goods_tv = Utils.findRequiredViewAsType(source, R.id.product_details_matching_goods_tv, "field 'product_details_matching_goods_tv'", TextView.class);
    target.product_details_comments_num_tv = Utils.findRequiredViewAsType(source, R.id.product_details_comments_num_tv, "field 'product_details_comments_num_tv'", TextView.class);
    target.product_details_more_reviews_tv = Utils.findRequiredViewAsType(source, R.id.product_details_more_reviews_tv, "field 'product_details_more_reviews_tv'", TextView.class);
    // These three fields are bound as TextView, so the layout views with these ids must be
    // TextViews or subclasses of TextView.
    target.product_details_praise_rb = Utils.findRequiredViewAsType(source, R.id.product_details_praise_rb, "field 'product_details_praise_rb'", TextView.class);
    target.product_details_average_rb = Utils.findRequiredViewAsType(source, R.id.product_details_average_rb, "field 'product_details_average_rb'", TextView.class);
    target.product_details_bad_review_rb = Utils.findRequiredViewAsType(source, R.id.product_details_bad_review_rb, "field 'product_details_bad_review_rb'", TextView.class);
    target.product_details_no_comments_tv = Utils.findRequiredViewAsType(source, R.id.product_details_no_comments_tv, "field 'product_details_no_comments_tv'", TextView.class);
    target.product_details_comments_ll = Utils.findRequiredViewAsType(source, R.id.product_details_comments_ll, "field 'product_details_comments_ll'", LinearLayout.class);
    target.product_details_comments_avatar_iv = Utils.findRequiredViewAsType(source, R.id.product_details_comments_avatar_iv, "field 'product_details_comments_avatar_iv'", CircleImageView.class);
    target.product_details_comments_name_tv = Utils.findRequiredViewAsType(source, R.id.product_details_comments_name_tv, "field 'product_details_comments_name_tv'", TextView.class);
    target.product_details_score_rating = Utils.findRequiredViewAsType(source, R.id.product_details_score_rating, "field 'product_details_score_rating'", RatingBar.class);
    target.product_details_comments_time_tv = Utils.findRequiredViewAsType(source, R.id.product_details_comments_time_tv, "field 'product_details_comments_time_tv'", TextView.class);
    target.product_details_comments_content_tv = Utils.findRequiredViewAsType(source, R.id.product_details_comments_content_tv, "field 'product_details_comments_content_tv'", TextView.class);
    // pageOne and product_details_page_container use the Page and PageContainer widgets, so both
    // ids must point at views of those classes in the same layout.
    target.pageOne = Utils.findRequiredViewAsType(source, R.id.pageOne, "field 'pageOne'", Page.class);
    target.product_details_page_container = Utils.findRequiredViewAsType(source, R.id.product_details_page_container, "field 'product_details_page_container'", PageContainer.class);
    target.product_details_content_wb = Utils.findRequiredViewAsType(source, R.id.product_details_content_wb, "field 'product_details_content_wb'", WebView.class);
    target.explain_tv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explain_tv'", TextView.class);
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    target.product_details_matching_goods_ll = Utils.findRequiredViewAsType(source, R.id.product_details_matching_goods_ll, "field 'product_details_matching_goods_ll'", LinearLayout.class);
    // These three fields have camel-case names while their ids keep underscores, so the name in an
    // error message does not match the id.
    target.productDetailsCoinJfRl = Utils.findRequiredViewAsType(source, R.id.product_details_coin_jf_rl, "field 'productDetailsCoinJfRl'", RelativeLayout.class);
    target.productDetailsCoinTv = Utils.findRequiredViewAsType(source, R.id.product_details_coin_tv, "field 'productDetailsCoinTv'", TextView.class);
    target.productDetailsJfTv = Utils.findRequiredViewAsType(source, R.id.product_details_jf_tv, "field 'productDetailsJfTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is cleared, so its fields can still be
    // nulled after the binding has dropped the fragment.
    ProductDetailsFragment target = this.target;
    // A second call finds the target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, so the fragment no longer holds its views;
    // any code that reads these fields after unbind gets null.
    target.product_details_banner = null;
    target.fragment_product_details_now_page_tv = null;
    target.fragment_product_details_page_num_tv = null;
    target.product_details_name_tv = null;
    target.product_details_price_tv = null;
    target.product_details_vip_price_tv = null;
    target.product_details_sales_volume_tv = null;
    target.product_details_category_tv = null;
    target.product_details_matching_product_rv = null;
    target.product_details_matching_goods_tv = null;
    target.product_details_comments_num_tv = null;
    target.product_details_more_reviews_tv = null;
    target.product_details_praise_rb = null;
    target.product_details_average_rb = null;
    target.product_details_bad_review_rb = null;
    target.product_details_no_comments_tv = null;
    target.product_details_comments_ll = null;
    target.product_details_comments_avatar_iv = null;
    target.product_details_comments_name_tv = null;
    target.product_details_score_rating = null;
    target.product_details_comments_time_tv = null;
    target.product_details_comments_content_tv = null;
    target.pageOne = null;
    target.product_details_page_container = null;
    target.product_details_content_wb = null;
    target.explain_tv = null;
    target.lineBreakLayout = null;
    target.product_details_matching_goods_ll = null;
    target.productDetailsCoinJfRl = null;
    target.productDetailsCoinTv = null;
    target.productDetailsJfTv = null;
  }
}
