/*
 * Connects AgencyInformationActivity's view fields to real views. A constructor looks up each view
 * by its resource id under a root view and stores it in the matching field. unbind() then clears
 * those fields and releases the activity reference. A binding must be built before the activity
 * reads its fields, and it can be unbound only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class AgencyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already released.
   */
  private AgencyInformationActivity target;

  public AgencyInformationActivity_ViewBinding(AgencyInformationActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AgencyInformationActivity_ViewBinding(AgencyInformationActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type. The quoted field name is used in that error message.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.agency_information_tips_rl = Utils.findRequiredViewAsType(source, R.id.agency_information_tips_rl, "field 'agency_information_tips_rl'", RelativeLayout.class);
    target.agency_information_tips_tv = Utils.findRequiredViewAsType(source, R.id.agency_information_tips_tv, "field 'agency_information_tips_tv'", TextView.class);
    target.agency_information_name_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_name_edt, "field 'agency_information_name_edt'", EditText.class);
    target.agency_information_legal_person_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_legal_person_edt, "field 'agency_information_legal_person_edt'", EditText.class);
    target.agency_information_legal_person_id_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_legal_person_id_edt, "field 'agency_information_legal_person_id_edt'", EditText.class);
    target.agency_information_company_phone_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_company_phone_edt, "field 'agency_information_company_phone_edt'", EditText.class);
    target.agency_information_company_site_ll = Utils.findRequiredViewAsType(source, R.id.agency_information_company_site_ll, "field 'agency_information_company_site_ll'", LinearLayout.class);
    target.agency_information_company_site_tv = Utils.findRequiredViewAsType(source, R.id.agency_information_company_site_tv, "field 'agency_information_company_site_tv'", TextView.class);
    target.agency_information_company_address_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_company_address_edt, "field 'agency_information_company_address_edt'", EditText.class);
    target.agency_information_referrer_invita_code_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_referrer_invita_code_edt, "field 'agency_information_referrer_invita_code_edt'", EditText.class);
    target.agency_information_store_introduce_edt = Utils.findRequiredViewAsType(source, R.id.agency_information_store_introduce_edt, "field 'agency_information_store_introduce_edt'", EditText.class);
    target.agency_information_next_btn = Utils.findRequiredViewAsType(source, R.id.agency_information_next_btn, "field 'agency_information_next_btn'", Button.class);
  }

  @Override
  public void unbind() {
    AgencyInformationActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first means the binding no longer keeps the activity reachable.
    this.target = null;

    // After this, the activity's view fields read as null, so code that runs after unbind must not
    // touch them.
    target.title_back_img = null;
    target.title_center_text = null;
    target.agency_information_tips_rl = null;
    target.agency_information_tips_tv = null;
    target.agency_information_name_edt = null;
    target.agency_information_legal_person_edt = null;
    target.agency_information_legal_person_id_edt = null;
    target.agency_information_company_phone_edt = null;
    target.agency_information_company_site_ll = null;
    target.agency_information_company_site_tv = null;
    target.agency_information_company_address_edt = null;
    target.agency_information_referrer_invita_code_edt = null;
    target.agency_information_store_introduce_edt = null;
    target.agency_information_next_btn = null;
  }
}
