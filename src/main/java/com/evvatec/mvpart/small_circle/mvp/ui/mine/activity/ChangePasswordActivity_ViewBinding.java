/*
 * Binds the change-password screen's back image, title, forget button and old and new password
 * fields into ChangePasswordActivity, and nulls them on unbind. All lookups run in the
 * constructor, so the view hierarchy must already contain every id.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Uses the decor view as the search root, so it must be called after the content view is set.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched class throws IllegalStateException, so binding fails at once
    // rather than leaving a field null.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.forget_btn = Utils.findRequiredViewAsType(source, R.id.forget_btn, "field 'forget_btn'", TextView.class);
    target.old_paw_edt = Utils.findRequiredViewAsType(source, R.id.old_paw_edt, "field 'old_paw_edt'", EditText.class);
    target.new_pwd_edt = Utils.findRequiredViewAsType(source, R.id.new_pwd_edt, "field 'new_pwd_edt'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Guards against a double unbind: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.forget_btn = null;
    target.old_paw_edt = null;
    target.new_pwd_edt = null;
  }
}
