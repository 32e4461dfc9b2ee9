/*
 * Binds eight views from MyIntegralDetailedScreenActivity's layout into its fields by resource id
 * and clears them again in unbind. No click listeners are set here, since the activity registers
 * its own in initListener. unbind may be called only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.LineBreakLayout;

public class MyIntegralDetailedScreenActivity_ViewBinding implements Unbinder {
  private MyIntegralDetailedScreenActivity target;

  /**
   * Searches the window's decor view, so each id must exist in the activity's content.
   */
  public MyIntegralDetailedScreenActivity_ViewBinding(MyIntegralDetailedScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralDetailedScreenActivity_ViewBinding(MyIntegralDetailedScreenActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message.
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
  public void unbind() {
    MyIntegralDetailedScreenActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the views after unbinding.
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
