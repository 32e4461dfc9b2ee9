/*
 * Connects the activity's six view fields to views in its layout and clears them again on unbind.
 * The one-argument constructor looks the views up under the activity's window decor view.
 * findRequiredViewAsType fails if an id is missing from that tree or the view has another type,
 * and the quoted field name appears in the error.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class AlipayAccountActivity_ViewBinding implements Unbinder {
  private AlipayAccountActivity target;

  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.alipay_account_name_tv = Utils.findRequiredViewAsType(source, R.id.alipay_account_name_tv, "field 'alipay_account_name_tv'", TextView.class);
    target.alipay_account_account_tv = Utils.findRequiredViewAsType(source, R.id.alipay_account_account_tv, "field 'alipay_account_account_tv'", TextView.class);
    target.alipay_account_change_tv = Utils.findRequiredViewAsType(source, R.id.alipay_account_change_tv, "field 'alipay_account_change_tv'", TextView.class);
    target.alipay_account_msg_ll = Utils.findRequiredViewAsType(source, R.id.alipay_account_msg_ll, "field 'alipay_account_msg_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind call throw
    // instead of clearing twice.
    AlipayAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind.
    target.title_back_img = null;
    target.title_center_text = null;
    target.alipay_account_name_tv = null;
    target.alipay_account_account_tv = null;
    target.alipay_account_change_tv = null;
    target.alipay_account_msg_ll = null;
  }
}
