/*
 * Looks up the six views of StoreSearchActivity under a root view and stores them in its fields:
 * the input field, cancel text, clear-input icon, delete-all icon, history container and history
 * list. unbind sets all six back to null. The one-argument constructor uses the activity window's
 * decor view as the root, which only holds these views after the layout has been set.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  private StoreSearchActivity target;

  /**
   * Delegates to the two-argument constructor with the decor view as the search root.
   */
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreSearchActivity_ViewBinding(StoreSearchActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing from
    // the layout or the view is not of the given class.
    target.store_search_input_edt = Utils.findRequiredViewAsType(source, R.id.store_search_input_edt, "field 'store_search_input_edt'", EditText.class);
    target.store_search_cancel_tv = Utils.findRequiredViewAsType(source, R.id.store_search_cancel_tv, "field 'store_search_cancel_tv'", TextView.class);
    target.store_search_clean_input_iv = Utils.findRequiredViewAsType(source, R.id.store_search_clean_input_iv, "field 'store_search_clean_input_iv'", ImageView.class);
    target.store_search_del_all_history_iv = Utils.findRequiredViewAsType(source, R.id.store_search_del_all_history_iv, "field 'store_search_del_all_history_iv'", ImageView.class);
    target.store_search_history_ll = Utils.findRequiredViewAsType(source, R.id.store_search_history_ll, "field 'store_search_history_ll'", LinearLayout.class);
    target.store_search_record_rv = Utils.findRequiredViewAsType(source, R.id.store_search_record_rv, "field 'store_search_record_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreSearchActivity target = this.target;
    // target is cleared right after this check, so unbind works once and every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store_search_input_edt = null;
    target.store_search_cancel_tv = null;
    target.store_search_clean_input_iv = null;
    target.store_search_del_all_history_iv = null;
    target.store_search_history_ll = null;
    target.store_search_record_rv = null;
  }
}
