/*
 * Finds the seven views of a collection-product row by id, stores them in the holder's fields, and
 * nulls them again on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class CollectionProductItemHolder_ViewBinding implements Unbinder {
  private CollectionProductItemHolder target;

  /**
   * Each lookup searches source for the id and casts the result to the given class. If a view is
   * missing or of another type, it throws with the quoted field name, so layout errors show up
   * when the holder is bound to its view.
   */
  public CollectionProductItemHolder_ViewBinding(CollectionProductItemHolder target, View source) {
    this.target = target;

    target.item_collection_product_check = Utils.findRequiredViewAsType(source, R.id.item_collection_product_check, "field 'item_collection_product_check'", ImageView.class);
    // The cover must be declared as RoundAngleImageView, or a subclass of it, in the layout for
    // this cast to succeed.
    target.item_collection_product_iv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_iv, "field 'item_collection_product_iv'", RoundAngleImageView.class);
    target.item_collection_product_name_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_name_tv, "field 'item_collection_product_name_tv'", TextView.class);
    target.item_collection_product_price_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_price_tv, "field 'item_collection_product_price_tv'", TextView.class);
    target.item_collection_product_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_vip_price_tv, "field 'item_collection_product_vip_price_tv'", TextView.class);
    target.item_collection_product_evaluation_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_evaluation_tv, "field 'item_collection_product_evaluation_tv'", TextView.class);
    target.item_collection_product_score_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_product_score_tv, "field 'item_collection_product_score_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionProductItemHolder target = this.target;
    // Fails on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views while the holder itself may stay alive.
    target.item_collection_product_check = null;
    target.item_collection_product_iv = null;
    target.item_collection_product_name_tv = null;
    target.item_collection_product_price_tv = null;
    target.item_collection_product_vip_price_tv = null;
    target.item_collection_product_evaluation_tv = null;
    target.item_collection_product_score_tv = null;
  }
}
