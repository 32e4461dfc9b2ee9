/*
 * Binds the fragment's refresh layout and list view from the inflated layout by id and clears them
 * again on unbind. The constructor fills both fields, and unbind nulls them and drops the target
 * reference, so it can run only once per binding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FranchiseeServiceOrderFragment_ViewBinding implements Unbinder {
  private FranchiseeServiceOrderFragment target;

  @UiThread
  public FranchiseeServiceOrderFragment_ViewBinding(FranchiseeServiceOrderFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout missing either view fails at bind time.
    target.fragment_franchisee_service_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_franchisee_service_order_srl, "field 'fragment_franchisee_service_order_srl'", SmartRefreshLayout.class);
    target.fragment_franchisee_service_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_franchisee_service_order_rv, "field 'fragment_franchisee_service_order_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeServiceOrderFragment target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling its fields stops the binding from keeping the fragment
    // reachable after unbind.
    this.target = null;

    target.fragment_franchisee_service_order_srl = null;
    target.fragment_franchisee_service_order_rv = null;
  }
}
