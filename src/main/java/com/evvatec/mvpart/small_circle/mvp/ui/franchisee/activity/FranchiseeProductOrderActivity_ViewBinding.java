/*
 * Binds the activity's five annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root view it is given. Each instance can be unbound only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FranchiseeProductOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private FranchiseeProductOrderActivity target;

  public FranchiseeProductOrderActivity_ViewBinding(FranchiseeProductOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FranchiseeProductOrderActivity_ViewBinding(FranchiseeProductOrderActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the searched views or the view has
    // a different type, so a layout mismatch fails as soon as the binding is constructed.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_im = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'title_right_im'", ImageView.class);
    target.franchisee_product_order_mi = Utils.findRequiredViewAsType(source, R.id.franchisee_product_order_mi, "field 'franchisee_product_order_mi'", MagicIndicator.class);
    target.franchisee_product_order_vp = Utils.findRequiredViewAsType(source, R.id.franchisee_product_order_vp, "field 'franchisee_product_order_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FranchiseeProductOrderActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_im = null;
    target.franchisee_product_order_mi = null;
    target.franchisee_product_order_vp = null;
  }
}
