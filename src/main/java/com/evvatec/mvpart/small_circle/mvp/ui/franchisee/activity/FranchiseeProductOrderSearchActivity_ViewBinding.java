/*
 * Connects the activity's five annotated view fields to views found in the layout by id, and
 * clears them again. The one-argument constructor searches the activity's decor view, while the
 * two-argument one takes any root view. Each lookup throws an exception naming the field if the id
 * is missing or the view has the wrong type. unbind nulls the target's fields and the stored
 * target.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FranchiseeProductOrderSearchActivity_ViewBinding implements Unbinder {
  private FranchiseeProductOrderSearchActivity target;

  @UiThread
  public FranchiseeProductOrderSearchActivity_ViewBinding(
      FranchiseeProductOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeProductOrderSearchActivity_ViewBinding(
      FranchiseeProductOrderSearchActivity target, View source) {
    this.target = target;

    target.product_order_search_type_tv = Utils.findRequiredViewAsType(source, R.id.product_order_search_type_tv, "field 'product_order_search_type_tv'", TextView.class);
    target.product_order_search_input_edt = Utils.findRequiredViewAsType(source, R.id.product_order_search_input_edt, "field 'product_order_search_input_edt'", EditText.class);
    target.product_order_search_cancel_tv = Utils.findRequiredViewAsType(source, R.id.product_order_search_cancel_tv, "field 'product_order_search_cancel_tv'", TextView.class);
    target.fragment_product_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_product_order_srl, "field 'fragment_product_order_srl'", SmartRefreshLayout.class);
    target.fragment_product_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_product_order_rv, "field 'fragment_product_order_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeProductOrderSearchActivity target = this.target;
    // The stored target is nulled before the fields are cleared, so a second unbind call throws
    // here and no longer reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_order_search_type_tv = null;
    target.product_order_search_input_edt = null;
    target.product_order_search_cancel_tv = null;
    target.fragment_product_order_srl = null;
    target.fragment_product_order_rv = null;
  }
}
