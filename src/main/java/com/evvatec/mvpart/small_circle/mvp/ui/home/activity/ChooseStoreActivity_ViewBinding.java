/*
 * Connects the five views of the store-choosing layout to ChooseStoreActivity fields: the back
 * icon, the search box row and its text, the refresh layout and the list. unbind clears them
 * again. Each lookup demands the given id and type, so a layout missing one of them fails when
 * binding rather than on first use.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseStoreActivity_ViewBinding implements Unbinder {
  private ChooseStoreActivity target;

  @UiThread
  public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message raised when a lookup fails.
    target.choose_store_title_back_img = Utils.findRequiredViewAsType(source, R.id.choose_store_title_back_img, "field 'choose_store_title_back_img'", ImageView.class);
    target.choose_store_search_input_ll = Utils.findRequiredViewAsType(source, R.id.choose_store_search_input_ll, "field 'choose_store_search_input_ll'", LinearLayout.class);
    target.choose_store_search_input_edt = Utils.findRequiredViewAsType(source, R.id.choose_store_search_input_edt, "field 'choose_store_search_input_edt'", TextView.class);
    target.choose_store_srl = Utils.findRequiredViewAsType(source, R.id.choose_store_srl, "field 'choose_store_srl'", SmartRefreshLayout.class);
    target.choose_store_rv = Utils.findRequiredViewAsType(source, R.id.choose_store_rv, "field 'choose_store_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStoreActivity target = this.target;
    // The target is cleared before the fields, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running later must not touch them.
    target.choose_store_title_back_img = null;
    target.choose_store_search_input_ll = null;
    target.choose_store_search_input_edt = null;
    target.choose_store_srl = null;
    target.choose_store_rv = null;
  }
}
