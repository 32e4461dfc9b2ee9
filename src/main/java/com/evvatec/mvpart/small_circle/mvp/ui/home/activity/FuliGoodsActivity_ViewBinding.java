/*
 * Fills the view fields of FuliGoodsActivity by looking up each view id under a root view and
 * assigning the result to the matching field, and clears them again through ButterKnife's Unbinder
 * contract. Built with only the activity, it searches the window's decor view; built with an
 * explicit source view, it searches that view instead. Every field set by the constructor is set
 * back to null by unbind(), which may be called once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FuliGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the bindings as already cleared.
   */
  private FuliGoodsActivity target;

  @UiThread
  public FuliGoodsActivity_ViewBinding(FuliGoodsActivity target) {
    // Uses the decor view as root, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuliGoodsActivity_ViewBinding(FuliGoodsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception, naming the field in the given description, if the id is
    // missing or the view is not of the stated type, so no field is left null after construction.
    target.classified_goods_head_iv = Utils.findRequiredViewAsType(source, R.id.classified_goods_head_iv, "field 'classified_goods_head_iv'", ImageView.class);
    target.classified_goods_title_back_img = Utils.findRequiredViewAsType(source, R.id.classified_goods_title_back_img, "field 'classified_goods_title_back_img'", ImageView.class);
    target.classified_goods_title_center_text = Utils.findRequiredViewAsType(source, R.id.classified_goods_title_center_text, "field 'classified_goods_title_center_text'", TextView.class);
    target.classified_goods_search_iv = Utils.findRequiredViewAsType(source, R.id.classified_goods_search_iv, "field 'classified_goods_search_iv'", ImageView.class);
    target.classified_goods_price_check = Utils.findRequiredViewAsType(source, R.id.classified_goods_price_check, "field 'classified_goods_price_check'", CheckBox.class);
    target.classified_goods_sales_volume_tv = Utils.findRequiredViewAsType(source, R.id.classified_goods_sales_volume_tv, "field 'classified_goods_sales_volume_tv'", TextView.class);
    target.classified_goods_score_tv = Utils.findRequiredViewAsType(source, R.id.classified_goods_score_tv, "field 'classified_goods_score_tv'", TextView.class);
    target.classified_goods_display_method_check = Utils.findRequiredViewAsType(source, R.id.classified_goods_display_method_check, "field 'classified_goods_display_method_check'", CheckBox.class);
    target.classified_goods_bg = Utils.findRequiredViewAsType(source, R.id.classified_goods_bg, "field 'classified_goods_bg'", LinearLayout.class);
    target.classified_goods_list_rv = Utils.findRequiredViewAsType(source, R.id.classified_goods_list_rv, "field 'classified_goods_list_rv'", RecyclerView.class);
    target.classified_goods_grid_rv = Utils.findRequiredViewAsType(source, R.id.classified_goods_grid_rv, "field 'classified_goods_grid_rv'", RecyclerView.class);
    target.classified_goods_srl = Utils.findRequiredViewAsType(source, R.id.classified_goods_srl, "field 'classified_goods_srl'", SmartRefreshLayout.class);
    target.classified_no_product_tv = Utils.findRequiredViewAsType(source, R.id.classified_no_product_tv, "field 'classified_no_product_tv'", TextView.class);
    target.used_coupon_tv_id = Utils.findRequiredViewAsType(source, R.id.used_coupon_tv_id, "field 'used_coupon_tv_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuliGoodsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    // Dropping the view references lets the activity's views be released after unbinding.
    target.classified_goods_head_iv = null;
    target.classified_goods_title_back_img = null;
    target.classified_goods_title_center_text = null;
    target.classified_goods_search_iv = null;
    target.classified_goods_price_check = null;
    target.classified_goods_sales_volume_tv = null;
    target.classified_goods_score_tv = null;
    target.classified_goods_display_method_check = null;
    target.classified_goods_bg = null;
    target.classified_goods_list_rv = null;
    target.classified_goods_grid_rv = null;
    target.classified_goods_srl = null;
    target.classified_no_product_tv = null;
    target.used_coupon_tv_id = null;
  }
}
