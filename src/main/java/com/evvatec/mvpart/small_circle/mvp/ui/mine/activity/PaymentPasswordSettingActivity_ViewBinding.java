/*
 * Finds the three views PaymentPasswordSettingActivity uses by id, assigns them to its fields, and
 * nulls them again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws when an id is missing or the view has another type, so the layout
 * must contain all three views.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class PaymentPasswordSettingActivity_ViewBinding implements Unbinder {
  private PaymentPasswordSettingActivity target;

  public PaymentPasswordSettingActivity_ViewBinding(PaymentPasswordSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentPasswordSettingActivity_ViewBinding(PaymentPasswordSettingActivity target,
      View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.payment_password_setting_password_edt = Utils.findRequiredViewAsType(source, R.id.payment_password_setting_password_edt, "field 'payment_password_setting_password_edt'", EditText.class);
  }

  @Override
  public void unbind() {
    PaymentPasswordSettingActivity target = this.target;
    // unbind works once. It clears target, so a second call throws instead of writing to a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.payment_password_setting_password_edt = null;
  }
}
