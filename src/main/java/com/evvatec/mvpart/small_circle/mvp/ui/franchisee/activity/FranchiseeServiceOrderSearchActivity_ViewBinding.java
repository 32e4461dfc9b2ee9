/*
 * Fills the activity's five view fields by looking up their ids under a root view. unbind sets
 * them back to null. Each lookup is required, so a missing id or a view of the wrong type fails
 * the binding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <pre>
 *     Description: 全部订单搜索界面
 * </pre>
 */
public class FranchiseeServiceOrderSearchActivity_ViewBinding implements Unbinder {
  private FranchiseeServiceOrderSearchActivity target;

  public FranchiseeServiceOrderSearchActivity_ViewBinding(FranchiseeServiceOrderSearchActivity target) {
    // The activity's decor view is used as the root, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FranchiseeServiceOrderSearchActivity_ViewBinding(FranchiseeServiceOrderSearchActivity target,
                                                                 View source) {
    this.target = target;

    // The field name passed here is used to describe the failure if the view is missing or of the
    // wrong type.
    target.service_order_search_type_tv = Utils.findRequiredViewAsType(source, R.id.service_order_search_type_tv, "field 'service_order_search_type_tv'", TextView.class);
    target.service_order_search_input_edt = Utils.findRequiredViewAsType(source, R.id.service_order_search_input_edt, "field 'service_order_search_input_edt'", EditText.class);
    target.service_order_search_cancel_tv = Utils.findRequiredViewAsType(source, R.id.service_order_search_cancel_tv, "field 'service_order_search_cancel_tv'", TextView.class);

    target.fragment_service_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_service_order_srl, "field 'fragment_service_order_srl'", SmartRefreshLayout.class);
    target.fragment_service_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_service_order_rv, "field 'fragment_service_order_rv'", RecyclerView.class);

  }

  @Override
  public void unbind() {
    FranchiseeServiceOrderSearchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_order_search_type_tv = null;
    target.service_order_search_input_edt = null;
    target.service_order_search_cancel_tv = null;

    target.fragment_service_order_srl = null;
    target.fragment_service_order_rv = null;

  }
}
