/*
 * Connects the fragment's annotated view fields to views found in the inflated layout, then clears
 * them again. The constructor looks up each id in source and casts it to the field's type. unbind
 * nulls the same nine fields so the fragment holds no views once its layout is gone.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartChildFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null so a second unbind can be detected.
   */
  private ShoppingCartChildFragment target;

  public ShoppingCartChildFragment_ViewBinding(ShoppingCartChildFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the error
    // names the quoted field.
    target.shopping_cart_child_rv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_rv, "field 'shopping_cart_child_rv'", RecyclerView.class);
    target.shopping_cart_child_buy_now_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_buy_now_ll, "field 'shopping_cart_child_buy_now_ll'", LinearLayout.class);
    target.shopping_cart_child_select_all_check = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_select_all_check, "field 'shopping_cart_child_select_all_check'", CheckBox.class);
    target.shopping_cart_child_buy_rl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_buy_rl, "field 'shopping_cart_child_buy_rl'", RelativeLayout.class);
    target.shopping_cart_child_del_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_del_ll, "field 'shopping_cart_child_del_ll'", LinearLayout.class);
    target.shopping_cart_child_bottom_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_bottom_ll, "field 'shopping_cart_child_bottom_ll'", LinearLayout.class);
    target.shopping_cart_child_del_rl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_del_rl, "field 'shopping_cart_child_del_rl'", RelativeLayout.class);
    target.shopping_cart_child_total_price_tv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_total_price_tv, "field 'shopping_cart_child_total_price_tv'", TextView.class);
    target.shopping_cart_child_srl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_child_srl, "field 'shopping_cart_child_srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartChildFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the fragment object itself
    // lives on.
    target.shopping_cart_child_rv = null;
    target.shopping_cart_child_buy_now_ll = null;
    target.shopping_cart_child_select_all_check = null;
    target.shopping_cart_child_buy_rl = null;
    target.shopping_cart_child_del_ll = null;
    target.shopping_cart_child_bottom_ll = null;
    target.shopping_cart_child_del_rl = null;
    target.shopping_cart_child_total_price_tv = null;
    target.shopping_cart_child_srl = null;
  }
}
