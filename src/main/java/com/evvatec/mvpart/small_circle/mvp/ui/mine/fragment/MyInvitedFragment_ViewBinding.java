/*
 * Assigns the RecyclerView with id my_invited_rv to MyInvitedFragment's field from the inflated
 * layout, and nulls the field again on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyInvitedFragment_ViewBinding implements Unbinder {
  private MyInvitedFragment target;

  public MyInvitedFragment_ViewBinding(MyInvitedFragment target, View source) {
    this.target = target;

    target.my_invited_rv = Utils.findRequiredViewAsType(source, R.id.my_invited_rv, "field 'my_invited_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyInvitedFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_invited_rv = null;
  }
}
