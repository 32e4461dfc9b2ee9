/*
 * Binds the ten views of the registration screen to RegisterActivity's package-visible fields by
 * id, and clears them again in unbind. Each lookup also checks the view's type, so a layout that
 * drops or retypes one of these views fails at bind time instead of leaving a null field.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view of the activity's window as the search root, which covers the whole
    // content view once it is set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when the view is missing or
    // has the wrong type.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.register_account_edt = Utils.findRequiredViewAsType(source, R.id.register_account_edt, "field 'register_account_edt'", EditText.class);
    target.register_code_edt = Utils.findRequiredViewAsType(source, R.id.register_code_edt, "field 'register_code_edt'", EditText.class);
    target.register_code_tv = Utils.findRequiredViewAsType(source, R.id.register_code_tv, "field 'register_code_tv'", TextView.class);
    target.register_password_edt = Utils.findRequiredViewAsType(source, R.id.register_password_edt, "field 'register_password_edt'", EditText.class);
    target.register_invitation_code_edt = Utils.findRequiredViewAsType(source, R.id.register_invitation_code_edt, "field 'register_invitation_code_edt'", EditText.class);
    target.register_user_agreement_check = Utils.findRequiredViewAsType(source, R.id.register_user_agreement_check, "field 'register_user_agreement_check'", CheckBox.class);
    target.register_user_agreement_tv = Utils.findRequiredViewAsType(source, R.id.register_user_agreement_tv, "field 'register_user_agreement_tv'", TextView.class);
    target.register_btn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'register_btn'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a double unbind: target is cleared below before the fields, so a second call
    // finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any later use of them
    // sees null.
    target.title_center_text = null;
    target.title_back_img = null;
    target.register_account_edt = null;
    target.register_code_edt = null;
    target.register_code_tv = null;
    target.register_password_edt = null;
    target.register_invitation_code_edt = null;
    target.register_user_agreement_check = null;
    target.register_user_agreement_tv = null;
    target.register_btn = null;
  }
}
