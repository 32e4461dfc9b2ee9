/*
 * Binds the seven views of a product grid cell into ClassifiedGoodsGridItemHolder's fields and
 * clears them on unbind. Each lookup searches source for one id and casts the view to the expected
 * class. A missing or wrongly typed view stops the constructor with IllegalStateException naming
 * the field. unbind resets the holder's fields to null and forgets the holder, so it can run only
 * once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class ClassifiedGoodsGridItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards.
   */
  private ClassifiedGoodsGridItemHolder target;

  public ClassifiedGoodsGridItemHolder_ViewBinding(ClassifiedGoodsGridItemHolder target,
      View source) {
    this.target = target;

    // The quoted field description appears only in the error message of a failed lookup.
    target.item_classified_goods_grid_iv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_iv, "field 'item_classified_goods_grid_iv'", RoundAngleImageView.class);
    target.item_classified_goods_grid_name_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_name_tv, "field 'item_classified_goods_grid_name_tv'", TextView.class);
    target.item_classified_goods_grid_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_vip_price_tv, "field 'item_classified_goods_grid_vip_price_tv'", TextView.class);
    target.item_classified_goods_grid_price_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_price_tv, "field 'item_classified_goods_grid_price_tv'", TextView.class);
    target.item_classified_goods_grid_sales_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_sales_tv, "field 'item_classified_goods_grid_sales_tv'", TextView.class);
    target.item_classified_goods_grid_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_evaluation_tv, "field 'item_classified_goods_grid_evaluation_tv'", TextView.class);
    target.item_classified_goods_grid_score_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_grid_score_tv, "field 'item_classified_goods_grid_score_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifiedGoodsGridItemHolder target = this.target;
    // A second call fails here, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; adding a lookup means adding a matching
    // line.
    target.item_classified_goods_grid_iv = null;
    target.item_classified_goods_grid_name_tv = null;
    target.item_classified_goods_grid_vip_price_tv = null;
    target.item_classified_goods_grid_price_tv = null;
    target.item_classified_goods_grid_sales_tv = null;
    target.item_classified_goods_grid_evaluation_tv = null;
    target.item_classified_goods_grid_score_tv = null;
  }
}
