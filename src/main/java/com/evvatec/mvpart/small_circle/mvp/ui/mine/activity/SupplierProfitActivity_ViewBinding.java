/*
 * Wires SupplierProfitActivity's back image, centre title and service text from the given source
 * view, and sends back-image taps to onViewClicked. unbind may run only once and must follow the
 * constructor; a second call throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that SupplierProfitActivity declares with @BindView and @OnClick; unbind clears them.
 */
public class SupplierProfitActivity_ViewBinding implements Unbinder {
  private SupplierProfitActivity target;

  private View titleBackImgView;

  public SupplierProfitActivity_ViewBinding(SupplierProfitActivity target) {
    // The one-argument form searches the activity's whole window, so it must run after the content
    // view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierProfitActivity_ViewBinding(final SupplierProfitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    // Kept so unbind can detach the click listener; the target's field alone is nulled there.
    titleBackImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplierProfitActivity target = this.target;
    // Clearing target right after this check makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.tvService = null;

    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
  }
}
