/*
 * Binds ChooseCombinationActivity's four view fields to their layout views by id, and clears them
 * again on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ChooseCombinationActivity_ViewBinding implements Unbinder {
  private ChooseCombinationActivity target;

  public ChooseCombinationActivity_ViewBinding(ChooseCombinationActivity target) {
    // Without an explicit root, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCombinationActivity_ViewBinding(ChooseCombinationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or its view is not of the given class;
    // the quoted text names the field in the error.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.choose_combination_rv = Utils.findRequiredViewAsType(source, R.id.choose_combination_rv, "field 'choose_combination_rv'", RecyclerView.class);
    target.choose_combination_ok_btn = Utils.findRequiredViewAsType(source, R.id.choose_combination_ok_btn, "field 'choose_combination_ok_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ChooseCombinationActivity target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.choose_combination_rv = null;
    target.choose_combination_ok_btn = null;
  }
}
