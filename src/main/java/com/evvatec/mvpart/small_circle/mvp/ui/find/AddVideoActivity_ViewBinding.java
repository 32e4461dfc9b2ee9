/*
 * Finds the activity's views under a root view, assigns seven of them to activity fields, and
 * routes clicks on six views to one onViewClicked(View). The title_right2_im view is click-only:
 * it gets a listener but no field, so the reference stored here is the only handle unbind has on
 * it. Construction needs the layout already inflated, and unbind may run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that AddVideoActivity declares with @BindView and @OnClick; unbind clears them.
 */
public class AddVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses that null to reject a second call.
   */
  private AddVideoActivity target;

  /**
   * One field per view that received a listener, kept so unbind can detach each listener.
   */
  private View titleCenterTextView;
  private View titleRight2ImView;
  private View titleBackImgView;
  private View ivVideoView;
  private View tvSubmitView;
  private View itemFlView;

  public AddVideoActivity_ViewBinding(AddVideoActivity target) {
    // Uses the decor view as the search root, so call this after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AddVideoActivity_ViewBinding(final AddVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found, then cast in a separate step, because the raw view is also needed for the listener
    // and for unbind.
    view = Utils.findRequiredView(source, R.id.title_center_text, "field 'titleCenterText' and method 'onViewClicked'");
    target.titleCenterText = Utils.castView(view, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    titleCenterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found and cast in one call, since this view gets no listener.
    target.etCategory = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'etCategory'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemFl, "field 'itemFl' and method 'onViewClicked'");
    target.itemFl = Utils.castView(view, R.id.itemFl, "field 'itemFl'", LinearLayout.class);
    itemFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click binding: the description names just the method, and there is no cast because no
    // field receives the view.
    view = Utils.findRequiredView(source, R.id.title_right2_im, "method 'onViewClicked'");
    titleRight2ImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw before any field is touched.
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.etCategory = null;
    target.etContent = null;
    target.ivVideo = null;
    target.itemFl = null;
    // title_right2_im has no activity field, so only its listener is cleared below.
    target.tvSubmit = null;

    // Each listener is detached through the stored view, then the reference is dropped; the order
    // among them has no effect.
    titleCenterTextView.setOnClickListener(null);
    titleCenterTextView = null;
    titleRight2ImView.setOnClickListener(null);
    titleRight2ImView = null;
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    itemFlView.setOnClickListener(null);
    itemFlView = null;
  }
}
