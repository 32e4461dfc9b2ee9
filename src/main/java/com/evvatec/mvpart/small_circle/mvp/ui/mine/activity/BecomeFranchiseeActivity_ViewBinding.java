/*
 * Binds the two title-bar views of BecomeFranchiseeActivity by looking them up by id under a root
 * view, and clears those fields again on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class BecomeFranchiseeActivity_ViewBinding implements Unbinder {
  private BecomeFranchiseeActivity target;

  public BecomeFranchiseeActivity_ViewBinding(BecomeFranchiseeActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BecomeFranchiseeActivity_ViewBinding(BecomeFranchiseeActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
  }

  @Override
  public void unbind() {
    BecomeFranchiseeActivity target = this.target;
    // unbind works only once: the target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
  }
}
