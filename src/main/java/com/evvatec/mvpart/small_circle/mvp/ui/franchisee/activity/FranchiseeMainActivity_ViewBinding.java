/*
 * Binds the views of the franchisee main screen to fields of the activity by resource id and
 * releases them in unbind. The two-argument constructor does all the work; the one-argument form
 * supplies the window's decor view as the source. The same one-shot pattern applies as in the
 * cumulative income binding. Every field is assigned in the constructor, and a single unbind call
 * sets all of them back to null, with any further call throwing. The activity should read these
 * fields only between construction and unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FranchiseeMainActivity_ViewBinding implements Unbinder {
  /**
   * Held only to reach the activity's fields during unbind. Null afterwards marks this binding as
   * already cleared.
   */
  private FranchiseeMainActivity target;

  /**
   * Searches under the decor view, which contains the content view set by the activity. If no
   * content view has been set yet, the first required lookup throws.
   */
  public FranchiseeMainActivity_ViewBinding(FranchiseeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source may be any view that contains all the listed ids, which allows binding against a view
   * other than the window's decor view. Lookups run in declaration order, so a missing or mistyped
   * id stops binding at the first failure and leaves the later fields unassigned.
   */
  public FranchiseeMainActivity_ViewBinding(FranchiseeMainActivity target, View source) {
    this.target = target;

    // The title bar ids are the same ones bound by the cumulative income screen's binding, so both
    // layouts must define them with matching view classes.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // The store image must be a CircleImageView from the hdodenhof library. An ordinary ImageView
    // under this id would fail the type check and throw.
    target.franchisee_main_store_image_iv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_store_image_iv, "field 'franchisee_main_store_image_iv'", CircleImageView.class);
    target.franchisee_main_store_name_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_store_name_tv, "field 'franchisee_main_store_name_tv'", TextView.class);
    target.franchisee_main_business_hours_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_business_hours_tv, "field 'franchisee_main_business_hours_tv'", TextView.class);
    target.franchisee_main_delivery_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_delivery_time_tv, "field 'franchisee_main_delivery_time_tv'", TextView.class);
    target.franchisee_main_store_site_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_store_site_tv, "field 'franchisee_main_store_site_tv'", TextView.class);
    // Container fields use either LinearLayout or RelativeLayout types. Changing one of these
    // views to another layout class in XML requires changing the class passed here and the field
    // type together, or binding throws.
    target.franchisee_main_information_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_information_ll, "field 'franchisee_main_information_ll'", LinearLayout.class);
    target.franchisee_main_msg_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_msg_ll, "field 'franchisee_main_msg_ll'", LinearLayout.class);
    target.franchisee_main_today_income_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_today_income_rl, "field 'franchisee_main_today_income_rl'", RelativeLayout.class);
    target.franchisee_main_day_total_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_day_total_tv, "field 'franchisee_main_day_total_tv'", TextView.class);
    target.franchisee_main_cumulative_income_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_cumulative_income_rl, "field 'franchisee_main_cumulative_income_rl'", RelativeLayout.class);
    target.franchisee_main_total_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_total_tv, "field 'franchisee_main_total_tv'", TextView.class);
    target.franchisee_main_product_order_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_product_order_tv, "field 'franchisee_main_product_order_tv'", TextView.class);
    // The four row layouts here have separate count text views bound further down, so the row and
    // its number are independent fields even though their ids share a prefix.
    target.franchisee_main_dfh_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_dfh_rl, "field 'franchisee_main_dfh_rl'", RelativeLayout.class);
    target.franchisee_main_dsh_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_dsh_rl, "field 'franchisee_main_dsh_rl'", RelativeLayout.class);
    target.franchisee_main_dpj_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_dpj_rl, "field 'franchisee_main_dpj_rl'", RelativeLayout.class);
    target.franchisee_main_ywc_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_ywc_rl, "field 'franchisee_main_ywc_rl'", RelativeLayout.class);
    target.franchisee_main_service_order_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_service_order_tv, "field 'franchisee_main_service_order_tv'", TextView.class);
    target.franchisee_main_xfz_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_xfz_rl, "field 'franchisee_main_xfz_rl'", RelativeLayout.class);
    target.franchisee_main_service_ywc_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_main_service_ywc_rl, "field 'franchisee_main_service_ywc_rl'", RelativeLayout.class);
    target.franchisee_main_cumulative_sales_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_cumulative_sales_ll, "field 'franchisee_main_cumulative_sales_ll'", LinearLayout.class);
    target.franchisee_main_cumulative_sales_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_cumulative_sales_tv, "field 'franchisee_main_cumulative_sales_tv'", TextView.class);
    target.franchisee_main_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_vip_number_tv, "field 'franchisee_main_vip_number_tv'", TextView.class);
    target.franchisee_main_subordinate_franchisee_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_subordinate_franchisee_ll, "field 'franchisee_main_subordinate_franchisee_ll'", LinearLayout.class);
    target.franchisee_main_subordinate_franchisee_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_subordinate_franchisee_tv, "field 'franchisee_main_subordinate_franchisee_tv'", TextView.class);
    target.franchisee_main_franchisee_rights_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_franchisee_rights_tv, "field 'franchisee_main_franchisee_rights_tv'", TextView.class);
    // Count text views for the rows bound above. Each is looked up on its own, so the layout needs
    // a distinct id for every count.
    target.franchisee_main_dfh_num_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_dfh_num_tv, "field 'franchisee_main_dfh_num_tv'", TextView.class);
    target.franchisee_main_dsh_num_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_dsh_num_tv, "field 'franchisee_main_dsh_num_tv'", TextView.class);
    target.franchisee_main_dpj_num_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_dpj_num_tv, "field 'franchisee_main_dpj_num_tv'", TextView.class);
    target.franchisee_main_no_msg_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_no_msg_tv, "field 'franchisee_main_no_msg_tv'", TextView.class);
    target.franchisee_main_ywc_num_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_ywc_num_tv, "field 'franchisee_main_ywc_num_tv'", TextView.class);
    // The two service rows have separate text fields bound here as well, again under their own ids
    // rather than nested lookups inside the row layouts.
    target.franchisee_main_xfz_point_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_xfz_point_tv, "field 'franchisee_main_xfz_point_tv'", TextView.class);
    target.franchisee_main_service_ywc_point_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_service_ywc_point_tv, "field 'franchisee_main_service_ywc_point_tv'", TextView.class);
    target.franchisee_main_evaluation_agent_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_evaluation_agent_ll, "field 'franchisee_main_evaluation_agent_ll'", LinearLayout.class);
    target.franchisee_main_members_sold_number_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_members_sold_number_ll, "field 'franchisee_main_members_sold_number_ll'", LinearLayout.class);
    target.franchisee_main_franchisee_rights_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_main_franchisee_rights_ll, "field 'franchisee_main_franchisee_rights_ll'", LinearLayout.class);
    // This is the last binding. Adding a view means adding a line here and a matching null
    // assignment in unbind, or the field keeps its view after unbinding.
    target.franchisee_main_scan_code_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_main_scan_code_tv, "field 'franchisee_main_scan_code_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FranchiseeMainActivity target = this.target;
    // Guards against double unbinding, which would otherwise pass unnoticed because the field
    // assignments below would just repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeated call hits the guard above.
    this.target = null;

    // Nulling each field releases its view, so the activity does not keep the old view hierarchy
    // reachable. The order mirrors the constructor but has no effect on the result.
    target.title_back_img = null;
    target.title_center_text = null;
    target.franchisee_main_store_image_iv = null;
    target.franchisee_main_store_name_tv = null;
    target.franchisee_main_business_hours_tv = null;
    target.franchisee_main_delivery_time_tv = null;
    target.franchisee_main_store_site_tv = null;
    target.franchisee_main_information_ll = null;
    target.franchisee_main_msg_ll = null;
    target.franchisee_main_today_income_rl = null;
    target.franchisee_main_day_total_tv = null;
    target.franchisee_main_cumulative_income_rl = null;
    target.franchisee_main_total_tv = null;
    target.franchisee_main_product_order_tv = null;
    target.franchisee_main_dfh_rl = null;
    target.franchisee_main_dsh_rl = null;
    target.franchisee_main_dpj_rl = null;
    target.franchisee_main_ywc_rl = null;
    target.franchisee_main_service_order_tv = null;
    target.franchisee_main_xfz_rl = null;
    target.franchisee_main_service_ywc_rl = null;
    target.franchisee_main_cumulative_sales_ll = null;
    target.franchisee_main_cumulative_sales_tv = null;
    target.franchisee_main_vip_number_tv = null;
    target.franchisee_main_subordinate_franchisee_ll = null;
    target.franchisee_main_subordinate_franchisee_tv = null;
    target.franchisee_main_franchisee_rights_tv = null;
    target.franchisee_main_dfh_num_tv = null;
    target.franchisee_main_dsh_num_tv = null;
    target.franchisee_main_dpj_num_tv = null;
    target.franchisee_main_no_msg_tv = null;
    target.franchisee_main_ywc_num_tv = null;
    target.franchisee_main_xfz_point_tv = null;
    target.franchisee_main_service_ywc_point_tv = null;
    target.franchisee_main_evaluation_agent_ll = null;
    target.franchisee_main_members_sold_number_ll = null;
    target.franchisee_main_franchisee_rights_ll = null;
    target.franchisee_main_scan_code_tv = null;
  }
}
