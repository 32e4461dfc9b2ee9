/*
 * Connects each annotated field of NewRoleMainActivity to its view. The constructors look up every
 * id in a root view, cast the result to the field's type and assign it. unbind clears the same
 * fields so the activity stops holding the views. One instance serves one activity and can be
 * unbound only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Doubles as the bound/unbound flag: it is non-null after construction and null after unbind.
 */
public class NewRoleMainActivity_ViewBinding implements Unbinder {
  /**
   * Set only by the two-argument constructor and cleared by unbind.
   */
  private NewRoleMainActivity target;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity's window can
   * be found.
   */
  public NewRoleMainActivity_ViewBinding(NewRoleMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the view to the field's type. If a view is
   * missing or has the wrong type, the lookup throws, and the quoted field description in the
   * message identifies which binding failed.
   */
  public NewRoleMainActivity_ViewBinding(NewRoleMainActivity target, View source) {
    this.target = target;

    // The ids and types here must match the @BindView annotations in the activity; changing one
    // without the other breaks the lookup or the cast.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.supervision_main_avatar_iv = Utils.findRequiredViewAsType(source, R.id.supervision_main_avatar_iv, "field 'supervision_main_avatar_iv'", CircleImageView.class);
    target.supervision_main_name_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_name_tv, "field 'supervision_main_name_tv'", TextView.class);
    target.supervision_main_phone_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_phone_tv, "field 'supervision_main_phone_tv'", TextView.class);
    target.supervision_main_day_total_rl = Utils.findRequiredViewAsType(source, R.id.supervision_main_day_total_rl, "field 'supervision_main_day_total_rl'", RelativeLayout.class);
    target.supervision_main_day_total_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_day_total_tv, "field 'supervision_main_day_total_tv'", TextView.class);
    target.supervision_main_total_rl = Utils.findRequiredViewAsType(source, R.id.supervision_main_total_rl, "field 'supervision_main_total_rl'", RelativeLayout.class);
    target.supervision_main_total_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_total_tv, "field 'supervision_main_total_tv'", TextView.class);
    target.supervision_main_manage_number_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_manage_number_ll, "field 'supervision_main_manage_number_ll'", LinearLayout.class);
    target.supervision_main_manage_number_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_manage_number_tv, "field 'supervision_main_manage_number_tv'", TextView.class);
    target.supervision_main_day_alliance_business_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_day_alliance_business_ll, "field 'supervision_main_day_alliance_business_ll'", LinearLayout.class);
    target.supervision_main_day_alliance_business_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_day_alliance_business_tv, "field 'supervision_main_day_alliance_business_tv'", TextView.class);
    target.supervision_main_total_alliance_business_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_total_alliance_business_ll, "field 'supervision_main_total_alliance_business_ll'", LinearLayout.class);
    target.supervision_main_total_alliance_business_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_total_alliance_business_tv, "field 'supervision_main_total_alliance_business_tv'", TextView.class);
    target.supervision_main_evaluate_number_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_evaluate_number_ll, "field 'supervision_main_evaluate_number_ll'", LinearLayout.class);
    target.supervision_main_evaluate_number_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_evaluate_number_tv, "field 'supervision_main_evaluate_number_tv'", TextView.class);
    target.mine_user_identity_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_identity_tv, "field 'mine_user_identity_tv'", TextView.class);
    target.supervision_main_supervisory_interest_tv = Utils.findRequiredViewAsType(source, R.id.supervision_main_supervisory_interest_tv, "field 'supervision_main_supervisory_interest_tv'", TextView.class);
    target.supervision_main_supervisory_interest_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_supervisory_interest_ll, "field 'supervision_main_supervisory_interest_ll'", LinearLayout.class);
    // The level fields use camel-case names while their ids use underscores, so the description
    // strings name the field, not the id.
    target.newRoleLevel1Tv = Utils.findRequiredViewAsType(source, R.id.new_role_level1_tv, "field 'newRoleLevel1Tv'", TextView.class);
    target.newRoleLevel1Ll = Utils.findRequiredViewAsType(source, R.id.new_role_level1_ll, "field 'newRoleLevel1Ll'", LinearLayout.class);
    target.newRoleLevel2Tv = Utils.findRequiredViewAsType(source, R.id.new_role_level2_tv, "field 'newRoleLevel2Tv'", TextView.class);
    target.newRoleLevel2Ll = Utils.findRequiredViewAsType(source, R.id.new_role_level2_ll, "field 'newRoleLevel2Ll'", LinearLayout.class);
    target.newRoleLevel3Tv = Utils.findRequiredViewAsType(source, R.id.new_role_level3_tv, "field 'newRoleLevel3Tv'", TextView.class);
    target.newRoleLevel3Ll = Utils.findRequiredViewAsType(source, R.id.new_role_level3_ll, "field 'newRoleLevel3Ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local before clearing it, so the lines below can still reach the
    // activity.
    NewRoleMainActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null, so the activity keeps no references to these views after
    // unbinding; reading a field afterwards yields null.
    target.title_center_text = null;
    target.title_back_img = null;
    target.supervision_main_avatar_iv = null;
    target.supervision_main_name_tv = null;
    target.supervision_main_phone_tv = null;
    target.supervision_main_day_total_rl = null;
    target.supervision_main_day_total_tv = null;
    target.supervision_main_total_rl = null;
    target.supervision_main_total_tv = null;
    target.supervision_main_manage_number_ll = null;
    target.supervision_main_manage_number_tv = null;
    target.supervision_main_day_alliance_business_ll = null;
    target.supervision_main_day_alliance_business_tv = null;
    target.supervision_main_total_alliance_business_ll = null;
    target.supervision_main_total_alliance_business_tv = null;
    target.supervision_main_evaluate_number_ll = null;
    target.supervision_main_evaluate_number_tv = null;
    target.mine_user_identity_tv = null;
    target.supervision_main_supervisory_interest_tv = null;
    target.supervision_main_supervisory_interest_ll = null;
    target.newRoleLevel1Tv = null;
    target.newRoleLevel1Ll = null;
    target.newRoleLevel2Tv = null;
    target.newRoleLevel2Ll = null;
    target.newRoleLevel3Tv = null;
    target.newRoleLevel3Ll = null;
  }
}
