/*
 * Assigns PictureItemHolder's single rounded image view from its row by id and type. unbind nulls
 * it and throws if the binding was already cleared.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class PictureItemHolder_ViewBinding implements Unbinder {
  private PictureItemHolder target;

  public PictureItemHolder_ViewBinding(PictureItemHolder target, View source) {
    this.target = target;

    target.item_picture_iv = Utils.findRequiredViewAsType(source, R.id.item_picture_iv, "field 'item_picture_iv'", RoundAngleImageView.class);
  }

  @Override
  public void unbind() {
    PictureItemHolder target = this.target;
    // target is nulled before the field, which is what lets a repeated call be caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_picture_iv = null;
  }
}
