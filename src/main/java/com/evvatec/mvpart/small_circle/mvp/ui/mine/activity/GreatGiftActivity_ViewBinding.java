/*
 * Binds GreatGiftActivity's title text and RecyclerView fields by id, searching the window's decor
 * view unless another root is given. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class GreatGiftActivity_ViewBinding implements Unbinder {
  private GreatGiftActivity target;

  @UiThread
  public GreatGiftActivity_ViewBinding(GreatGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreatGiftActivity_ViewBinding(GreatGiftActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.vip_rv = Utils.findRequiredViewAsType(source, R.id.vip_rv, "field 'vip_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreatGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    // Clearing the fields lets the activity drop its references to the views.
    target.vip_rv = null;
  }
}
