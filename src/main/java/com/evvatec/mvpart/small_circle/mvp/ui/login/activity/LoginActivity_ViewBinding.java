/*
 * Looks up each login-screen view by id and assigns it to the matching package-visible field of
 * LoginActivity, then clears those fields again on unbind. An instance can be unbound only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source view given, lookups start at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // When an id is absent or the view has a different type, findRequiredViewAsType throws an
    // exception naming the field instead of leaving it null.
    target.login_finish_iv = Utils.findRequiredViewAsType(source, R.id.login_finish_iv, "field 'login_finish_iv'", ImageView.class);
    target.login_account_edt = Utils.findRequiredViewAsType(source, R.id.login_account_edt, "field 'login_account_edt'", EditText.class);
    target.login_password_edt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'login_password_edt'", EditText.class);
    target.login_forget_tv = Utils.findRequiredViewAsType(source, R.id.login_forget_tv, "field 'login_forget_tv'", TextView.class);
    target.login_register_tv = Utils.findRequiredViewAsType(source, R.id.login_register_tv, "field 'login_register_tv'", TextView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.login_wechat_iv = Utils.findRequiredViewAsType(source, R.id.login_wechat_iv, "field 'login_wechat_iv'", ImageView.class);
    target.login_qq_iv = Utils.findRequiredViewAsType(source, R.id.login_qq_iv, "field 'login_qq_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_finish_iv = null;
    target.login_account_edt = null;
    target.login_password_edt = null;
    target.login_forget_tv = null;
    target.login_register_tv = null;
    target.login_btn = null;
    target.login_wechat_iv = null;
    target.login_qq_iv = null;
  }
}
