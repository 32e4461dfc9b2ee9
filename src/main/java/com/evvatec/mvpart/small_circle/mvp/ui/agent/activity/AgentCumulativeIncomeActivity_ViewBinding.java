/*
 * Connects an AgentCumulativeIncomeActivity's view fields to the views in its layout, and later
 * releases them. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one accepts any root view. It looks up each id with Utils.findRequiredViewAsType,
 * or findRequiredView for the untyped overlay view, and writes the result straight into the
 * activity's fields, so those fields must be visible to this package. unbind may run at most once
 * after construction, and it clears every field that the constructor set.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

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

public class AgentCumulativeIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null here afterwards marks the bindings as
   * already cleared.
   */
  private AgentCumulativeIncomeActivity target;

  public AgentCumulativeIncomeActivity_ViewBinding(AgentCumulativeIncomeActivity target) {
    // The decor view lets ids anywhere in the activity window be found; the content view must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AgentCumulativeIncomeActivity_ViewBinding(AgentCumulativeIncomeActivity target,
      View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.agent_cumulative_income_srl = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_srl, "field 'agent_cumulative_income_srl'", SmartRefreshLayout.class);
    target.agent_cumulative_income_region_check = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_region_check, "field 'agent_cumulative_income_region_check'", CheckBox.class);
    target.agent_cumulative_income_period_check = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_period_check, "field 'agent_cumulative_income_period_check'", CheckBox.class);
    target.agent_cumulative_income_income_type_check = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_income_type_check, "field 'agent_cumulative_income_income_type_check'", CheckBox.class);
    target.agent_cumulative_income_agent_rl = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_agent_rl, "field 'agent_cumulative_income_agent_rl'", RelativeLayout.class);
    target.agent_cumulative_income_agent_check = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_agent_check, "field 'agent_cumulative_income_agent_check'", CheckBox.class);
    target.agent_cumulative_income_total_tv = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_total_tv, "field 'agent_cumulative_income_total_tv'", TextView.class);
    target.agent_cumulative_income_total_number_tv = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_total_number_tv, "field 'agent_cumulative_income_total_number_tv'", TextView.class);
    target.agent_cumulative_income_rv = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_rv, "field 'agent_cumulative_income_rv'", RecyclerView.class);
    // Kept as a plain View because no subtype is needed, so it is found with findRequiredView and
    // has no type check.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
  }

  @Override
  public void unbind() {
    AgentCumulativeIncomeActivity target = this.target;
    // Guards against a second unbind. The target is read into a local first so the field can be
    // nulled before the activity's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references into the view tree, so the views can be
    // released along with the window.
    target.title_back_img = null;
    target.title_center_text = null;
    target.agent_cumulative_income_srl = null;
    target.agent_cumulative_income_region_check = null;
    target.agent_cumulative_income_period_check = null;
    target.agent_cumulative_income_income_type_check = null;
    target.agent_cumulative_income_agent_rl = null;
    target.agent_cumulative_income_agent_check = null;
    target.agent_cumulative_income_total_tv = null;
    target.agent_cumulative_income_total_number_tv = null;
    target.agent_cumulative_income_rv = null;
    target.confirm_order_matte = null;
  }
}
