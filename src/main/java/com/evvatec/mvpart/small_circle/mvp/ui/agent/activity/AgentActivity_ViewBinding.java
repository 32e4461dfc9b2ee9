/*
 * Binds the twenty-four views that AgentActivity keeps in fields, looking each id up under a root
 * view and casting it to the field's type, and clears them again later. The activity can use those
 * fields only after one of the constructors has run. unbind reverses the assignment and may run
 * only once, since it clears target first and rejects a second call. Every field assigned in the
 * constructor is set to null in unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null then marks the binding as spent.
   */
  private AgentActivity target;

  public AgentActivity_ViewBinding(AgentActivity target) {
    // Uses the decor view as root, which covers the whole window, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains the layout's views, such as an inflated root, not only
   * the window.
   */
  public AgentActivity_ViewBinding(AgentActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws with the quoted field name in the message, so
    // a renamed or removed layout id fails here at bind time instead of at first use.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // agent_msg_ll and agent_no_msg_tv are the pair that AgentActivity.setData shows or hides by
    // status, so both ids must be present in the layout.
    target.agent_msg_ll = Utils.findRequiredViewAsType(source, R.id.agent_msg_ll, "field 'agent_msg_ll'", LinearLayout.class);
    target.agent_no_msg_tv = Utils.findRequiredViewAsType(source, R.id.agent_no_msg_tv, "field 'agent_no_msg_tv'", TextView.class);
    target.agent_responsible_area_ll = Utils.findRequiredViewAsType(source, R.id.agent_responsible_area_ll, "field 'agent_responsible_area_ll'", LinearLayout.class);
    target.agency_information_ll = Utils.findRequiredViewAsType(source, R.id.agency_information_ll, "field 'agency_information_ll'", LinearLayout.class);
    // The avatar is bound as CircleImageView, so the layout must declare that class, or a subclass
    // of it, for this id.
    target.agent_store_images_iv = Utils.findRequiredViewAsType(source, R.id.agent_store_images_iv, "field 'agent_store_images_iv'", CircleImageView.class);
    target.agent_name_tv = Utils.findRequiredViewAsType(source, R.id.agent_name_tv, "field 'agent_name_tv'", TextView.class);
    target.agent_company_site_tv = Utils.findRequiredViewAsType(source, R.id.agent_company_site_tv, "field 'agent_company_site_tv'", TextView.class);
    target.agent_company_phone_tv = Utils.findRequiredViewAsType(source, R.id.agent_company_phone_tv, "field 'agent_company_phone_tv'", TextView.class);
    target.agent_today_income_rl = Utils.findRequiredViewAsType(source, R.id.agent_today_income_rl, "field 'agent_today_income_rl'", RelativeLayout.class);
    target.agent_day_total_tv = Utils.findRequiredViewAsType(source, R.id.agent_day_total_tv, "field 'agent_day_total_tv'", TextView.class);
    target.agent_cumulative_income_rl = Utils.findRequiredViewAsType(source, R.id.agent_cumulative_income_rl, "field 'agent_cumulative_income_rl'", RelativeLayout.class);
    target.agent_total_tv = Utils.findRequiredViewAsType(source, R.id.agent_total_tv, "field 'agent_total_tv'", TextView.class);
    target.agent_interest_ll = Utils.findRequiredViewAsType(source, R.id.agent_interest_ll, "field 'agent_interest_ll'", LinearLayout.class);
    target.agent_received_evaluation_ll = Utils.findRequiredViewAsType(source, R.id.agent_received_evaluation_ll, "field 'agent_received_evaluation_ll'", LinearLayout.class);
    target.agent_franchisees_number_ll = Utils.findRequiredViewAsType(source, R.id.agent_franchisees_number_ll, "field 'agent_franchisees_number_ll'", LinearLayout.class);
    target.agent_evaluation_supervision_ll = Utils.findRequiredViewAsType(source, R.id.agent_evaluation_supervision_ll, "field 'agent_evaluation_supervision_ll'", LinearLayout.class);
    target.agent_new_franchisee_ll = Utils.findRequiredViewAsType(source, R.id.agent_new_franchisee_ll, "field 'agent_new_franchisee_ll'", LinearLayout.class);
    target.agent_manage_number_tv = Utils.findRequiredViewAsType(source, R.id.agent_manage_number_tv, "field 'agent_manage_number_tv'", TextView.class);
    target.agent_day_alliance_business_tv = Utils.findRequiredViewAsType(source, R.id.agent_day_alliance_business_tv, "field 'agent_day_alliance_business_tv'", TextView.class);
    target.agent_total_alliance_business_tv = Utils.findRequiredViewAsType(source, R.id.agent_total_alliance_business_tv, "field 'agent_total_alliance_business_tv'", TextView.class);
    target.agent_evaluate_number_tv = Utils.findRequiredViewAsType(source, R.id.agent_evaluate_number_tv, "field 'agent_evaluate_number_tv'", TextView.class);
    target.agent_pastdue_time_tv = Utils.findRequiredViewAsType(source, R.id.agent_pastdue_time_tv, "field 'agent_pastdue_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentActivity target = this.target;
    // Rejects a second call; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference to the activity while the
    // views are released.
    this.target = null;

    // Releasing the views lets them be collected even while the activity object is still
    // referenced; any later read of these fields in AgentActivity gets null.
    target.title_back_img = null;
    target.title_center_text = null;
    target.agent_msg_ll = null;
    target.agent_no_msg_tv = null;
    target.agent_responsible_area_ll = null;
    target.agency_information_ll = null;
    target.agent_store_images_iv = null;
    target.agent_name_tv = null;
    target.agent_company_site_tv = null;
    target.agent_company_phone_tv = null;
    target.agent_today_income_rl = null;
    target.agent_day_total_tv = null;
    target.agent_cumulative_income_rl = null;
    target.agent_total_tv = null;
    target.agent_interest_ll = null;
    target.agent_received_evaluation_ll = null;
    target.agent_franchisees_number_ll = null;
    target.agent_evaluation_supervision_ll = null;
    target.agent_new_franchisee_ll = null;
    target.agent_manage_number_tv = null;
    target.agent_day_alliance_business_tv = null;
    target.agent_total_alliance_business_tv = null;
    target.agent_evaluate_number_tv = null;
    target.agent_pastdue_time_tv = null;
  }
}
