/*
 * Binds the seven views of a product list row into ClassifiedGoodsItemHolder's fields and clears
 * them again. The constructor finds each id under source and casts the view, throwing
 * IllegalStateException with the quoted field name if a view is missing or of another type. unbind
 * nulls the same fields and forgets the holder, and a second call throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class ClassifiedGoodsItemHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; its null value is how a repeated
   * unbind is detected.
   */
  private ClassifiedGoodsItemHolder target;

  public ClassifiedGoodsItemHolder_ViewBinding(ClassifiedGoodsItemHolder target, View source) {
    this.target = target;

    // The id must resolve under source to a RoundAngleImageView or a subclass, or construction
    // stops here.
    target.item_classified_goods_iv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_iv, "field 'item_classified_goods_iv'", RoundAngleImageView.class);
    target.item_classified_goods_name_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_name_tv, "field 'item_classified_goods_name_tv'", TextView.class);
    target.item_classified_goods_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_vip_price_tv, "field 'item_classified_goods_vip_price_tv'", TextView.class);
    target.item_classified_goods_price_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_price_tv, "field 'item_classified_goods_price_tv'", TextView.class);
    target.item_classified_goods_sales_volume_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_sales_volume_tv, "field 'item_classified_goods_sales_volume_tv'", TextView.class);
    target.item_classified_goods_number_comments_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_number_comments_tv, "field 'item_classified_goods_number_comments_tv'", TextView.class);
    target.item_classified_goods_grade_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grade_tv, "field 'item_classified_goods_grade_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifiedGoodsItemHolder target = this.target;
    // Fails fast on a repeated unbind instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared, so the holder keeps no references to views
    // after unbind.
    target.item_classified_goods_iv = null;
    target.item_classified_goods_name_tv = null;
    target.item_classified_goods_vip_price_tv = null;
    target.item_classified_goods_price_tv = null;
    target.item_classified_goods_sales_volume_tv = null;
    target.item_classified_goods_number_comments_tv = null;
    target.item_classified_goods_grade_tv = null;
  }
}
