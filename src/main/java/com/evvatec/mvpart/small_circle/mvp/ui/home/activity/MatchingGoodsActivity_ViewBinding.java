/*
 * Binds MatchingGoodsActivity's back button, title and list fields to the layout views and clears
 * them on unbind. A missing or wrongly typed id throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MatchingGoodsActivity_ViewBinding implements Unbinder {
  private MatchingGoodsActivity target;

  @UiThread
  public MatchingGoodsActivity_ViewBinding(MatchingGoodsActivity target) {
    // The decor view is searched, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchingGoodsActivity_ViewBinding(MatchingGoodsActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.matching_goods_rv = Utils.findRequiredViewAsType(source, R.id.matching_goods_rv, "field 'matching_goods_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchingGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, and the null check above depends on that.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.matching_goods_rv = null;
  }
}
