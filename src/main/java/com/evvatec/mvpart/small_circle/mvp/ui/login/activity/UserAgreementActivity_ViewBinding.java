/*
 * Binds the user agreement screen's title bar views and its WebView into UserAgreementActivity's
 * fields, and clears them again on unbind. target tracks whether the bindings are live.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that UserAgreementActivity declares with @BindView and @OnClick; unbind clears them.
 */
public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // Activity form: the decor view is the search root, so the ids may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    // The WebView is only found here; nothing in this binding loads content into it.
    target.user_agreement_web = Utils.findRequiredViewAsType(source, R.id.user_agreement_web, "field 'user_agreement_web'", WebView.class);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    // Rejects a second unbind because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.user_agreement_web = null;
  }
}
