/*
 * Looks up the three views MerchantsSettledActivity uses by layout id and writes each into the
 * activity's matching field; unbind sets them back to null. The one-argument constructor searches
 * the window's decor view.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MerchantsSettledActivity_ViewBinding implements Unbinder {
  private MerchantsSettledActivity target;

  @UiThread
  public MerchantsSettledActivity_ViewBinding(MerchantsSettledActivity target) {
    // Needs the activity's layout already set, since views are searched under its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsSettledActivity_ViewBinding(MerchantsSettledActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent or the view is not of the given type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.merchants_settled_rv = Utils.findRequiredViewAsType(source, R.id.merchants_settled_rv, "field 'merchants_settled_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsSettledActivity target = this.target;
    // Unbinding a second time throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's view references.
    target.title_back_img = null;
    target.title_center_text = null;
    target.merchants_settled_rv = null;
  }
}
