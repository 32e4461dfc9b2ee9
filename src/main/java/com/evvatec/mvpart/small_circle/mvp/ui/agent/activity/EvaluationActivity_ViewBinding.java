/*
 * Binds EvaluationActivity's back image, title text, content field and submit button by id from a
 * root view, which is the activity's decor view by default, and nulls those four fields on unbind.
 * Lookups are required and typed, so a missing id or a wrong view type fails during construction.
 * A second unbind throws IllegalStateException.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // Typed as EditText because the activity reads and trims its text when the user submits.
    target.evaluation_content_edt = Utils.findRequiredViewAsType(source, R.id.evaluation_content_edt, "field 'evaluation_content_edt'", EditText.class);
    target.evaluation_submit_btn = Utils.findRequiredViewAsType(source, R.id.evaluation_submit_btn, "field 'evaluation_submit_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.evaluation_content_edt = null;
    target.evaluation_submit_btn = null;
  }
}
