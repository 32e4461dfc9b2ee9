/*
 * Connects FranchiseeProductOrderFragment to its layout. The constructor looks up the refresh
 * layout and the RecyclerView by id inside the source view and writes them into the fragment's two
 * bound fields. ButterKnife's findRequiredViewAsType throws if either view is missing or has
 * another type. unbind clears both fields.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FranchiseeProductOrderFragment_ViewBinding implements Unbinder {
  private FranchiseeProductOrderFragment target;

  public FranchiseeProductOrderFragment_ViewBinding(FranchiseeProductOrderFragment target,
      View source) {
    this.target = target;

    target.fragment_franchisee_product_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_franchisee_product_order_srl, "field 'fragment_franchisee_product_order_srl'", SmartRefreshLayout.class);
    target.fragment_franchisee_product_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_franchisee_product_order_rv, "field 'fragment_franchisee_product_order_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FranchiseeProductOrderFragment target = this.target;
    // A second unbind finds target already null and throws, so the same binding cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_franchisee_product_order_srl = null;
    target.fragment_franchisee_product_order_rv = null;
  }
}
