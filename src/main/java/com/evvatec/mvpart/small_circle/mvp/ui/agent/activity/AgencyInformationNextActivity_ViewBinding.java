/*
 * Looks up the eight views that AgencyInformationNextActivity keeps in fields, assigns them, and
 * clears them again on unbind. One of the two constructors must run before the activity touches
 * those fields, and unbind may run only once for each binding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class AgencyInformationNextActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as spent.
   */
  private AgencyInformationNextActivity target;

  public AgencyInformationNextActivity_ViewBinding(AgencyInformationNextActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AgencyInformationNextActivity_ViewBinding(AgencyInformationNextActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another type, so a layout change shows up here rather than later.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.agency_information_next_images_tv = Utils.findRequiredViewAsType(source, R.id.agency_information_next_images_tv, "field 'agency_information_next_images_tv'", TextView.class);
    target.agency_information_next_rv = Utils.findRequiredViewAsType(source, R.id.agency_information_next_rv, "field 'agency_information_next_rv'", RecyclerView.class);
    target.agency_information_next_business_license_iv = Utils.findRequiredViewAsType(source, R.id.agency_information_next_business_license_iv, "field 'agency_information_next_business_license_iv'", ImageView.class);
    target.agency_information_next_id_card_reverse_iv = Utils.findRequiredViewAsType(source, R.id.agency_information_next_id_card_reverse_iv, "field 'agency_information_next_id_card_reverse_iv'", ImageView.class);
    target.agency_information_next_id_card_front_iv = Utils.findRequiredViewAsType(source, R.id.agency_information_next_id_card_front_iv, "field 'agency_information_next_id_card_front_iv'", ImageView.class);
    target.agency_information_next_submit_btn = Utils.findRequiredViewAsType(source, R.id.agency_information_next_submit_btn, "field 'agency_information_next_submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    AgencyInformationNextActivity target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object lives
    // on.
    target.title_back_img = null;
    target.title_center_text = null;
    target.agency_information_next_images_tv = null;
    target.agency_information_next_rv = null;
    target.agency_information_next_business_license_iv = null;
    target.agency_information_next_id_card_reverse_iv = null;
    target.agency_information_next_id_card_front_iv = null;
    target.agency_information_next_submit_btn = null;
  }
}
