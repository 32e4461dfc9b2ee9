/*
 * Connects the result activity's view fields to the views in its layout. The constructor looks up
 * each id in the source view and assigns the typed view to the matching field. unbind sets those
 * fields back to null. A binding can be cleared only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.LineBreakLayout;

public class MyIntegralDetailedScreenResultActivity_ViewBinding implements Unbinder {
  private MyIntegralDetailedScreenResultActivity target;

  public MyIntegralDetailedScreenResultActivity_ViewBinding(
      MyIntegralDetailedScreenResultActivity target) {
    // Uses the window's decor view as the root so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralDetailedScreenResultActivity_ViewBinding(
      MyIntegralDetailedScreenResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming this field when the id is absent or the
    // view is of another type; the quoted string is used only for that message.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.screening_result_expend_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_expend_tv, "field 'screening_result_expend_tv'", TextView.class);
    target.screening_result_income_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_income_tv, "field 'screening_result_income_tv'", TextView.class);
    target.screening_result_rv = Utils.findRequiredViewAsType(source, R.id.screening_result_rv, "field 'screening_result_rv'", RecyclerView.class);
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIntegralDetailedScreenResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so the binding stops referencing the
    // activity even though the fields are nulled afterwards.
    this.target = null;

    // Nulling each field lets the views be collected with the layout.
    target.title_back_img = null;
    target.title_center_text = null;
    target.screening_result_expend_tv = null;
    target.screening_result_income_tv = null;
    target.screening_result_rv = null;
    target.lineBreakLayout = null;
    target.time = null;
  }
}
