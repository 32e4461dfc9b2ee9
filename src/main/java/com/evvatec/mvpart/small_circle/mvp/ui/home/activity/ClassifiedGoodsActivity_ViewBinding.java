/*
 * Assigns each of the activity's view fields from the view with the matching id, and unbind clears
 * them all again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the view it is given. Every field is filled through
 * findRequiredViewAsType, which fails when an id is missing from the layout or the view has
 * another type. unbind sets every field back to null and clears the stored target, so a second
 * call throws IllegalStateException.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifiedGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as already
   * cleared.
   */
  private ClassifiedGoodsActivity target;

  public ClassifiedGoodsActivity_ViewBinding(ClassifiedGoodsActivity target) {
    // The decor view is the root of the whole window, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClassifiedGoodsActivity_ViewBinding(ClassifiedGoodsActivity target, View source) {
    this.target = target;

    // The description string is used to name the field in the error when the lookup fails.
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
  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable for the nulling below after the field is cleared.
    ClassifiedGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so any later call reaches the exception above.
    this.target = null;

    // Each bound field is set to null so the activity no longer references the views after
    // unbinding.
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
  }
}
