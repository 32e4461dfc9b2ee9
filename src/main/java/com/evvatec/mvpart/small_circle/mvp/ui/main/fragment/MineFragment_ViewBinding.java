/*
 * Attaches thirty-six views from MineFragment's layout to the fragment's fields in the
 * constructor, and sets the same fields back to null in unbind. Each field is looked up by its own
 * id and checked against one view type: CircleImageView for the avatar, and LinearLayout,
 * RelativeLayout, TextView or ImageView for the rest. The binding keeps the fragment in target
 * until unbind, and calling unbind a second time throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings are already gone.
   */
  private MineFragment target;

  /**
   * source is the root view searched for every id. Each lookup fails at once if the id is missing
   * or the view is not the expected type, so the layout and this list must change together.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The avatar is the only view checked as a CircleImageView, so the layout must use that widget
    // for this id.
    target.mine_user_avatar_iv = Utils.findRequiredViewAsType(source, R.id.mine_user_avatar_iv, "field 'mine_user_avatar_iv'", CircleImageView.class);
    target.mine_goto_login_ll = Utils.findRequiredViewAsType(source, R.id.mine_goto_login_ll, "field 'mine_goto_login_ll'", LinearLayout.class);
    target.mine_personal_information_ll = Utils.findRequiredViewAsType(source, R.id.mine_personal_information_ll, "field 'mine_personal_information_ll'", LinearLayout.class);
    target.mine_user_name_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mine_user_name_tv'", TextView.class);
    target.mine_user_identity_ll = Utils.findRequiredViewAsType(source, R.id.mine_user_identity_ll, "field 'mine_user_identity_ll'", LinearLayout.class);
    target.mine_user_identity_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_identity_tv, "field 'mine_user_identity_tv'", TextView.class);
    target.mine_user_phone_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_phone_tv, "field 'mine_user_phone_tv'", TextView.class);
    target.mine_user_edit_iv = Utils.findRequiredViewAsType(source, R.id.mine_user_edit_iv, "field 'mine_user_edit_iv'", ImageView.class);
    // The purse and coupon rows are checked as RelativeLayouts. Changing a widget's kind in the
    // layout needs the matching class here and the matching field type in MineFragment.
    target.mine_my_purse_rl = Utils.findRequiredViewAsType(source, R.id.mine_my_purse_rl, "field 'mine_my_purse_rl'", RelativeLayout.class);
    target.mine_coupon_rl = Utils.findRequiredViewAsType(source, R.id.mine_coupon_rl, "field 'mine_coupon_rl'", RelativeLayout.class);
    target.mine_vip_ll = Utils.findRequiredViewAsType(source, R.id.mine_vip_ll, "field 'mine_vip_ll'", LinearLayout.class);
    target.mine_revenue_statistics_ll = Utils.findRequiredViewAsType(source, R.id.mine_revenue_statistics_ll, "field 'mine_revenue_statistics_ll'", LinearLayout.class);
    target.mine_merchants_settled_ll = Utils.findRequiredViewAsType(source, R.id.mine_merchants_settled_ll, "field 'mine_merchants_settled_ll'", LinearLayout.class);
    target.mine_address_ll = Utils.findRequiredViewAsType(source, R.id.mine_address_ll, "field 'mine_address_ll'", LinearLayout.class);
    target.mine_shop_car_ll = Utils.findRequiredViewAsType(source, R.id.mine_shop_car_ll, "field 'mine_shop_car_ll'", LinearLayout.class);
    target.mine_setting_center_ll = Utils.findRequiredViewAsType(source, R.id.mine_setting_center_ll, "field 'mine_setting_center_ll'", LinearLayout.class);
    target.mine_invitation_code_ll = Utils.findRequiredViewAsType(source, R.id.mine_invitation_code_ll, "field 'mine_invitation_code_ll'", LinearLayout.class);
    // Agent, franchisee, regional manager, supervision and supplier each have both an _rl and an
    // _ll id, bound to separate fields.
    target.mine_agent_rl = Utils.findRequiredViewAsType(source, R.id.mine_agent_rl, "field 'mine_agent_rl'", RelativeLayout.class);
    target.mine_agent_ll = Utils.findRequiredViewAsType(source, R.id.mine_agent_ll, "field 'mine_agent_ll'", LinearLayout.class);
    target.mine_my_collection_ll = Utils.findRequiredViewAsType(source, R.id.mine_my_collection_ll, "field 'mine_my_collection_ll'", LinearLayout.class);
    target.mine_franchisee_ll = Utils.findRequiredViewAsType(source, R.id.mine_franchisee_ll, "field 'mine_franchisee_ll'", LinearLayout.class);
    target.mine_product_order_rl = Utils.findRequiredViewAsType(source, R.id.mine_product_order_rl, "field 'mine_product_order_rl'", RelativeLayout.class);
    target.mine_regional_manager_rl = Utils.findRequiredViewAsType(source, R.id.mine_regional_manager_rl, "field 'mine_regional_manager_rl'", RelativeLayout.class);
    target.mine_franchisee_rl = Utils.findRequiredViewAsType(source, R.id.mine_franchisee_rl, "field 'mine_franchisee_rl'", RelativeLayout.class);
    target.mine_supervision_rl = Utils.findRequiredViewAsType(source, R.id.mine_supervision_rl, "field 'mine_supervision_rl'", RelativeLayout.class);
    // The two placeholder rows are bound like any other view, so they must also exist in the
    // layout or binding fails.
    target.mine_placeholder_rl1 = Utils.findRequiredViewAsType(source, R.id.mine_placeholder_rl1, "field 'mine_placeholder_rl1'", RelativeLayout.class);
    target.mine_placeholder_rl2 = Utils.findRequiredViewAsType(source, R.id.mine_placeholder_rl2, "field 'mine_placeholder_rl2'", RelativeLayout.class);
    target.mine_service_order_ll = Utils.findRequiredViewAsType(source, R.id.mine_service_order_ll, "field 'mine_service_order_ll'", LinearLayout.class);
    target.mine_supervision_ll = Utils.findRequiredViewAsType(source, R.id.mine_supervision_ll, "field 'mine_supervision_ll'", LinearLayout.class);
    target.mine_supervision_tv = Utils.findRequiredViewAsType(source, R.id.mine_supervision_tv, "field 'mine_supervision_tv'", TextView.class);
    target.mine_regional_manager_ll = Utils.findRequiredViewAsType(source, R.id.mine_regional_manager_ll, "field 'mine_regional_manager_ll'", LinearLayout.class);
    // The title bar's right-hand area and its red dot are looked up in the same source view as the
    // rest.
    target.title_right_rl = Utils.findRequiredViewAsType(source, R.id.title_right_rl, "field 'title_right_rl'", RelativeLayout.class);
    target.title_right_red_point_iv = Utils.findRequiredViewAsType(source, R.id.title_right_red_point_iv, "field 'title_right_red_point_iv'", ImageView.class);
    target.mine_supplier_ll = Utils.findRequiredViewAsType(source, R.id.mine_supplier_ll, "field 'mine_supplier_ll'", LinearLayout.class);
    target.mine_supplier_rl = Utils.findRequiredViewAsType(source, R.id.mine_supplier_rl, "field 'mine_supplier_rl'", RelativeLayout.class);
    // Here the field and id names differ: the mine_supervision_img id fills mineSupervisionImg,
    // and the error text names the field.
    target.mineSupervisionImg = Utils.findRequiredViewAsType(source, R.id.mine_supervision_img, "field 'mineSupervisionImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before being cleared, so the fields can still be nulled below.
    MineFragment target = this.target;
    // This check makes a second unbind fail instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the fragment stops
    // holding views of a destroyed layout. A field added above needs a matching line here.
    target.mine_user_avatar_iv = null;
    target.mine_goto_login_ll = null;
    target.mine_personal_information_ll = null;
    target.mine_user_name_tv = null;
    target.mine_user_identity_ll = null;
    target.mine_user_identity_tv = null;
    target.mine_user_phone_tv = null;
    target.mine_user_edit_iv = null;
    target.mine_my_purse_rl = null;
    target.mine_coupon_rl = null;
    target.mine_vip_ll = null;
    target.mine_revenue_statistics_ll = null;
    target.mine_merchants_settled_ll = null;
    target.mine_address_ll = null;
    target.mine_shop_car_ll = null;
    target.mine_setting_center_ll = null;
    target.mine_invitation_code_ll = null;
    target.mine_agent_rl = null;
    target.mine_agent_ll = null;
    target.mine_my_collection_ll = null;
    target.mine_franchisee_ll = null;
    target.mine_product_order_rl = null;
    target.mine_regional_manager_rl = null;
    target.mine_franchisee_rl = null;
    target.mine_supervision_rl = null;
    target.mine_placeholder_rl1 = null;
    target.mine_placeholder_rl2 = null;
    target.mine_service_order_ll = null;
    target.mine_supervision_ll = null;
    target.mine_supervision_tv = null;
    target.mine_regional_manager_ll = null;
    target.title_right_rl = null;
    target.title_right_red_point_iv = null;
    target.mine_supplier_ll = null;
    target.mine_supplier_rl = null;
    target.mineSupervisionImg = null;
  }
}
