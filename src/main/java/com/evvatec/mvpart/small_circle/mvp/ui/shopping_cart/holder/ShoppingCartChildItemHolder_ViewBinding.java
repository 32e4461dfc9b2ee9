/*
 * Wires the nine annotated view fields of ShoppingCartChildItemHolder to the views inside one row,
 * and clears them again on unbind. The constructor looks up each view by id in the given source
 * view and assigns it straight into the holder's package-visible fields. The field names and types
 * here must therefore match the holder's declarations exactly.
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

public class ShoppingCartChildItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ShoppingCartChildItemHolder target;

  public ShoppingCartChildItemHolder_ViewBinding(ShoppingCartChildItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view is not of the given class. A layout lacking any of these ids therefore cannot bind.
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
    ShoppingCartChildItemHolder target = this.target;
    // A repeated call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they are not held
    // through the holder after unbinding.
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
