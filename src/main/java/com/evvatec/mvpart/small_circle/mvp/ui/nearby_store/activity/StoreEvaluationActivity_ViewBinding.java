/*
 * Looks up three views of a StoreEvaluationActivity (back icon, title text and list) under a root
 * view and stores them in the activity's fields; unbind clears them again. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class StoreEvaluationActivity_ViewBinding implements Unbinder {
  private StoreEvaluationActivity target;

  public StoreEvaluationActivity_ViewBinding(StoreEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreEvaluationActivity_ViewBinding(StoreEvaluationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has another type, so a layout change surfaces here at bind time.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.store_evaluation_rv = Utils.findRequiredViewAsType(source, R.id.store_evaluation_rv, "field 'store_evaluation_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreEvaluationActivity target = this.target;
    // target is nulled right after this check, so a second unbind call always throws instead of
    // silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.store_evaluation_rv = null;
  }
}
