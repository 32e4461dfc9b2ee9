/*
 * Looks up the name and address text views of POISearchItemHolder in its row and assigns them to
 * the holder. unbind nulls them and refuses a second call.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class POISearchItemHolder_ViewBinding implements Unbinder {
  private POISearchItemHolder target;

  public POISearchItemHolder_ViewBinding(POISearchItemHolder target, View source) {
    this.target = target;

    target.item_poi_search_name_tv = Utils.findRequiredViewAsType(source, R.id.item_poi_search_name_tv, "field 'item_poi_search_name_tv'", TextView.class);
    target.item_poi_search_address_tv = Utils.findRequiredViewAsType(source, R.id.item_poi_search_address_tv, "field 'item_poi_search_address_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    POISearchItemHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_poi_search_name_tv = null;
    target.item_poi_search_address_tv = null;
  }
}
