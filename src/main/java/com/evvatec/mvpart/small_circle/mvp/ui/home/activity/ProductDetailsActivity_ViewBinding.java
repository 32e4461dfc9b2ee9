/*
 * Connects ProductDetailsActivity's fifteen view fields to the views with matching ids, and sets
 * them back to null on unbind. These are six ImageViews, three RelativeLayouts, three TextViews, a
 * LinearLayout, a MagicIndicator and a ViewPager. Each lookup names the exact class expected, so
 * the view with each id must be of that class. findRequiredViewAsType throws on a missing id or a
 * mismatch, which stops construction at the first failing field. The target reference held between
 * the constructor and unbind is what unbind checks and clears.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Searches the whole window's decor view, so it must run after the activity has set its
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    target.product_details_title_ll = Utils.findRequiredViewAsType(source, R.id.product_details_title_ll, "field 'product_details_title_ll'", LinearLayout.class);
    target.product_details_title_back_img = Utils.findRequiredViewAsType(source, R.id.product_details_title_back_img, "field 'product_details_title_back_img'", ImageView.class);
    // The layout's view for this id must be a MagicIndicator, and the next one a ViewPager, or the
    // lookup throws.
    target.product_details_mi = Utils.findRequiredViewAsType(source, R.id.product_details_mi, "field 'product_details_mi'", MagicIndicator.class);
    target.product_details_vp = Utils.findRequiredViewAsType(source, R.id.product_details_vp, "field 'product_details_vp'", ViewPager.class);
    target.product_details_add_shoppingcart_rl = Utils.findRequiredViewAsType(source, R.id.product_details_add_shoppingcart_rl, "field 'product_details_add_shoppingcart_rl'", RelativeLayout.class);
    target.product_details_buy_rl = Utils.findRequiredViewAsType(source, R.id.product_details_buy_rl, "field 'product_details_buy_rl'", RelativeLayout.class);
    // The three TextViews bound from here on come from the same layout and are each looked up by
    // their own id.
    target.product_details_shopping_cart_num_tv = Utils.findRequiredViewAsType(source, R.id.product_details_shopping_cart_num_tv, "field 'product_details_shopping_cart_num_tv'", TextView.class);
    target.product_details_center_tv = Utils.findRequiredViewAsType(source, R.id.product_details_center_tv, "field 'product_details_center_tv'", TextView.class);
    target.product_details_shopping_cart_tv = Utils.findRequiredViewAsType(source, R.id.product_details_shopping_cart_tv, "field 'product_details_shopping_cart_tv'", TextView.class);
    target.product_details_title_rl = Utils.findRequiredViewAsType(source, R.id.product_details_title_rl, "field 'product_details_title_rl'", RelativeLayout.class);
    target.product_details_back_iv = Utils.findRequiredViewAsType(source, R.id.product_details_back_iv, "field 'product_details_back_iv'", ImageView.class);
    target.product_details_share_iv = Utils.findRequiredViewAsType(source, R.id.product_details_share_iv, "field 'product_details_share_iv'", ImageView.class);
    target.product_details_title_right_im = Utils.findRequiredViewAsType(source, R.id.product_details_title_right_im, "field 'product_details_title_right_im'", ImageView.class);
    target.product_details_collect_iv = Utils.findRequiredViewAsType(source, R.id.product_details_collect_iv, "field 'product_details_collect_iv'", ImageView.class);
    target.product_details_title_right2_im = Utils.findRequiredViewAsType(source, R.id.product_details_title_right2_im, "field 'product_details_title_right2_im'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the fifteen fields is nulled in the same order it was bound, so the activity keeps
    // no view references.
    target.product_details_title_ll = null;
    target.product_details_title_back_img = null;
    target.product_details_mi = null;
    target.product_details_vp = null;
    target.product_details_add_shoppingcart_rl = null;
    target.product_details_buy_rl = null;
    target.product_details_shopping_cart_num_tv = null;
    target.product_details_center_tv = null;
    target.product_details_shopping_cart_tv = null;
    target.product_details_title_rl = null;
    target.product_details_back_iv = null;
    target.product_details_share_iv = null;
    target.product_details_title_right_im = null;
    target.product_details_collect_iv = null;
    target.product_details_title_right2_im = null;
  }
}
