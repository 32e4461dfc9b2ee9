/*
 * Looks up the single image view of a product row by its id when created and clears it on unbind,
 * which throws IllegalStateException if called a second time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class StoreDetailsItemHolder_ViewBinding implements Unbinder {
  private StoreDetailsItemHolder target;

  public StoreDetailsItemHolder_ViewBinding(StoreDetailsItemHolder target, View source) {
    this.target = target;

    // Fails at once if the row's layout has no such view or it is not a RoundAngleImageView.
    target.item_store_details_iv = Utils.findRequiredViewAsType(source, R.id.item_store_details_iv, "field 'item_store_details_iv'", RoundAngleImageView.class);
  }

  @Override
  public void unbind() {
    StoreDetailsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_store_details_iv = null;
  }
}
