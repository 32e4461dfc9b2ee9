/*
 * Fills the four annotated view fields of WithdrawSuccessActivity by id and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * any root it is given. unbind nulls the fields and marks the binding as used up.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawSuccessActivity target;

  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all four views.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.withdraw_success_return_wallet_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_success_return_wallet_tv, "field 'withdraw_success_return_wallet_tv'", TextView.class);
    target.withdraw_success_details_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_success_details_tv, "field 'withdraw_success_details_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawSuccessActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.withdraw_success_return_wallet_tv = null;
    target.withdraw_success_details_tv = null;
  }
}
