/*
 * Binds MatchingProductItemHolder's two view fields under the root view on construction, and nulls
 * both once in unbind. Any new @BindView field in the holder needs lines in both places.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class MatchingProductItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind.
   */
  private MatchingProductItemHolder target;

  public MatchingProductItemHolder_ViewBinding(MatchingProductItemHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the ID is missing or the view is not a
    // RoundAngleImageView.
    target.item_matching_product_iv = Utils.findRequiredViewAsType(source, R.id.item_matching_product_iv, "field 'item_matching_product_iv'", RoundAngleImageView.class);
    target.item_matching_product_vip_price = Utils.findRequiredViewAsType(source, R.id.item_matching_product_vip_price, "field 'item_matching_product_vip_price'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchingProductItemHolder target = this.target;
    // A repeated unbind throws here instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_matching_product_iv = null;
    target.item_matching_product_vip_price = null;
  }
}
