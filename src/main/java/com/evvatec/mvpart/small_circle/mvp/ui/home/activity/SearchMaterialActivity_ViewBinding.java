/*
 * Binds SearchMaterialActivity's annotated view fields to views found under a layout root and
 * clears them again on unbind, as ButterKnife's Unbinder. The one-argument constructor searches
 * the activity's window decor view, while the two-argument one takes any root view. Both need the
 * views to exist already, so binding follows setContentView. unbind may run only once, because a
 * second call finds the target reference cleared and throws.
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

public class SearchMaterialActivity_ViewBinding implements Unbinder {
  private SearchMaterialActivity target;

  @UiThread
  public SearchMaterialActivity_ViewBinding(SearchMaterialActivity target) {
    // Searches the whole window, so the content view must already be set or every lookup below
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMaterialActivity_ViewBinding(SearchMaterialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view there is not of the
    // given class; the quoted text names the field in that error.
    target.search_material_title_back_img = Utils.findRequiredViewAsType(source, R.id.search_material_title_back_img, "field 'search_material_title_back_img'", ImageView.class);
    target.search_material_type_tv = Utils.findRequiredViewAsType(source, R.id.search_material_type_tv, "field 'search_material_type_tv'", TextView.class);
    target.search_material_input_tv = Utils.findRequiredViewAsType(source, R.id.search_material_input_tv, "field 'search_material_input_tv'", TextView.class);
    target.search_material_srl = Utils.findRequiredViewAsType(source, R.id.search_material_srl, "field 'search_material_srl'", SmartRefreshLayout.class);
    target.search_material_rv = Utils.findRequiredViewAsType(source, R.id.search_material_rv, "field 'search_material_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind hit the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.search_material_title_back_img = null;
    target.search_material_type_tv = null;
    target.search_material_input_tv = null;
    target.search_material_srl = null;
    target.search_material_rv = null;
  }
}
