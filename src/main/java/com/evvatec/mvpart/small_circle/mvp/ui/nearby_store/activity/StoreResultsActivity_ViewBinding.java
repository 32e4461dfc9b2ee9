/*
 * Looks up the four views of StoreResultsActivity (back icon, search text, refresh layout and
 * list) under a root view and assigns them to its fields; unbind clears them. The one-argument
 * constructor takes the activity window's decor view as root, so it must run after the content
 * view is set.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreResultsActivity_ViewBinding implements Unbinder {
  private StoreResultsActivity target;

  public StoreResultsActivity_ViewBinding(StoreResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreResultsActivity_ViewBinding(StoreResultsActivity target, View source) {
    this.target = target;

    target.store_results_title_back_img = Utils.findRequiredViewAsType(source, R.id.store_results_title_back_img, "field 'store_results_title_back_img'", ImageView.class);
    target.store_results_input_tv = Utils.findRequiredViewAsType(source, R.id.store_results_input_tv, "field 'store_results_input_tv'", TextView.class);
    target.store_results_srl = Utils.findRequiredViewAsType(source, R.id.store_results_srl, "field 'store_results_srl'", SmartRefreshLayout.class);
    // Each lookup fails with an error naming the quoted field if the id is missing or the view
    // type differs from the field's.
    target.store_results_rv = Utils.findRequiredViewAsType(source, R.id.store_results_rv, "field 'store_results_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind always throw "Bindings already cleared."
    this.target = null;

    target.store_results_title_back_img = null;
    target.store_results_input_tv = null;
    target.store_results_srl = null;
    target.store_results_rv = null;
  }
}
