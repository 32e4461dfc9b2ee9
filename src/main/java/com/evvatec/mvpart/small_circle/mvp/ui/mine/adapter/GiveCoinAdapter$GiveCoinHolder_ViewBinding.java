/*
 * Fills and clears the checkbox field of a GiveCoinAdapter.GiveCoinHolder. The constructor looks
 * up give_coin_ckb in the given row view, and unbind nulls the field and refuses a second call.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class GiveCoinAdapter$GiveCoinHolder_ViewBinding implements Unbinder {
  private GiveCoinAdapter.GiveCoinHolder target;

  public GiveCoinAdapter$GiveCoinHolder_ViewBinding(GiveCoinAdapter.GiveCoinHolder target,
      View source) {
    this.target = target;

    // Throws, naming giveCoinCkb, if the row view lacks this id or the view found is not a
    // CheckBox.
    target.giveCoinCkb = Utils.findRequiredViewAsType(source, R.id.give_coin_ckb, "field 'giveCoinCkb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GiveCoinAdapter.GiveCoinHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giveCoinCkb = null;
  }
}
