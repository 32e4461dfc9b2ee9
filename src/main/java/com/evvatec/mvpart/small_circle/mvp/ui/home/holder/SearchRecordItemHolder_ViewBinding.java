/*
 * Binds the name TextView and the delete ImageView of a SearchRecordItemHolder by id from the row
 * view, and nulls both again on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class SearchRecordItemHolder_ViewBinding implements Unbinder {
  private SearchRecordItemHolder target;

  /**
   * Both lookups are required. A missing id, or a view of the wrong class, throws with the quoted
   * field name.
   */
  public SearchRecordItemHolder_ViewBinding(SearchRecordItemHolder target, View source) {
    this.target = target;

    target.item_search_record_name_tv = Utils.findRequiredViewAsType(source, R.id.item_search_record_name_tv, "field 'item_search_record_name_tv'", TextView.class);
    target.item_search_record_del_iv = Utils.findRequiredViewAsType(source, R.id.item_search_record_del_iv, "field 'item_search_record_del_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchRecordItemHolder target = this.target;
    // A second unbind throws here. The holder reference is dropped before its two fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_search_record_name_tv = null;
    target.item_search_record_del_iv = null;
  }
}
