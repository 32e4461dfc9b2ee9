/*
 * Connects a MyVideoFragment to its video RecyclerView: the constructor finds the view by id in
 * the given root view and stores it in the field, and unbind clears it again.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyVideoFragment_ViewBinding implements Unbinder {
  private MyVideoFragment target;

  public MyVideoFragment_ViewBinding(MyVideoFragment target, View source) {
    this.target = target;

    target.recycle_video = Utils.findRequiredViewAsType(source, R.id.recycle_video, "field 'recycle_video'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyVideoFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_video = null;
  }
}
