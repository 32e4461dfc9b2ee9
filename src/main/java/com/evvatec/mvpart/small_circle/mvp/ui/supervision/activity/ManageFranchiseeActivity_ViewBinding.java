/*
 * Does the same wiring for ManageFranchiseeActivity, binding nine views: the title bar, two check
 * boxes, a count label, a list, a plain overlay view and a pull-to-refresh container. Each is
 * looked up under the decor view or a given root and stored in the activity's fields. unbind drops
 * the target and nulls each field so the activity no longer holds the views.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageFranchiseeActivity_ViewBinding implements Unbinder {
  private ManageFranchiseeActivity target;

  @UiThread
  public ManageFranchiseeActivity_ViewBinding(ManageFranchiseeActivity target) {
    // Delegates to the two-argument constructor with the decor view, so the layout has to be in
    // place before binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageFranchiseeActivity_ViewBinding(ManageFranchiseeActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.manage_franchisee_area_check = Utils.findRequiredViewAsType(source, R.id.manage_franchisee_area_check, "field 'manage_franchisee_area_check'", CheckBox.class);
    target.manage_franchisee_agent_check = Utils.findRequiredViewAsType(source, R.id.manage_franchisee_agent_check, "field 'manage_franchisee_agent_check'", CheckBox.class);
    target.franchisees_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_number_tv, "field 'franchisees_number_tv'", TextView.class);
    target.franchisees_number_rv = Utils.findRequiredViewAsType(source, R.id.franchisees_number_rv, "field 'franchisees_number_rv'", RecyclerView.class);
    // confirm_order_matte is fetched without a type check, so the field receives it as a plain
    // View.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
    // The refresh container is cast to SmartRefreshLayout from the imported library and checked
    // like the other typed lookups.
    target.manage_franchisee_srl = Utils.findRequiredViewAsType(source, R.id.manage_franchisee_srl, "field 'manage_franchisee_srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFranchiseeActivity target = this.target;
    // target is read, checked and set to null before the fields are cleared, so a repeated unbind
    // throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order the constructor bound them; a field added to the
    // constructor needs a matching line here.
    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.manage_franchisee_area_check = null;
    target.manage_franchisee_agent_check = null;
    target.franchisees_number_tv = null;
    target.franchisees_number_rv = null;
    target.confirm_order_matte = null;
    target.manage_franchisee_srl = null;
  }
}
