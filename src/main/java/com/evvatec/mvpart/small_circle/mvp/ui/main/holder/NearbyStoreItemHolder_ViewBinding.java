/*
 * Wires the seven view fields of a NearbyStoreItemHolder to views found under the row's root view,
 * and later releases them. The constructor must run before setData touches any field. unbind
 * clears the holder reference first and then sets each field back to null, so calling it twice
 * throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class NearbyStoreItemHolder_ViewBinding implements Unbinder {
  private NearbyStoreItemHolder target;

  public NearbyStoreItemHolder_ViewBinding(NearbyStoreItemHolder target, View source) {
    this.target = target;

    // Each lookup takes the view ID, a description used in the error message, and the expected
    // class. findRequiredViewAsType fails if the ID is absent from the layout or the view is of
    // another type.
    target.item_nearby_store_rl = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_rl, "field 'item_nearby_store_rl'", RelativeLayout.class);
    target.item_nearby_store_iv = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_iv, "field 'item_nearby_store_iv'", ImageView.class);
    // The cover is looked up as RoundAngleImageView, so the layout must declare that class for
    // this ID.
    target.item_nearby_store_list_iv = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_list_iv, "field 'item_nearby_store_list_iv'", RoundAngleImageView.class);
    target.item_nearby_store_name_tv = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_name_tv, "field 'item_nearby_store_name_tv'", TextView.class);
    target.item_nearby_store_address_tv = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_address_tv, "field 'item_nearby_store_address_tv'", TextView.class);
    target.item_nearby_store_distance_tv = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_distance_tv, "field 'item_nearby_store_distance_tv'", TextView.class);
    target.item_nearby_store_mark_tv = Utils.findRequiredViewAsType(source, R.id.item_nearby_store_mark_tv, "field 'item_nearby_store_mark_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyStoreItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_nearby_store_rl = null;
    target.item_nearby_store_iv = null;
    target.item_nearby_store_list_iv = null;
    target.item_nearby_store_name_tv = null;
    target.item_nearby_store_address_tv = null;
    target.item_nearby_store_distance_tv = null;
    target.item_nearby_store_mark_tv = null;
  }
}
