/*
 * Looks up the six views of the payment-completed screen by resource id, assigns them into a
 * PaymentCompletedActivity's fields, and clears them again on unbind. The one-argument constructor
 * searches the activity's decor view, so the layout must be in place first. A missing or mistyped
 * view makes the lookup fail with the quoted field description.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class PaymentCompletedActivity_ViewBinding implements Unbinder {
  private PaymentCompletedActivity target;

  public PaymentCompletedActivity_ViewBinding(PaymentCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentCompletedActivity_ViewBinding(PaymentCompletedActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.payment_completed_other_tv = Utils.findRequiredViewAsType(source, R.id.payment_completed_other_tv, "field 'payment_completed_other_tv'", TextView.class);
    target.payment_completed_ok_tv = Utils.findRequiredViewAsType(source, R.id.payment_completed_ok_tv, "field 'payment_completed_ok_tv'", TextView.class);
    target.payment_completed_price_tv = Utils.findRequiredViewAsType(source, R.id.payment_completed_price_tv, "field 'payment_completed_price_tv'", TextView.class);
    // Looked up as RoundAngleImageView, so the layout element with this id must be that class or a
    // subclass.
    target.payment_completed_recommend_iv = Utils.findRequiredViewAsType(source, R.id.payment_completed_recommend_iv, "field 'payment_completed_recommend_iv'", RoundAngleImageView.class);
  }

  @Override
  public void unbind() {
    PaymentCompletedActivity target = this.target;
    // A second unbind throws. The target is dropped first and then each field, so the activity no
    // longer keeps the views reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.payment_completed_other_tv = null;
    target.payment_completed_ok_tv = null;
    target.payment_completed_price_tv = null;
    target.payment_completed_recommend_iv = null;
  }
}
