/*
 * Binds the views of FranchiseeRightsActivity by id and clears them again. Either constructor
 * looks up each of the seven annotated fields under a root view and assigns it to the activity.
 * unbind nulls the same fields and the stored target, so it can succeed only once per binding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class FranchiseeRightsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private FranchiseeRightsActivity target;

  @UiThread
  public FranchiseeRightsActivity_ViewBinding(FranchiseeRightsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content; the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseeRightsActivity_ViewBinding(FranchiseeRightsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain all seven views with matching types.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.franchisee_rights_pic_iv = Utils.findRequiredViewAsType(source, R.id.franchisee_rights_pic_iv, "field 'franchisee_rights_pic_iv'", ImageView.class);
    target.franchisee_rights_validity_period_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_rights_validity_period_tv, "field 'franchisee_rights_validity_period_tv'", TextView.class);
    target.franchisee_right_content_web = Utils.findRequiredViewAsType(source, R.id.franchisee_right_content_web, "field 'franchisee_right_content_web'", WebView.class);
    target.franchisee_rights_initial_fee_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_rights_initial_fee_tv, "field 'franchisee_rights_initial_fee_tv'", TextView.class);
    target.franchisee_rights_buy_now_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_rights_buy_now_tv, "field 'franchisee_rights_buy_now_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeRightsActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.franchisee_rights_pic_iv = null;
    target.franchisee_rights_validity_period_tv = null;
    target.franchisee_right_content_web = null;
    target.franchisee_rights_initial_fee_tv = null;
    target.franchisee_rights_buy_now_tv = null;
  }
}
