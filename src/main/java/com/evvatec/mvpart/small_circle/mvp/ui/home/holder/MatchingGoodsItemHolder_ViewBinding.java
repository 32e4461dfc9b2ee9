/*
 * Binds and unbinds MatchingGoodsItemHolder's six view fields. The constructor resolves each ID
 * under the root view and assigns it to the holder, and unbind nulls the same fields once. The
 * field list here must match the holder's @BindView fields, or a new field stays null in setData.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class MatchingGoodsItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind, which marks the bindings as cleared.
   */
  private MatchingGoodsItemHolder target;

  public MatchingGoodsItemHolder_ViewBinding(MatchingGoodsItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is missing under source or the view
    // is not the requested class. The image must be a RoundAngleImageView and the rest TextViews.
    target.item_matching_goods_iv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_iv, "field 'item_matching_goods_iv'", RoundAngleImageView.class);
    target.item_matching_goods_name_tv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_name_tv, "field 'item_matching_goods_name_tv'", TextView.class);
    target.item_matching_goods_price_tv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_price_tv, "field 'item_matching_goods_price_tv'", TextView.class);
    target.item_matching_goods_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_vip_price_tv, "field 'item_matching_goods_vip_price_tv'", TextView.class);
    target.item_matching_goods_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_evaluation_tv, "field 'item_matching_goods_evaluation_tv'", TextView.class);
    target.item_matching_goods_score_tv = Utils.findRequiredViewAsType(source, R.id.item_matching_goods_score_tv, "field 'item_matching_goods_score_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchingGoodsItemHolder target = this.target;
    // Only the first unbind proceeds; any later call throws IllegalStateException before touching
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_matching_goods_iv = null;
    target.item_matching_goods_name_tv = null;
    target.item_matching_goods_price_tv = null;
    target.item_matching_goods_vip_price_tv = null;
    target.item_matching_goods_evaluation_tv = null;
    target.item_matching_goods_score_tv = null;
  }
}
