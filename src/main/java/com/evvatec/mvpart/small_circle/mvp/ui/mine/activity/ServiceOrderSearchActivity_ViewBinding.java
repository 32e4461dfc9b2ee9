/*
 * Fills the five view fields of ServiceOrderSearchActivity with views looked up by id inside a
 * source view, and sets them back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as the source. Each lookup is required, so a missing view or one of
 * the wrong type fails construction instead of leaving a field null.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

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

public class ServiceOrderSearchActivity_ViewBinding implements Unbinder {
  private ServiceOrderSearchActivity target;

  @UiThread
  public ServiceOrderSearchActivity_ViewBinding(ServiceOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderSearchActivity_ViewBinding(ServiceOrderSearchActivity target, View source) {
    this.target = target;

    target.service_order_search_type_tv = Utils.findRequiredViewAsType(source, R.id.service_order_search_type_tv, "field 'service_order_search_type_tv'", TextView.class);
    target.service_order_search_input_edt = Utils.findRequiredViewAsType(source, R.id.service_order_search_input_edt, "field 'service_order_search_input_edt'", EditText.class);
    target.service_order_search_cancel_tv = Utils.findRequiredViewAsType(source, R.id.service_order_search_cancel_tv, "field 'service_order_search_cancel_tv'", TextView.class);
    target.fragment_service_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_service_order_srl, "field 'fragment_service_order_srl'", SmartRefreshLayout.class);
    target.fragment_service_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_service_order_rv, "field 'fragment_service_order_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderSearchActivity target = this.target;
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeat call fails at the check
    // above.
    this.target = null;

    target.service_order_search_type_tv = null;
    target.service_order_search_input_edt = null;
    target.service_order_search_cancel_tv = null;
    target.fragment_service_order_srl = null;
    target.fragment_service_order_rv = null;
  }
}
