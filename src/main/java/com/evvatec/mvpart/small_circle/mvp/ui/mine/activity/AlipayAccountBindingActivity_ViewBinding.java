/*
 * Connects the eight view fields of the Alipay binding screen to views in its layout and clears
 * them again on unbind. The one-argument constructor searches the window decor view. Each lookup
 * fails if the id is missing there or the view has a different type, and the error names the
 * field.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class AlipayAccountBindingActivity_ViewBinding implements Unbinder {
  private AlipayAccountBindingActivity target;

  public AlipayAccountBindingActivity_ViewBinding(AlipayAccountBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlipayAccountBindingActivity_ViewBinding(AlipayAccountBindingActivity target,
      View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.get_code_tv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    target.code_edt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'code_edt'", EditText.class);
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
    target.alipay_edt = Utils.findRequiredViewAsType(source, R.id.alipay_edt, "field 'alipay_edt'", EditText.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the fields means unbind can run only once; a second call
    // throws IllegalStateException.
    AlipayAccountBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no view references, so its fields must not be used until
    // they are bound again.
    target.title_back_img = null;
    target.title_center_text = null;
    target.phone_tv = null;
    target.get_code_tv = null;
    target.code_edt = null;
    target.name_edt = null;
    target.alipay_edt = null;
    target.submit_tv = null;
  }
}
