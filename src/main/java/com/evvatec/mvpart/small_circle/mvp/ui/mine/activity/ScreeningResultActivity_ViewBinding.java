/*
 * Binds the view fields of ScreeningResultActivity to views found by id in a source view, and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as the
 * source, so it must run after the content view is set. Every lookup is required, so a layout that
 * lacks any of the ids, or has the wrong view type for one, makes construction fail. unbind works
 * once: it nulls the stored target first, so a second call throws IllegalStateException. It then
 * nulls each view field so the activity no longer refers to the views.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ScreeningResultActivity_ViewBinding implements Unbinder {
  private ScreeningResultActivity target;

  public ScreeningResultActivity_ViewBinding(ScreeningResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreeningResultActivity_ViewBinding(ScreeningResultActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view cannot be cast to the requested class.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.screening_result_order_number_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_order_number_tv, "field 'screening_result_order_number_tv'", TextView.class);
    target.screening_result_time_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_time_tv, "field 'screening_result_time_tv'", TextView.class);
    target.screening_result_type_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_type_tv, "field 'screening_result_type_tv'", TextView.class);
    target.screening_result_expend_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_expend_tv, "field 'screening_result_expend_tv'", TextView.class);
    target.screening_result_income_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_income_tv, "field 'screening_result_income_tv'", TextView.class);
    target.screening_result_rv = Utils.findRequiredViewAsType(source, R.id.screening_result_rv, "field 'screening_result_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScreeningResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.screening_result_order_number_tv = null;
    target.screening_result_time_tv = null;
    target.screening_result_type_tv = null;
    target.screening_result_expend_tv = null;
    target.screening_result_income_tv = null;
    target.screening_result_rv = null;
  }
}
