/*
 * Connects the annotated view fields of SettingCenterActivity to views in its layout, and releases
 * them again. The constructor looks up each field's view by resource ID in the source view, checks
 * it against the field's type and keeps the activity as target. unbind nulls the same fields and
 * the target, so it works once and a second call throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Each instance serves one activity, and target is non-null from construction until unbind.
 */
public class SettingCenterActivity_ViewBinding implements Unbinder {
  private SettingCenterActivity target;

  /**
   * Uses the window's decor view as the root, so every ID is searched across the activity's whole
   * view tree.
   */
  public SettingCenterActivity_ViewBinding(SettingCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is absent from source or the view has a different type. The
   * quoted field name is used only in that error message.
   */
  public SettingCenterActivity_ViewBinding(SettingCenterActivity target, View source) {
    this.target = target;

    // Fields are assigned in the order they are declared in the activity. An added @BindView field
    // needs a matching line here and in unbind.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.setting_modify_phone_number_ll = Utils.findRequiredViewAsType(source, R.id.setting_modify_phone_number_ll, "field 'setting_modify_phone_number_ll'", LinearLayout.class);
    target.setting_change_password_ll = Utils.findRequiredViewAsType(source, R.id.setting_change_password_ll, "field 'setting_change_password_ll'", LinearLayout.class);
    target.setting_alipay_account_ll = Utils.findRequiredViewAsType(source, R.id.setting_alipay_account_ll, "field 'setting_alipay_account_ll'", LinearLayout.class);
    target.setting_clear_cache_ll = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache_ll, "field 'setting_clear_cache_ll'", LinearLayout.class);
    target.setting_user_agreement_ll = Utils.findRequiredViewAsType(source, R.id.setting_user_agreement_ll, "field 'setting_user_agreement_ll'", LinearLayout.class);
    target.setting_feedback_ll = Utils.findRequiredViewAsType(source, R.id.setting_feedback_ll, "field 'setting_feedback_ll'", LinearLayout.class);
    target.setting_wechat_bind_ll = Utils.findRequiredViewAsType(source, R.id.setting_wechat_bind_ll, "field 'setting_wechat_bind_ll'", LinearLayout.class);
    target.setting_qq_bind_ll = Utils.findRequiredViewAsType(source, R.id.setting_qq_bind_ll, "field 'setting_qq_bind_ll'", LinearLayout.class);
    target.setting_help_center_ll = Utils.findRequiredViewAsType(source, R.id.setting_help_center_ll, "field 'setting_help_center_ll'", LinearLayout.class);
    target.setting_about_us_ll = Utils.findRequiredViewAsType(source, R.id.setting_about_us_ll, "field 'setting_about_us_ll'", LinearLayout.class);
    target.setting_unbind = Utils.findRequiredViewAsType(source, R.id.setting_unbind, "field 'setting_unbind'", LinearLayout.class);
    target.setting_center_pay_password_ll = Utils.findRequiredViewAsType(source, R.id.setting_center_pay_password_ll, "field 'setting_center_pay_password_ll'", LinearLayout.class);
    target.setting_privacy_agreement_ll = Utils.findRequiredViewAsType(source, R.id.setting_privacy_agreement_ll, "field 'setting_privacy_agreement_ll'", LinearLayout.class);
    target.setting_center_logout_iv = Utils.findRequiredViewAsType(source, R.id.setting_center_logout_iv, "field 'setting_center_logout_iv'", ImageView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.to_join_ll = Utils.findRequiredViewAsType(source, R.id.to_join_ll, "field 'to_join_ll'", LinearLayout.class);
    target.agency_ll = Utils.findRequiredViewAsType(source, R.id.agency_ll, "field 'agency_ll'", LinearLayout.class);
    target.setting_alipay_account_staytus_tv = Utils.findRequiredViewAsType(source, R.id.setting_alipay_account_staytus_tv, "field 'setting_alipay_account_staytus_tv'", TextView.class);
    target.setting_wechat_bind_status_tv = Utils.findRequiredViewAsType(source, R.id.setting_wechat_bind_status_tv, "field 'setting_wechat_bind_status_tv'", TextView.class);
    target.setting_qq_bind_status_tv = Utils.findRequiredViewAsType(source, R.id.setting_qq_bind_status_tv, "field 'setting_qq_bind_status_tv'", TextView.class);
  }

  /**
   * Drops every view reference, so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    SettingCenterActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, and the local copy is used to null them.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.setting_modify_phone_number_ll = null;
    target.setting_change_password_ll = null;
    target.setting_alipay_account_ll = null;
    target.setting_clear_cache_ll = null;
    target.setting_user_agreement_ll = null;
    target.setting_feedback_ll = null;
    target.setting_wechat_bind_ll = null;
    target.setting_qq_bind_ll = null;
    target.setting_help_center_ll = null;
    target.setting_about_us_ll = null;
    target.setting_unbind = null;
    target.setting_center_pay_password_ll = null;
    target.setting_privacy_agreement_ll = null;
    target.setting_center_logout_iv = null;
    target.phone_tv = null;
    target.to_join_ll = null;
    target.agency_ll = null;
    target.setting_alipay_account_staytus_tv = null;
    target.setting_wechat_bind_status_tv = null;
    target.setting_qq_bind_status_tv = null;
  }
}
