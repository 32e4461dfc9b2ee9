/*
 * Connects the four views of a store row to ChooseStoreItemHolder's fields and later clears them.
 * The constructor finds each view by id under source and casts it, throwing IllegalStateException
 * if a view is missing or of another type. unbind nulls the fields and may be called only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class ChooseStoreItemHolder_ViewBinding implements Unbinder {
  private ChooseStoreItemHolder target;

  public ChooseStoreItemHolder_ViewBinding(ChooseStoreItemHolder target, View source) {
    this.target = target;

    // The id must resolve under source to a RoundAngleImageView or a subclass.
    target.item_choose_store_iv = Utils.findRequiredViewAsType(source, R.id.item_choose_store_iv, "field 'item_choose_store_iv'", RoundAngleImageView.class);
    target.item_choose_store_name_tv = Utils.findRequiredViewAsType(source, R.id.item_choose_store_name_tv, "field 'item_choose_store_name_tv'", TextView.class);
    target.item_choose_store_address_tv = Utils.findRequiredViewAsType(source, R.id.item_choose_store_address_tv, "field 'item_choose_store_address_tv'", TextView.class);
    target.item_choose_store_distance_tv = Utils.findRequiredViewAsType(source, R.id.item_choose_store_distance_tv, "field 'item_choose_store_distance_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseStoreItemHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_choose_store_iv = null;
    target.item_choose_store_name_tv = null;
    target.item_choose_store_address_tv = null;
    target.item_choose_store_distance_tv = null;
  }
}
