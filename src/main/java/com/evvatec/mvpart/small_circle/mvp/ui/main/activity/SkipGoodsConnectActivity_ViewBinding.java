/*
 * Butter Knife view binding for SkipGoodsConnectActivity: the constructor finds the web view, the
 * back image and the title text in the source view and puts them in the target's fields. It also
 * sends back-image clicks to target.onClick, and unbind clears all these references.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class SkipGoodsConnectActivity_ViewBinding implements Unbinder {
  private SkipGoodsConnectActivity target;

  private View titleBackImgView;

  public SkipGoodsConnectActivity_ViewBinding(SkipGoodsConnectActivity target) {
    // Uses the window's decor view as the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public SkipGoodsConnectActivity_ViewBinding(final SkipGoodsConnectActivity target, View source) {
    this.target = target;

    View view;
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'title_back_img' and method 'onClick'");
    target.title_back_img = Utils.castView(view, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    titleBackImgView = view;
    // The debouncing listener ignores another click until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
  }

  @Override
  public void unbind() {
    SkipGoodsConnectActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.title_back_img = null;
    target.title_center_text = null;

    // Removes the click listener so the view no longer holds the activity.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
  }
}
