/*
 * Looks up the holder's title, time and price text views in the row view at construction and nulls
 * them on unbind; there are no click bindings to undo.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that MyCoinDetailedHolder declares with @BindView and @OnClick; unbind clears them.
 */
public class MyCoinDetailedHolder_ViewBinding implements Unbinder {
  private MyCoinDetailedHolder target;

  public MyCoinDetailedHolder_ViewBinding(final MyCoinDetailedHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a
    // mismatch fails as soon as the holder is created.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCoinDetailedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.price = null;
  }
}
