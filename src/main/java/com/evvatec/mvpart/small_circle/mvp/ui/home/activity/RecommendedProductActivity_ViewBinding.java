/*
 * Connects a RecommendedProductActivity to five of its views and later disconnects them. The
 * constructor looks up each view by id under a root view and stores it in the matching field of
 * the activity. unbind sets those fields back to null and forgets the activity, so each binding
 * can be released only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendedProductActivity_ViewBinding implements Unbinder {
  private RecommendedProductActivity target;

  /**
   * Passes the window's decor view as the root, so all five ids are looked up in the whole window
   * content.
   */
  public RecommendedProductActivity_ViewBinding(RecommendedProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendedProductActivity_ViewBinding(RecommendedProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error, so a layout without one of these views fails
    // here rather than later.
    target.recommended_product_title_back_img = Utils.findRequiredViewAsType(source, R.id.recommended_product_title_back_img, "field 'recommended_product_title_back_img'", ImageView.class);
    target.recommended_product_search_iv = Utils.findRequiredViewAsType(source, R.id.recommended_product_search_iv, "field 'recommended_product_search_iv'", ImageView.class);
    target.recommended_product_srl = Utils.findRequiredViewAsType(source, R.id.recommended_product_srl, "field 'recommended_product_srl'", SmartRefreshLayout.class);
    target.recommended_product_rv = Utils.findRequiredViewAsType(source, R.id.recommended_product_rv, "field 'recommended_product_rv'", RecyclerView.class);
    target.recommended_no_product_tv = Utils.findRequiredViewAsType(source, R.id.recommended_no_product_tv, "field 'recommended_no_product_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendedProductActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even though the fields
    // are nulled on the local copy.
    this.target = null;

    target.recommended_product_title_back_img = null;
    target.recommended_product_search_iv = null;
    target.recommended_product_srl = null;
    target.recommended_product_rv = null;
    target.recommended_no_product_tv = null;
  }
}
