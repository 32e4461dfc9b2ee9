/*
 * Finds the notice list's SmartRefreshLayout and SwipeMenuRecyclerView by id under the given root
 * view and stores them in NoticeFragment's fields. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that NoticeFragment declares with @BindView and @OnClick; unbind clears them.
 */
public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * Unlike the activity bindings, there is no one-argument form here. The caller supplies the root
   * view, and both ids must be found under it.
   */
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    target.notice_srl = Utils.findRequiredViewAsType(source, R.id.notice_srl, "field 'notice_srl'", SmartRefreshLayout.class);
    target.notice_rv = Utils.findRequiredViewAsType(source, R.id.notice_rv, "field 'notice_rv'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_srl = null;
    target.notice_rv = null;
  }
}
