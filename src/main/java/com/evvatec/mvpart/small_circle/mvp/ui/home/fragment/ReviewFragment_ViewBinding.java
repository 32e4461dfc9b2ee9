/*
 * Fills ReviewFragment's list and refresh-layout fields from views found by id under the given
 * root view, then nulls them on unbind. A second unbind throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that ReviewFragment declares with @BindView and @OnClick; unbind clears them.
 */
public class ReviewFragment_ViewBinding implements Unbinder {
  private ReviewFragment target;

  /**
   * The list is bound before its refresh layout, but each lookup is independent, so the order does
   * not matter.
   */
  public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {
    this.target = target;

    target.review_rv = Utils.findRequiredViewAsType(source, R.id.review_rv, "field 'review_rv'", SwipeMenuRecyclerView.class);
    target.review_srl = Utils.findRequiredViewAsType(source, R.id.review_srl, "field 'review_srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReviewFragment target = this.target;
    // Since target is nulled just below, calling unbind twice hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.review_rv = null;
    target.review_srl = null;
  }
}
