/*
 * Binds the fragment's nine annotated view fields to views in the inflated layout and releases
 * them again. The constructor looks up each view by its id with findRequiredViewAsType and assigns
 * it to the matching field. That call fails, naming the quoted field, when a view is missing or
 * has another type. unbind first sets the stored target to null, so a second call throws
 * IllegalStateException, and then nulls every field.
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

public class ShoppingCartServiceFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the bindings are already cleared.
   */
  private ShoppingCartServiceFragment target;

  public ShoppingCartServiceFragment_ViewBinding(ShoppingCartServiceFragment target,
      View source) {
    this.target = target;

    // All nine ids must exist in the layout that the source view was inflated from.
    target.shopping_cart_service_rv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_rv, "field 'shopping_cart_service_rv'", RecyclerView.class);
    target.shopping_cart_service_buy_now_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_buy_now_ll, "field 'shopping_cart_service_buy_now_ll'", LinearLayout.class);
    target.shopping_cart_service_select_all_check = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_select_all_check, "field 'shopping_cart_service_select_all_check'", CheckBox.class);
    target.shopping_cart_service_buy_rl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_buy_rl, "field 'shopping_cart_service_buy_rl'", RelativeLayout.class);
    target.shopping_cart_service_del_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_del_ll, "field 'shopping_cart_service_del_ll'", LinearLayout.class);
    target.shopping_cart_service_bottom_ll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_bottom_ll, "field 'shopping_cart_service_bottom_ll'", LinearLayout.class);
    target.shopping_cart_service_del_rl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_del_rl, "field 'shopping_cart_service_del_rl'", RelativeLayout.class);
    target.shopping_cart_service_total_price_tv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_total_price_tv, "field 'shopping_cart_service_total_price_tv'", TextView.class);
    target.shopping_cart_service_srl = Utils.findRequiredViewAsType(source, R.id.shopping_cart_service_srl, "field 'shopping_cart_service_srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views, so they can be released
    // along with the view hierarchy.
    target.shopping_cart_service_rv = null;
    target.shopping_cart_service_buy_now_ll = null;
    target.shopping_cart_service_select_all_check = null;
    target.shopping_cart_service_buy_rl = null;
    target.shopping_cart_service_del_ll = null;
    target.shopping_cart_service_bottom_ll = null;
    target.shopping_cart_service_del_rl = null;
    target.shopping_cart_service_total_price_tv = null;
    target.shopping_cart_service_srl = null;
  }
}
