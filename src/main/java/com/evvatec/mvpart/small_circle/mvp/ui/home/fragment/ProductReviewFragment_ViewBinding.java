/*
 * Connects the fragment's view fields to the inflated layout and later disconnects them. The
 * constructor looks up each view in source by id and expected type and writes it straight into the
 * fragment's package-visible fields. A missing view or a wrong type fails with an exception
 * instead of leaving a field null. unbind is the matching teardown and may run only once per
 * binding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductReviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it first, which is how a second call is
   * detected.
   */
  private ProductReviewFragment target;

  public ProductReviewFragment_ViewBinding(ProductReviewFragment target, View source) {
    this.target = target;

    target.product_review_number_tv = Utils.findRequiredViewAsType(source, R.id.product_review_number_tv, "field 'product_review_number_tv'", TextView.class);
    target.fragment_product_review_srl = Utils.findRequiredViewAsType(source, R.id.fragment_product_review_srl, "field 'fragment_product_review_srl'", SmartRefreshLayout.class);
    target.fragment_product_review_rv = Utils.findRequiredViewAsType(source, R.id.fragment_product_review_rv, "field 'fragment_product_review_rv'", RecyclerView.class);
    target.product_review_type_rg = Utils.findRequiredViewAsType(source, R.id.product_review_type_rg, "field 'product_review_type_rg'", RadioGroup.class);
    target.product_review_praise_rb = Utils.findRequiredViewAsType(source, R.id.product_review_praise_rb, "field 'product_review_praise_rb'", RadioButton.class);
    target.product_review_average_rb = Utils.findRequiredViewAsType(source, R.id.product_review_average_rb, "field 'product_review_average_rb'", RadioButton.class);
    target.product_review_bad_review_rb = Utils.findRequiredViewAsType(source, R.id.product_review_bad_review_rb, "field 'product_review_bad_review_rb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ProductReviewFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the fragment from holding views of a layout that is no longer
    // in use.
    target.product_review_number_tv = null;
    target.fragment_product_review_srl = null;
    target.fragment_product_review_rv = null;
    target.product_review_type_rg = null;
    target.product_review_praise_rb = null;
    target.product_review_average_rb = null;
    target.product_review_bad_review_rb = null;
  }
}
