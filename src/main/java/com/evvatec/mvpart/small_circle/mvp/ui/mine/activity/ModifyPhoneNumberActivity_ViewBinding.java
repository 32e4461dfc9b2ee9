/*
 * Looks up the six views ModifyPhoneNumberActivity uses by layout id and stores each in the
 * activity's matching field; unbind sets them all back to null. The one-argument constructor
 * searches the activity window's decor view, the two-argument one any root passed in.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ModifyPhoneNumberActivity_ViewBinding implements Unbinder {
  private ModifyPhoneNumberActivity target;

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target) {
    // The decor view is searched, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.get_code_tv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    target.init_phone_ed = Utils.findRequiredViewAsType(source, R.id.init_phone_ed, "field 'init_phone_ed'", EditText.class);
    target.forget_btn = Utils.findRequiredViewAsType(source, R.id.forget_btn, "field 'forget_btn'", TextView.class);
    target.init_code_edt = Utils.findRequiredViewAsType(source, R.id.init_code_edt, "field 'init_code_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneNumberActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity stops holding the layout's views after unbinding.
    target.title_back_img = null;
    target.title_center_text = null;
    target.get_code_tv = null;
    target.init_phone_ed = null;
    target.forget_btn = null;
    target.init_code_edt = null;
  }
}
