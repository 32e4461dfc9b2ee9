/*
 * Fills the redeem holder's image, name and exchange-count fields from its row view; unbind nulls
 * them and may run only once, since a second call throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;
import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that MyIntegralRedeemHolder declares with @BindView and @OnClick; unbind clears them.
 */
public class MyIntegralRedeemHolder_ViewBinding implements Unbinder {
  private MyIntegralRedeemHolder target;

  public MyIntegralRedeemHolder_ViewBinding(final MyIntegralRedeemHolder target, View source) {
    this.target = target;

    // The view with this id must be a RoundAngleImageView in the layout, not a plain ImageView, or
    // the typed lookup throws when the holder is built.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundAngleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.exchangeNumber = Utils.findRequiredViewAsType(source, R.id.exchangeNumber, "field 'exchangeNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIntegralRedeemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.exchangeNumber = null;
  }
}
