/*
 * Fills and clears the view fields of a HomeClassificationItemHolder. The constructor looks up
 * each bound ID under the item view and casts it to its field type, and unbind nulls the fields
 * again.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class HomeClassificationItemHolder_ViewBinding implements Unbinder {
  private HomeClassificationItemHolder target;

  public HomeClassificationItemHolder_ViewBinding(HomeClassificationItemHolder target,
      View source) {
    this.target = target;

    target.item_home_classification_iv = Utils.findRequiredViewAsType(source, R.id.item_home_classification_iv, "field 'item_home_classification_iv'", ImageView.class);
    target.item_home_classification_tv = Utils.findRequiredViewAsType(source, R.id.item_home_classification_tv, "field 'item_home_classification_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeClassificationItemHolder target = this.target;
    // Clearing target before nulling the fields means a second unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_home_classification_iv = null;
    target.item_home_classification_tv = null;
  }
}
