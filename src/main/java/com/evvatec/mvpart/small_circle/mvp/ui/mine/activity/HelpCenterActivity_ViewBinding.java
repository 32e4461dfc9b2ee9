/*
 * Binds HelpCenterActivity's back image, title, FAQ list and the two action rows by id, searching
 * the window's decor view unless another root is given. Unlike the GiveCoinSeleteActivity binding,
 * it sets no click listeners, so the activity wires clicks itself. unbind clears the fields and
 * throws if called a second time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description text names the field in that error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.help_center_question_rv = Utils.findRequiredViewAsType(source, R.id.help_center_question_rv, "field 'help_center_question_rv'", RecyclerView.class);
    target.help_center_dial_number_rl = Utils.findRequiredViewAsType(source, R.id.help_center_dial_number_rl, "field 'help_center_dial_number_rl'", RelativeLayout.class);
    target.help_center_service_center_rl = Utils.findRequiredViewAsType(source, R.id.help_center_service_center_rl, "field 'help_center_service_center_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.help_center_question_rv = null;
    target.help_center_dial_number_rl = null;
    target.help_center_service_center_rl = null;
  }
}
