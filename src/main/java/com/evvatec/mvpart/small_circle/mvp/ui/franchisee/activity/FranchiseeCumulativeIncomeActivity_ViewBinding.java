/*
 * Looks up each view of the cumulative income screen by its resource id and stores it in the
 * matching field of the activity. Unbind clears those fields again. Either constructor fills every
 * field at once. Unbind can succeed only once per binding, after which all of the activity's bound
 * view fields are null.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FranchiseeCumulativeIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets it back to null, which is how a second unbind is
   * detected.
   */
  private FranchiseeCumulativeIncomeActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups fail.
   */
  public FranchiseeCumulativeIncomeActivity_ViewBinding(
      FranchiseeCumulativeIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields in the order listed, so a missing id stops binding at that line and leaves
   * the later fields unassigned.
   */
  public FranchiseeCumulativeIncomeActivity_ViewBinding(FranchiseeCumulativeIncomeActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class. The quoted field name appears in that error.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.franchisee_cumulative_income_franchise_store_check = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_franchise_store_check, "field 'franchisee_cumulative_income_franchise_store_check'", CheckBox.class);
    target.franchisee_cumulative_income_period_check = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_period_check, "field 'franchisee_cumulative_income_period_check'", CheckBox.class);
    target.franchisee_cumulative_income_income_type_check = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_income_type_check, "field 'franchisee_cumulative_income_income_type_check'", CheckBox.class);
    target.franchisee_cumulative_income_agent_check = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_agent_check, "field 'franchisee_cumulative_income_agent_check'", CheckBox.class);
    target.franchisee_cumulative_income_agent_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_agent_rl, "field 'franchisee_cumulative_income_agent_rl'", RelativeLayout.class);
    target.franchisee_cumulative_income_srl = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_srl, "field 'franchisee_cumulative_income_srl'", SmartRefreshLayout.class);
    target.franchisee_cumulative_income_total_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_total_tv, "field 'franchisee_cumulative_income_total_tv'", TextView.class);
    target.franchisee_cumulative_income_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_number_tv, "field 'franchisee_cumulative_income_number_tv'", TextView.class);
    target.franchisee_cumulative_income_rv = Utils.findRequiredViewAsType(source, R.id.franchisee_cumulative_income_rv, "field 'franchisee_cumulative_income_rv'", RecyclerView.class);
    // Bound as a plain View with no type check, so the field may be any View subclass.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
  }

  @Override
  public void unbind() {
    FranchiseeCumulativeIncomeActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call trips the guard above, even if something
    // below throws.
    this.target = null;

    // Dropping every view reference keeps the activity from holding on to the old view tree after
    // unbinding.
    target.title_center_text = null;
    target.title_back_img = null;
    target.franchisee_cumulative_income_franchise_store_check = null;
    target.franchisee_cumulative_income_period_check = null;
    target.franchisee_cumulative_income_income_type_check = null;
    target.franchisee_cumulative_income_agent_check = null;
    target.franchisee_cumulative_income_agent_rl = null;
    target.franchisee_cumulative_income_srl = null;
    target.franchisee_cumulative_income_total_tv = null;
    target.franchisee_cumulative_income_number_tv = null;
    target.franchisee_cumulative_income_rv = null;
    target.confirm_order_matte = null;
  }
}
