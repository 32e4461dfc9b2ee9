/*
 * Links each view field of RevenueStatisticsActivity to its view in the layout and clears them
 * again afterwards. The one-argument constructor searches the activity window's decor view, so the
 * content view must already be set. Each lookup is required and typed, so a missing id or a view
 * of another class fails at bind time rather than at first use. unbind nulls every field and may
 * be called only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class RevenueStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks these bindings as cleared.
   */
  private RevenueStatisticsActivity target;

  public RevenueStatisticsActivity_ViewBinding(RevenueStatisticsActivity target) {
    // The decor view is the root of the whole window, so every id inflated by setContentView can
    // be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public RevenueStatisticsActivity_ViewBinding(RevenueStatisticsActivity target, View source) {
    this.target = target;

    // The quoted string names the field so that an error can say which binding failed;
    // ImageView.class is the type the found view is cast to.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.revenue_statistics_total_revenue_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_total_revenue_tv, "field 'revenue_statistics_total_revenue_tv'", TextView.class);
    target.recommended_user_registration_rl = Utils.findRequiredViewAsType(source, R.id.recommended_user_registration_rl, "field 'recommended_user_registration_rl'", RelativeLayout.class);
    target.revenue_statistics_money_registration_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_money_registration_tv, "field 'revenue_statistics_money_registration_tv'", TextView.class);
    target.revenue_statistics_number_registration_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_number_registration_tv, "field 'revenue_statistics_number_registration_tv'", TextView.class);
    target.recommended_franchisee_rl = Utils.findRequiredViewAsType(source, R.id.recommended_franchisee_rl, "field 'recommended_franchisee_rl'", RelativeLayout.class);
    target.revenue_statistics_money_franchisee_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_money_franchisee_tv, "field 'revenue_statistics_money_franchisee_tv'", TextView.class);
    target.revenue_statistics_number_franchisee_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_number_franchisee_tv, "field 'revenue_statistics_number_franchisee_tv'", TextView.class);
    target.recommended_agent_rl = Utils.findRequiredViewAsType(source, R.id.recommended_agent_rl, "field 'recommended_agent_rl'", RelativeLayout.class);
    target.revenue_statistics_money_agent_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_money_agent_tv, "field 'revenue_statistics_money_agent_tv'", TextView.class);
    target.revenue_statistics_number_agent_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_number_agent_tv, "field 'revenue_statistics_number_agent_tv'", TextView.class);
    target.recommended_user_spending_rl = Utils.findRequiredViewAsType(source, R.id.recommended_user_spending_rl, "field 'recommended_user_spending_rl'", RelativeLayout.class);
    target.revenue_statistics_money_spending_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_money_spending_tv, "field 'revenue_statistics_money_spending_tv'", TextView.class);
    target.revenue_statistics_number_spending_tv = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_number_spending_tv, "field 'revenue_statistics_number_spending_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RevenueStatisticsActivity target = this.target;
    // A second unbind throws rather than passing silently, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds on to the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree; any later use of them,
    // such as setData running from a late presenter message, would throw a NullPointerException.
    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.revenue_statistics_total_revenue_tv = null;
    target.recommended_user_registration_rl = null;
    target.revenue_statistics_money_registration_tv = null;
    target.revenue_statistics_number_registration_tv = null;
    target.recommended_franchisee_rl = null;
    target.revenue_statistics_money_franchisee_tv = null;
    target.revenue_statistics_number_franchisee_tv = null;
    target.recommended_agent_rl = null;
    target.revenue_statistics_money_agent_tv = null;
    target.revenue_statistics_number_agent_tv = null;
    target.recommended_user_spending_rl = null;
    target.revenue_statistics_money_spending_tv = null;
    target.revenue_statistics_number_spending_tv = null;
  }
}
