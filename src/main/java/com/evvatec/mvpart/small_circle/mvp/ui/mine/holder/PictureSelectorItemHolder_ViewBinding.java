/*
 * Wires PictureSelectorItemHolder to its row, resolving the picture view as a RoundAngleImageView
 * and the delete button as an ImageView. unbind releases both and fails on a second call, and
 * setData relies on both being set.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class PictureSelectorItemHolder_ViewBinding implements Unbinder {
  private PictureSelectorItemHolder target;

  public PictureSelectorItemHolder_ViewBinding(PictureSelectorItemHolder target, View source) {
    this.target = target;

    target.select_picture_iv = Utils.findRequiredViewAsType(source, R.id.select_picture_iv, "field 'select_picture_iv'", RoundAngleImageView.class);
    target.select_picture_delete_iv = Utils.findRequiredViewAsType(source, R.id.select_picture_delete_iv, "field 'select_picture_delete_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureSelectorItemHolder target = this.target;
    // target is cleared before the fields, so calling unbind again reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_picture_iv = null;
    target.select_picture_delete_iv = null;
  }
}
