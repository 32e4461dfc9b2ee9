/*
 * Sets each view field of SupervisionMainActivity from a layout tree and clears those fields again
 * on unbind, following ButterKnife's Unbinder contract. All lookups happen at once in the
 * constructor, and unbind may run only once per instance.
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

public class SupervisionMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; unbind sets this to null to mark the bindings as cleared.
   */
  private SupervisionMainActivity target;

  public SupervisionMainActivity_ViewBinding(SupervisionMainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SupervisionMainActivity_ViewBinding(SupervisionMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name is used in that error. Fields are set in this order, so an early
    // failure leaves the later fields unset.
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
    target.supervision_main_top_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_top_ll, "field 'supervision_main_top_ll'", LinearLayout.class);
    target.supervision_main_code_ll = Utils.findRequiredViewAsType(source, R.id.supervision_main_code_ll, "field 'supervision_main_code_ll'", LinearLayout.class);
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
  }

  @Override
  public void unbind() {
    SupervisionMainActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Only the bound view fields are cleared; supervisorHomeBean and type in the activity keep
    // their values.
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
    target.supervision_main_top_ll = null;
    target.supervision_main_code_ll = null;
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
  }
}
