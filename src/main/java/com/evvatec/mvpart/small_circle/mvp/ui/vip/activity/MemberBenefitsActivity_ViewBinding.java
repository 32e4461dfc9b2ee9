/*
 * Connects MemberBenefitsActivity's view fields to the views in its layout and releases them on
 * unbind. A constructor looks each id up under a root view, checks its class and assigns it
 * straight into the activity's field, so those fields must be reachable from this package and
 * typed to match. unbind later sets the same fields to null and refuses a second call. The
 * constructor and unbind cover the same fields, so adding or removing a field means editing both
 * lists.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MemberBenefitsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private MemberBenefitsActivity target;

  public MemberBenefitsActivity_ViewBinding(MemberBenefitsActivity target) {
    // Uses the window's decor view as root, so the views must already be in the activity's content
    // when binding runs; otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MemberBenefitsActivity_ViewBinding(MemberBenefitsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or its view is not an
    // instance of the given class; the quoted text names the field in that error.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.member_benefits_name_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_name_tv, "field 'member_benefits_name_tv'", TextView.class);
    // member_benefits_img_iv is looked up as RoundAngleImageView, while ivOneMonth, ivSixMonth and
    // ivOneYear use RoundedImageView from the makeramen library; each field's declared type must
    // accept the class given here.
    target.member_benefits_img_iv = Utils.findRequiredViewAsType(source, R.id.member_benefits_img_iv, "field 'member_benefits_img_iv'", RoundAngleImageView.class);
    target.member_benefits_tips_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_tips_tv, "field 'member_benefits_tips_tv'", TextView.class);
    // member_benefits_details_web is fetched as a TextView; only agent_interest_content_web below
    // is bound as a WebView.
    target.member_benefits_details_web = Utils.findRequiredViewAsType(source, R.id.member_benefits_details_web, "field 'member_benefits_details_web'", TextView.class);
    target.member_benefits_price_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_price_tv, "field 'member_benefits_price_tv'", TextView.class);
    target.member_benefits_pay_ll = Utils.findRequiredViewAsType(source, R.id.member_benefits_pay_ll, "field 'member_benefits_pay_ll'", LinearLayout.class);
    target.member_benefits_buy_rl = Utils.findRequiredViewAsType(source, R.id.member_benefits_buy_rl, "field 'member_benefits_buy_rl'", RelativeLayout.class);
    target.member_benefits_renewal_ll = Utils.findRequiredViewAsType(source, R.id.member_benefits_renewal_ll, "field 'member_benefits_renewal_ll'", LinearLayout.class);
    target.member_benefits_renewal_fee_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_renewal_fee_tv, "field 'member_benefits_renewal_fee_tv'", TextView.class);
    target.member_benefits_renewal_pay_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_renewal_pay_tv, "field 'member_benefits_renewal_pay_tv'", TextView.class);
    target.member_benefits_time_tv = Utils.findRequiredViewAsType(source, R.id.member_benefits_time_tv, "field 'member_benefits_time_tv'", TextView.class);
    // Three parallel pairs follow, each an image and a LinearLayout: iv_one_month/ll_one_month,
    // iv_six_month/ll_six_month and iv_one_year/ll_one_year.
    target.ivOneMonth = Utils.findRequiredViewAsType(source, R.id.iv_one_month, "field 'ivOneMonth'", RoundedImageView.class);
    target.llOneMonth = Utils.findRequiredViewAsType(source, R.id.ll_one_month, "field 'llOneMonth'", LinearLayout.class);
    target.ivSixMonth = Utils.findRequiredViewAsType(source, R.id.iv_six_month, "field 'ivSixMonth'", RoundedImageView.class);
    target.llSixMonth = Utils.findRequiredViewAsType(source, R.id.ll_six_month, "field 'llSixMonth'", LinearLayout.class);
    target.ivOneYear = Utils.findRequiredViewAsType(source, R.id.iv_one_year, "field 'ivOneYear'", RoundedImageView.class);
    target.llOneYear = Utils.findRequiredViewAsType(source, R.id.ll_one_year, "field 'llOneYear'", LinearLayout.class);
    // The field recyclerView is bound to the id recycle_view; here and below, field names and ids
    // are spelled differently, and the id is what must match the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.pastdueTime = Utils.findRequiredViewAsType(source, R.id.pastdueTime, "field 'pastdueTime'", TextView.class);
    target.agent_interest_content_web = Utils.findRequiredViewAsType(source, R.id.agent_interest_content_web, "field 'agent_interest_content_web'", WebView.class);
    // These agreement views use snake-case ids while their fields are camel case; the string
    // argument always names the Java field, not the id.
    target.memberAgreementCheck = Utils.findRequiredViewAsType(source, R.id.member_agreement_check, "field 'memberAgreementCheck'", CheckBox.class);
    target.memberAgreementTv = Utils.findRequiredViewAsType(source, R.id.member_agreement_tv, "field 'memberAgreementTv'", TextView.class);
    target.memberAgreementLl = Utils.findRequiredViewAsType(source, R.id.member_agreement_ll, "field 'memberAgreementLl'", LinearLayout.class);
    target.vipJf = Utils.findRequiredViewAsType(source, R.id.vip_jf, "field 'vipJf'", TextView.class);
    target.saveGift = Utils.findRequiredViewAsType(source, R.id.save_gift, "field 'saveGift'", TextView.class);
    target.saveCoin = Utils.findRequiredViewAsType(source, R.id.save_coin, "field 'saveCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberBenefitsActivity target = this.target;
    // Throws IllegalStateException on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views so they can be collected
    // after teardown; activity code that touches them after unbind gets null.
    target.title_center_text = null;
    target.title_back_img = null;
    target.member_benefits_name_tv = null;
    target.member_benefits_img_iv = null;
    target.member_benefits_tips_tv = null;
    target.member_benefits_details_web = null;
    target.member_benefits_price_tv = null;
    target.member_benefits_pay_ll = null;
    target.member_benefits_buy_rl = null;
    target.member_benefits_renewal_ll = null;
    target.member_benefits_renewal_fee_tv = null;
    target.member_benefits_renewal_pay_tv = null;
    target.member_benefits_time_tv = null;
    target.ivOneMonth = null;
    target.llOneMonth = null;
    target.ivSixMonth = null;
    target.llSixMonth = null;
    target.ivOneYear = null;
    target.llOneYear = null;
    target.recyclerView = null;
    target.pastdueTime = null;
    target.agent_interest_content_web = null;
    target.memberAgreementCheck = null;
    target.memberAgreementTv = null;
    target.memberAgreementLl = null;
    target.vipJf = null;
    target.saveGift = null;
    target.saveCoin = null;
  }
}
