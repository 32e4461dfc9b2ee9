/*
 * ButterKnife view binding for ForgetActivity. The constructors resolve the title, back arrow,
 * phone, code and password inputs, the code label and the confirm button by id into the activity's
 * fields. unbind clears them along with the stored target.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content layout must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing or the view is not the
    // stated class, so the layout must supply all seven views with these ids and types.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.forget_phone_edt = Utils.findRequiredViewAsType(source, R.id.forget_phone_edt, "field 'forget_phone_edt'", EditText.class);
    target.forget_code_edt = Utils.findRequiredViewAsType(source, R.id.forget_code_edt, "field 'forget_code_edt'", EditText.class);
    target.forget_code_tv = Utils.findRequiredViewAsType(source, R.id.forget_code_tv, "field 'forget_code_tv'", TextView.class);
    target.forget_password_edt = Utils.findRequiredViewAsType(source, R.id.forget_password_edt, "field 'forget_password_edt'", EditText.class);
    target.forget_ok_btn = Utils.findRequiredViewAsType(source, R.id.forget_ok_btn, "field 'forget_ok_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // Unbinding twice throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to its views; a field read
    // after unbind is null.
    target.title_center_text = null;
    target.title_back_img = null;
    target.forget_phone_edt = null;
    target.forget_code_edt = null;
    target.forget_code_tv = null;
    target.forget_password_edt = null;
    target.forget_ok_btn = null;
  }
}
