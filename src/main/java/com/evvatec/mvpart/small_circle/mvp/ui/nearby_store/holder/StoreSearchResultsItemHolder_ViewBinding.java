/*
 * Attaches StoreSearchResultsItemHolder's image, name, address and distance fields to the views of
 * a search-result row and later releases them.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class StoreSearchResultsItemHolder_ViewBinding implements Unbinder {
  private StoreSearchResultsItemHolder target;

  /**
   * Each lookup is required. A missing id or a view of another type raises an error naming the
   * field, so the layout and the holder must change together.
   */
  public StoreSearchResultsItemHolder_ViewBinding(StoreSearchResultsItemHolder target,
      View source) {
    this.target = target;

    target.item_store_search_results_iv = Utils.findRequiredViewAsType(source, R.id.item_store_search_results_iv, "field 'item_store_search_results_iv'", RoundAngleImageView.class);
    target.item_store_search_results_name_tv = Utils.findRequiredViewAsType(source, R.id.item_store_search_results_name_tv, "field 'item_store_search_results_name_tv'", TextView.class);
    target.item_store_search_results_address_tv = Utils.findRequiredViewAsType(source, R.id.item_store_search_results_address_tv, "field 'item_store_search_results_address_tv'", TextView.class);
    target.item_store_search_results_distance_tv = Utils.findRequiredViewAsType(source, R.id.item_store_search_results_distance_tv, "field 'item_store_search_results_distance_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields, so a repeated unbind hits the check and throws
    // IllegalStateException instead of touching a detached holder.
    StoreSearchResultsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_store_search_results_iv = null;
    target.item_store_search_results_name_tv = null;
    target.item_store_search_results_address_tv = null;
    target.item_store_search_results_distance_tv = null;
  }
}
