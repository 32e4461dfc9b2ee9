/*
 * Binds SearchResultsActivity's six @BindView fields to views under a layout root and nulls them
 * on unbind, as ButterKnife's Unbinder. The fields are assigned directly, so they must not be
 * private in the activity. Binding must follow setContentView, and unbind may run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultsActivity_ViewBinding implements Unbinder {
  private SearchResultsActivity target;

  @UiThread
  public SearchResultsActivity_ViewBinding(SearchResultsActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultsActivity_ViewBinding(SearchResultsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the field in
    // the error. Renaming an id or changing a view's type in the layout therefore breaks binding
    // when the screen opens.
    target.search_results_title_back_img = Utils.findRequiredViewAsType(source, R.id.search_results_title_back_img, "field 'search_results_title_back_img'", ImageView.class);
    target.search_results_cha_iv = Utils.findRequiredViewAsType(source, R.id.search_results_cha_iv, "field 'search_results_cha_iv'", ImageView.class);
    target.search_results_type_tv = Utils.findRequiredViewAsType(source, R.id.search_results_type_tv, "field 'search_results_type_tv'", TextView.class);
    target.search_results_input_tv = Utils.findRequiredViewAsType(source, R.id.search_results_input_tv, "field 'search_results_input_tv'", TextView.class);
    target.search_results_srl = Utils.findRequiredViewAsType(source, R.id.search_results_srl, "field 'search_results_srl'", SmartRefreshLayout.class);
    target.search_results_rv = Utils.findRequiredViewAsType(source, R.id.search_results_rv, "field 'search_results_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsActivity target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.search_results_title_back_img = null;
    target.search_results_cha_iv = null;
    target.search_results_type_tv = null;
    target.search_results_input_tv = null;
    target.search_results_srl = null;
    target.search_results_rv = null;
  }
}
