/*
 * Wires the nine annotated view fields of ShoppingCartServiceItemHolder to the views of one row,
 * and clears them on unbind. It uses the same ids as the product row binding, so both holders
 * expect the same layout ids. Each view found by id in the source view is assigned directly into
 * the holder's package-visible fields, whose names and types must match.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class ShoppingCartServiceItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ShoppingCartServiceItemHolder target;

  public ShoppingCartServiceItemHolder_ViewBinding(ShoppingCartServiceItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view has another class. A layout missing any of these ids therefore cannot bind.
    target.item_shopping_cart_child_check = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_check, "field 'item_shopping_cart_child_check'", CheckBox.class);
    target.item_shopping_cart_child_iv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_iv, "field 'item_shopping_cart_child_iv'", RoundAngleImageView.class);
    target.item_shopping_cart_child_name_tv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_name_tv, "field 'item_shopping_cart_child_name_tv'", TextView.class);
    target.item_shopping_cart_child_specification_tv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_specification_tv, "field 'item_shopping_cart_child_specification_tv'", TextView.class);
    target.item_shopping_cart_child_price_tv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_price_tv, "field 'item_shopping_cart_child_price_tv'", TextView.class);
    target.item_shopping_cart_child_reduce_iv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_reduce_iv, "field 'item_shopping_cart_child_reduce_iv'", ImageView.class);
    target.item_shopping_cart_child_num_tv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_num_tv, "field 'item_shopping_cart_child_num_tv'", TextView.class);
    target.item_shopping_cart_child_add_iv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_add_iv, "field 'item_shopping_cart_child_add_iv'", ImageView.class);
    target.item_shopping_cart_child_specification_ll = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_child_specification_ll, "field 'item_shopping_cart_child_specification_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartServiceItemHolder target = this.target;
    // A repeated call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once unbound.
    target.item_shopping_cart_child_check = null;
    target.item_shopping_cart_child_iv = null;
    target.item_shopping_cart_child_name_tv = null;
    target.item_shopping_cart_child_specification_tv = null;
    target.item_shopping_cart_child_price_tv = null;
    target.item_shopping_cart_child_reduce_iv = null;
    target.item_shopping_cart_child_num_tv = null;
    target.item_shopping_cart_child_add_iv = null;
    target.item_shopping_cart_child_specification_ll = null;
  }
}
