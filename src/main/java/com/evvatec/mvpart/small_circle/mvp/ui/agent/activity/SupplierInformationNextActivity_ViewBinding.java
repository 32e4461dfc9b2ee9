/*
 * Binds eight views from the supplier-information layout into fields of a
 * SupplierInformationNextActivity, and clears those fields again. The constructor looks up each
 * view by resource id under a source view and casts it to the field's type. unbind then nulls the
 * same fields. The one-argument constructor searches the activity's window decor view, so the
 * layout must already be set on the window before binding. unbind works once per binding object; a
 * second call throws.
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

public class SupplierInformationNextActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it back to null to mark the bindings as
   * cleared.
   */
  private SupplierInformationNextActivity target;

  public SupplierInformationNextActivity_ViewBinding(SupplierInformationNextActivity target) {
    // Delegates with the decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierInformationNextActivity_ViewBinding(SupplierInformationNextActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent or the view has a different
    // type, and the quoted text names the field in that error.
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
    SupplierInformationNextActivity target = this.target;
    // Reading and then nulling the target makes a repeated unbind fail here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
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
