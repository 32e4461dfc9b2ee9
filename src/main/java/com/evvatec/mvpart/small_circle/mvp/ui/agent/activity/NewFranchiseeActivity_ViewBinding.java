/*
 * Looks up the activity's five views by id under a root view and stores them in its bound fields,
 * then clears those fields again on unbind. Utils.findRequiredViewAsType throws if a view is
 * missing or has another type, and its message names the quoted field.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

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

public class NewFranchiseeActivity_ViewBinding implements Unbinder {
  private NewFranchiseeActivity target;

  @UiThread
  public NewFranchiseeActivity_ViewBinding(NewFranchiseeActivity target) {
    // When no root is given, the whole window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFranchiseeActivity_ViewBinding(NewFranchiseeActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.new_franchisee_srl = Utils.findRequiredViewAsType(source, R.id.new_franchisee_srl, "field 'new_franchisee_srl'", SmartRefreshLayout.class);
    target.new_franchisee_number_tv = Utils.findRequiredViewAsType(source, R.id.new_franchisee_number_tv, "field 'new_franchisee_number_tv'", TextView.class);
    target.new_franchisee_rv = Utils.findRequiredViewAsType(source, R.id.new_franchisee_rv, "field 'new_franchisee_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFranchiseeActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be garbage collected once the binding is
    // released.
    target.title_back_img = null;
    target.title_center_text = null;
    target.new_franchisee_srl = null;
    target.new_franchisee_number_tv = null;
    target.new_franchisee_rv = null;
  }
}
