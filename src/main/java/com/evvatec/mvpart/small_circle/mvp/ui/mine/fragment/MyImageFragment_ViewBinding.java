/*
 * Finds the RecyclerView with id recycle_image in the inflated layout, assigns it to
 * MyImageFragment's field, and clears that field on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyImageFragment_ViewBinding implements Unbinder {
  private MyImageFragment target;

  public MyImageFragment_ViewBinding(MyImageFragment target, View source) {
    this.target = target;

    target.recycle_image = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'recycle_image'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyImageFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_image = null;
  }
}
