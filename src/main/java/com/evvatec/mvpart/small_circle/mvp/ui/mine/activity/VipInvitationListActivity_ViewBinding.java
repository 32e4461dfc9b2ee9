/*
 * Connects the invitation list activity to its layout by filling its four view fields and routing
 * clicks on the back image to onViewClicked. The back image is also kept in a field of its own so
 * that unbind can remove its click listener after clearing the activity's fields. unbind may run
 * only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class VipInvitationListActivity_ViewBinding implements Unbinder {
  private VipInvitationListActivity target;

  /**
   * Kept only so that unbind can detach the listener, because the activity's own field is nulled
   * before that happens.
   */
  private View titleBackImgView;

  @UiThread
  public VipInvitationListActivity_ViewBinding(VipInvitationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipInvitationListActivity_ViewBinding(final VipInvitationListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // The debouncing listener makes clicks that arrive in quick succession invoke onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.no_message = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'no_message'", TextView.class);
    target.vipRec = Utils.findRequiredViewAsType(source, R.id.vip_rec, "field 'vipRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipInvitationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.no_message = null;
    target.vipRec = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
  }
}
