/*
 * Links the fragment's RecyclerView field to the view with id members_sold_number_rv on
 * construction, and clears that field on unbind; unbind may run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MembersSoldNumberFragment_ViewBinding implements Unbinder {
  private MembersSoldNumberFragment target;

  public MembersSoldNumberFragment_ViewBinding(MembersSoldNumberFragment target, View source) {
    this.target = target;

    // Fails if the id is not found under source or the view found is not a RecyclerView.
    target.members_sold_number_rv = Utils.findRequiredViewAsType(source, R.id.members_sold_number_rv, "field 'members_sold_number_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MembersSoldNumberFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.members_sold_number_rv = null;
  }
}
