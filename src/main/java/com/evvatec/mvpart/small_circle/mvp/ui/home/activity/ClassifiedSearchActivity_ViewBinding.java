/*
 * Butter Knife binding for ClassifiedSearchActivity. The constructor looks up each annotated view
 * by its id under a root view and assigns it to the activity's package-private field. unbind later
 * nulls those fields so the binding releases them.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifiedSearchActivity_ViewBinding implements Unbinder {
  private ClassifiedSearchActivity target;

  @UiThread
  public ClassifiedSearchActivity_ViewBinding(ClassifiedSearchActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifiedSearchActivity_ViewBinding(ClassifiedSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // requested class. The quoted field name is used in that error message.
    target.activity_classified_title_back_img = Utils.findRequiredViewAsType(source, R.id.activity_classified_title_back_img, "field 'activity_classified_title_back_img'", ImageView.class);
    target.classified_search_input_edt = Utils.findRequiredViewAsType(source, R.id.classified_search_input_edt, "field 'classified_search_input_edt'", EditText.class);
    target.classified_search_clear_iv = Utils.findRequiredViewAsType(source, R.id.classified_search_clear_iv, "field 'classified_search_clear_iv'", ImageView.class);
    target.activity_classified_srl = Utils.findRequiredViewAsType(source, R.id.activity_classified_srl, "field 'activity_classified_srl'", SmartRefreshLayout.class);
    target.activity_classified_rv = Utils.findRequiredViewAsType(source, R.id.activity_classified_rv, "field 'activity_classified_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifiedSearchActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.activity_classified_title_back_img = null;
    target.classified_search_input_edt = null;
    target.classified_search_clear_iv = null;
    target.activity_classified_srl = null;
    target.activity_classified_rv = null;
  }
}
