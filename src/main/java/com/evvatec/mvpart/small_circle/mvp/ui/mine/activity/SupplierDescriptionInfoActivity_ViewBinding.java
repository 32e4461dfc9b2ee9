/*
 * Wires the supplier description screen's views into the activity's fields and sends clicks on the
 * back image and the next-step button to the activity's onViewClicked. The two-argument
 * constructor looks up each view by id under source and fails if a required view is missing or has
 * the wrong type. The one-argument form searches the window's decor view. unbind undoes all of
 * this: it clears the activity's view fields and detaches both click listeners, and it can run
 * only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class SupplierDescriptionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards means the bindings are cleared, and unbind
   * checks for exactly that.
   */
  private SupplierDescriptionInfoActivity target;

  /**
   * The clicked view is kept here as well as in the activity field, because unbind nulls that
   * field before it removes the listener.
   */
  private View titleBackImgView;

  private View tvNextStepView;

  public SupplierDescriptionInfoActivity_ViewBinding(SupplierDescriptionInfoActivity target) {
    // The lookups start from the decor view, so the activity's content must already be set, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierDescriptionInfoActivity_ViewBinding(final SupplierDescriptionInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is not found, ButterKnife throws and uses this description to name the field and
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, and the activity tells the two views apart by their
        // ids.
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", EditText.class);
    target.etLegalPersonCard = Utils.findRequiredViewAsType(source, R.id.et_legal_person_card, "field 'etLegalPersonCard'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.etCompanyIntroduction = Utils.findRequiredViewAsType(source, R.id.et_company_introduction, "field 'etCompanyIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierDescriptionInfoActivity target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.etCompanyName = null;
    target.etLegalPerson = null;
    target.etLegalPersonCard = null;
    target.etCompanyPhone = null;
    target.etCompanyAddress = null;
    target.etDetailsAddress = null;
    target.etInvitationCode = null;
    target.etCompanyIntroduction = null;
    target.tvNextStep = null;

    // Removing the listeners drops the anonymous classes, which captured target, so the views no
    // longer keep the activity reachable.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
