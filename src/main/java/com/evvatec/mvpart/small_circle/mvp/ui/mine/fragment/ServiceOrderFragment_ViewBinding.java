/*
 * Connects a ServiceOrderFragment to its refresh layout and RecyclerView. The constructor looks
 * both views up by id in the fragment's root view and fails if either is missing or of the wrong
 * type. unbind drops the target and nulls both fields so the fragment no longer holds its views.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceOrderFragment_ViewBinding implements Unbinder {
  private ServiceOrderFragment target;

  public ServiceOrderFragment_ViewBinding(ServiceOrderFragment target, View source) {
    this.target = target;

    target.fragment_service_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_service_order_srl, "field 'fragment_service_order_srl'", SmartRefreshLayout.class);
    target.fragment_service_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_service_order_rv, "field 'fragment_service_order_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceOrderFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_service_order_srl = null;
    target.fragment_service_order_rv = null;
  }
}
