/*
 * Connects the eight view fields of MyCoinDetailedScreenActivity to their layout ids and releases
 * them again. The constructor looks up each view under the given root and assigns it straight into
 * the activity's package-visible fields. unbind nulls the stored target first and then every
 * field. Because of this, a second unbind call throws instead of running twice.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.LineBreakLayout;

public class MyCoinDetailedScreenActivity_ViewBinding implements Unbinder {
  private MyCoinDetailedScreenActivity target;

  @UiThread
  public MyCoinDetailedScreenActivity_ViewBinding(MyCoinDetailedScreenActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoinDetailedScreenActivity_ViewBinding(MyCoinDetailedScreenActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.detail_screening_order_number_edt = Utils.findRequiredViewAsType(source, R.id.detail_screening_order_number_edt, "field 'detail_screening_order_number_edt'", EditText.class);
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    target.detail_screening_ok_tv = Utils.findRequiredViewAsType(source, R.id.detail_screening_ok_tv, "field 'detail_screening_ok_tv'", TextView.class);
    target.detail_screening_reset_tv = Utils.findRequiredViewAsType(source, R.id.detail_screening_reset_tv, "field 'detail_screening_reset_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoinDetailedScreenActivity target = this.target;
    // The target is the only state; once it is null every later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.title_back_img = null;
    target.title_center_text = null;
    target.detail_screening_order_number_edt = null;
    target.lineBreakLayout = null;
    target.detail_screening_ok_tv = null;
    target.detail_screening_reset_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
  }
}
