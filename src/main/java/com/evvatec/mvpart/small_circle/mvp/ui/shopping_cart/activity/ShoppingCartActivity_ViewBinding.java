/*
 * Binds the five view fields of ShoppingCartActivity to views in its layout and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches the given root. Utils.findRequiredViewAsType fails when an id is missing or has the
 * wrong view type. unbind nulls every field and may be called only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ShoppingCartActivity target;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view cannot be found or cast.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.shopping_cart_mi = Utils.findRequiredViewAsType(source, R.id.shopping_cart_mi, "field 'shopping_cart_mi'", MagicIndicator.class);
    target.shopping_cart_view_pager = Utils.findRequiredViewAsType(source, R.id.shopping_cart_view_pager, "field 'shopping_cart_view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_right_text = null;
    target.title_back_img = null;
    target.shopping_cart_mi = null;
    target.shopping_cart_view_pager = null;
  }
}
