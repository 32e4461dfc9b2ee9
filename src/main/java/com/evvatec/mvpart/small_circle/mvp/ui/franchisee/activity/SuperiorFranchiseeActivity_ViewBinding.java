/*
 * Binds the five view fields of SuperiorFranchiseeActivity to views with the matching layout ids,
 * and nulls them on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if a view is missing or of another type. A second unbind throws
 * IllegalStateException.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SuperiorFranchiseeActivity_ViewBinding implements Unbinder {
  private SuperiorFranchiseeActivity target;

  @UiThread
  public SuperiorFranchiseeActivity_ViewBinding(SuperiorFranchiseeActivity target) {
    // Must run after the content view is set, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperiorFranchiseeActivity_ViewBinding(SuperiorFranchiseeActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // The avatar view must be a CircleImageView in the layout, or the typed lookup fails.
    target.superior_franchisee_iv = Utils.findRequiredViewAsType(source, R.id.superior_franchisee_iv, "field 'superior_franchisee_iv'", CircleImageView.class);
    target.superior_franchisee_name_tv = Utils.findRequiredViewAsType(source, R.id.superior_franchisee_name_tv, "field 'superior_franchisee_name_tv'", TextView.class);
    target.superior_franchisee_time_tv = Utils.findRequiredViewAsType(source, R.id.superior_franchisee_time_tv, "field 'superior_franchisee_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperiorFranchiseeActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.superior_franchisee_iv = null;
    target.superior_franchisee_name_tv = null;
    target.superior_franchisee_time_tv = null;
  }
}
