/*
 * Looks up the order list's refresh layout and swipe-menu RecyclerView under the root view it is
 * given and assigns them to OrderFragment's fields. unbind clears both fields and refuses a second
 * call.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that OrderFragment declares with @BindView and @OnClick; unbind clears them.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * The only constructor takes the root view explicitly. A missing id makes the lookup throw,
   * naming the field.
   */
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.order_srl = Utils.findRequiredViewAsType(source, R.id.order_srl, "field 'order_srl'", SmartRefreshLayout.class);
    target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_srl = null;
    target.order_rv = null;
  }
}
