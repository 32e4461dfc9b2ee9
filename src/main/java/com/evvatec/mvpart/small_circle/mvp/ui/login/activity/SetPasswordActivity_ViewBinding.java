/*
 * Connects SetPasswordActivity's seven annotated view fields to views looked up by id under a root
 * view, and clears them again on unbind. Binding is done by the constructor, and unbind may run
 * once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Uses the activity window's decor view as the root, so every bound id must be somewhere in the
   * activity's layout.
   */
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // not of the expected class, so a layout change breaks here, before initData runs.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.set_password_pwd_edt = Utils.findRequiredViewAsType(source, R.id.set_password_pwd_edt, "field 'set_password_pwd_edt'", EditText.class);
    target.set_password_invite_code_edt = Utils.findRequiredViewAsType(source, R.id.set_password_invite_code_edt, "field 'set_password_invite_code_edt'", EditText.class);
    target.set_password_ok_btn = Utils.findRequiredViewAsType(source, R.id.set_password_ok_btn, "field 'set_password_ok_btn'", Button.class);
    target.set_password_user_agreement_check = Utils.findRequiredViewAsType(source, R.id.set_password_user_agreement_check, "field 'set_password_user_agreement_check'", CheckBox.class);
    target.set_password_user_agreement_tv = Utils.findRequiredViewAsType(source, R.id.set_password_user_agreement_tv, "field 'set_password_user_agreement_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.title_center_text = null;
    target.title_back_img = null;
    target.set_password_pwd_edt = null;
    target.set_password_invite_code_edt = null;
    target.set_password_ok_btn = null;
    target.set_password_user_agreement_check = null;
    target.set_password_user_agreement_tv = null;
  }
}
