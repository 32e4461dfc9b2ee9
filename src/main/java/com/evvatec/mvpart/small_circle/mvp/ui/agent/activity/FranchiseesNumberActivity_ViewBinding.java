/*
 * Assigns each view field of FranchiseesNumberActivity from its layout id and clears those fields
 * again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument constructor searches any given root. A missing id or a view of the wrong type makes
 * the lookup throw an error naming the field. unbind may run only once per instance.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FranchiseesNumberActivity_ViewBinding implements Unbinder {
  private FranchiseesNumberActivity target;

  @UiThread
  public FranchiseesNumberActivity_ViewBinding(FranchiseesNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseesNumberActivity_ViewBinding(FranchiseesNumberActivity target, View source) {
    this.target = target;

    // Each lookup is typed to the field's declared class, so a layout view of a different class
    // fails here instead of later.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.franchisees_number_srl = Utils.findRequiredViewAsType(source, R.id.franchisees_number_srl, "field 'franchisees_number_srl'", SmartRefreshLayout.class);
    target.franchisees_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_number_tv, "field 'franchisees_number_tv'", TextView.class);
    target.franchisees_number_rv = Utils.findRequiredViewAsType(source, R.id.franchisees_number_rv, "field 'franchisees_number_rv'", RecyclerView.class);
    // Looked up without a type because the field is declared as a plain View.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
  }

  @Override
  public void unbind() {
    FranchiseesNumberActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.franchisees_number_srl = null;
    target.franchisees_number_tv = null;
    target.franchisees_number_rv = null;
    target.confirm_order_matte = null;
  }
}
