/*
 * Assigns each of the seven view fields of SubordinateFranchiseeActivity from the view with the
 * matching layout id, and clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view, so it must run after the content view is set. ButterKnife's
 * findRequiredViewAsType throws if an id is absent or the view has another type, naming the field
 * in its message. unbind can succeed only once per binding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubordinateFranchiseeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as used up.
   */
  private SubordinateFranchiseeActivity target;

  @UiThread
  public SubordinateFranchiseeActivity_ViewBinding(SubordinateFranchiseeActivity target) {
    // The decor view contains the whole content layout, so every id bound below is searched within
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubordinateFranchiseeActivity_ViewBinding(SubordinateFranchiseeActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.subordinate_franchisee_srl = Utils.findRequiredViewAsType(source, R.id.subordinate_franchisee_srl, "field 'subordinate_franchisee_srl'", SmartRefreshLayout.class);
    target.subordinate_franchisee_code_tv = Utils.findRequiredViewAsType(source, R.id.subordinate_franchisee_code_tv, "field 'subordinate_franchisee_code_tv'", TextView.class);
    target.subordinate_franchisee_new_tv = Utils.findRequiredViewAsType(source, R.id.subordinate_franchisee_new_tv, "field 'subordinate_franchisee_new_tv'", TextView.class);
    target.subordinate_franchisee_rv = Utils.findRequiredViewAsType(source, R.id.subordinate_franchisee_rv, "field 'subordinate_franchisee_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubordinateFranchiseeActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.subordinate_franchisee_srl = null;
    target.subordinate_franchisee_code_tv = null;
    target.subordinate_franchisee_new_tv = null;
    target.subordinate_franchisee_rv = null;
  }
}
