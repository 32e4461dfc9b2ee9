/*
 * Connects the seven view fields of MyCoinDetailedScreenResultActivity to their layout ids and
 * releases them again. The constructor looks up each view under the given root and assigns it into
 * the activity's fields. unbind nulls the stored target first, then every field. Because of this,
 * only the first unbind call succeeds.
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
import com.evvatec.mvpart.small_circle.mvp.ui.widget.LineBreakLayout;

public class MyCoinDetailedScreenResultActivity_ViewBinding implements Unbinder {
  private MyCoinDetailedScreenResultActivity target;

  @UiThread
  public MyCoinDetailedScreenResultActivity_ViewBinding(
      MyCoinDetailedScreenResultActivity target) {
    // Takes the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoinDetailedScreenResultActivity_ViewBinding(MyCoinDetailedScreenResultActivity target,
      View source) {
    this.target = target;

    // Throws when the id is absent or the view has another type, naming the field in the message.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.screening_result_expend_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_expend_tv, "field 'screening_result_expend_tv'", TextView.class);
    target.screening_result_income_tv = Utils.findRequiredViewAsType(source, R.id.screening_result_income_tv, "field 'screening_result_income_tv'", TextView.class);
    target.screening_result_rv = Utils.findRequiredViewAsType(source, R.id.screening_result_rv, "field 'screening_result_rv'", RecyclerView.class);
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoinDetailedScreenResultActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
    target.title_back_img = null;
    target.title_center_text = null;
    target.screening_result_expend_tv = null;
    target.screening_result_income_tv = null;
    target.screening_result_rv = null;
    target.lineBreakLayout = null;
    target.time = null;
  }
}
