/*
 * ButterKnife view binding for BindingPhoneActivity. It finds the title, back arrow, code label,
 * phone and code inputs and submit button by id and assigns them to the activity's fields; unbind
 * nulls them again.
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

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // Uses the window's decor view as the search root, which holds the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if an id is absent or the view
    // is not of the stated class, so the layout must contain all six views.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.binding_phone_code_tv = Utils.findRequiredViewAsType(source, R.id.binding_phone_code_tv, "field 'binding_phone_code_tv'", TextView.class);
    target.binding_phone_account_edt = Utils.findRequiredViewAsType(source, R.id.binding_phone_account_edt, "field 'binding_phone_account_edt'", EditText.class);
    target.binding_phone_code_edt = Utils.findRequiredViewAsType(source, R.id.binding_phone_code_edt, "field 'binding_phone_code_edt'", EditText.class);
    target.binding_phone_btn = Utils.findRequiredViewAsType(source, R.id.binding_phone_btn, "field 'binding_phone_btn'", Button.class);
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // Guards against unbinding twice: target is cleared right after this check, so any later call
    // hits it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree after unbinding.
    target.title_center_text = null;
    target.title_back_img = null;
    target.binding_phone_code_tv = null;
    target.binding_phone_account_edt = null;
    target.binding_phone_code_edt = null;
    target.binding_phone_btn = null;
  }
}
