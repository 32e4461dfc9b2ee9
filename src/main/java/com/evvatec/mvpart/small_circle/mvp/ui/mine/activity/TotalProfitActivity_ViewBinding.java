/*
 * Attaches TotalProfitActivity's view fields to views found under a root view and forwards clicks
 * on the four clickable views to onViewClicked. It has to be constructed after the activity's
 * content view is set, because each lookup throws when a required id is missing. Each clickable
 * view is kept in its own field so that unbind can later detach its listener; unbind then nulls
 * every field and may run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class TotalProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private TotalProfitActivity target;

  private View titleBackImgView;

  private View titleCenterTextView;

  private View titleRightImView;

  private View activityBgView;

  @UiThread
  public TotalProfitActivity_ViewBinding(TotalProfitActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalProfitActivity_ViewBinding(final TotalProfitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this description names the field and method
    // in the resulting error message.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_center_text, "field 'titleCenterText' and method 'onViewClicked'");
    target.titleCenterText = Utils.castView(view, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    titleCenterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step and need no stored reference
    // for unbinding.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_supplier_today_count = Utils.findRequiredViewAsType(source, R.id.tv_supplier_today_count, "field 'tv_supplier_today_count'", TextView.class);
    target.tv_supplier_today_profit = Utils.findRequiredViewAsType(source, R.id.tv_supplier_today_profit, "field 'tv_supplier_today_profit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_im, "field 'title_right_im' and method 'onViewClicked'");
    target.title_right_im = Utils.castView(view, R.id.title_right_im, "field 'title_right_im'", ImageView.class);
    titleRightImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_shipment_time = Utils.findRequiredViewAsType(source, R.id.ll_shipment_time, "field 'll_shipment_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_bg, "field 'activity_bg' and method 'onViewClicked'");
    target.activity_bg = Utils.castView(view, R.id.activity_bg, "field 'activity_bg'", LinearLayout.class);
    activityBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalProfitActivity target = this.target;
    // A second unbind fails immediately instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the released layout.
    target.titleBackImg = null;
    target.titleCenterText = null;
    target.recycleView = null;
    target.tv_supplier_today_count = null;
    target.tv_supplier_today_profit = null;
    target.title_right_im = null;
    target.ll_shipment_time = null;
    target.activity_bg = null;

    // Removing each listener detaches the anonymous listeners, which hold the activity, from the
    // views.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    titleCenterTextView.setOnClickListener(null);
    titleCenterTextView = null;
    titleRightImView.setOnClickListener(null);
    titleRightImView = null;
    activityBgView.setOnClickListener(null);
    activityBgView = null;
  }
}
