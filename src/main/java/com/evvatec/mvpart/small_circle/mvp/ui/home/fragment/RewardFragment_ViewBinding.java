/*
 * Finds RewardFragment's refresh layout and swipe list in the inflated view, assigns them to its
 * fields, and clears those fields on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RewardFragment_ViewBinding implements Unbinder {
  private RewardFragment target;

  public RewardFragment_ViewBinding(RewardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.reward_srl = Utils.findRequiredViewAsType(source, R.id.reward_srl, "field 'reward_srl'", SmartRefreshLayout.class);
    target.reward_rv = Utils.findRequiredViewAsType(source, R.id.reward_rv, "field 'reward_rv'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    RewardFragment target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.reward_srl = null;
    target.reward_rv = null;
  }
}
