/*
 * Connects WithdrawActivity's view fields to the views with matching ids. A constructor looks up
 * each id in a source view and assigns the result to the target's field, and unbind sets them all
 * back to null. The one-argument constructor uses the activity window's decor view as the source.
 * A second unbind throws, because the first one clears the target reference.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * This reference is held only between binding and unbind, and null marks the bindings as
   * cleared.
   */
  private WithdrawActivity target;

  /**
   * Used when the activity itself is the root, so lookups search its whole window hierarchy.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through Utils.findRequiredViewAsType with a description of the field, so a
   * missing id or a view of another type fails here at binding time rather than later inside
   * WithdrawActivity.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.withdraw_money_edt = Utils.findRequiredViewAsType(source, R.id.withdraw_money_edt, "field 'withdraw_money_edt'", EditText.class);
    target.withdraw_handling_fee_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_handling_fee_tv, "field 'withdraw_handling_fee_tv'", TextView.class);
    target.withdraw_actual_arrival_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_actual_arrival_tv, "field 'withdraw_actual_arrival_tv'", TextView.class);
    target.withdraw_way_rg = Utils.findRequiredViewAsType(source, R.id.withdraw_way_rg, "field 'withdraw_way_rg'", RadioGroup.class);
    target.withdraw_wechat_rb = Utils.findRequiredViewAsType(source, R.id.withdraw_wechat_rb, "field 'withdraw_wechat_rb'", RadioButton.class);
    target.withdraw_alipay_rb = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_rb, "field 'withdraw_alipay_rb'", RadioButton.class);
    target.withdraw_alipay_ll = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_ll, "field 'withdraw_alipay_ll'", LinearLayout.class);
    target.withdraw_alipay_account_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_account_tv, "field 'withdraw_alipay_account_tv'", TextView.class);
    target.withdraw_alipay_name_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_name_tv, "field 'withdraw_alipay_name_tv'", TextView.class);
    target.withdraw_bind_alipay_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_alipay_tv, "field 'withdraw_bind_alipay_tv'", TextView.class);
    target.withdraw_alipay_confirm_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_alipay_confirm_tv, "field 'withdraw_alipay_confirm_tv'", TextView.class);
    target.withdraw_bind_alipay_ll = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_alipay_ll, "field 'withdraw_bind_alipay_ll'", LinearLayout.class);
    target.withdraw_bind_wechat_ll = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_wechat_ll, "field 'withdraw_bind_wechat_ll'", LinearLayout.class);
    target.withdraw_description_web1 = Utils.findRequiredViewAsType(source, R.id.withdraw_description_web1, "field 'withdraw_description_web1'", WebView.class);
    target.withdraw_description_web2 = Utils.findRequiredViewAsType(source, R.id.withdraw_description_web2, "field 'withdraw_description_web2'", WebView.class);
    target.wx_authorization = Utils.findRequiredViewAsType(source, R.id.wx_authorization, "field 'wx_authorization'", CircleImageView.class);
    target.tv_wx_authorization = Utils.findRequiredViewAsType(source, R.id.tv_wx_authorization, "field 'tv_wx_authorization'", TextView.class);
    target.withdraw_wx_confirm_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_wx_confirm_tv, "field 'withdraw_wx_confirm_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching the fields makes a repeated unbind fail the check
    // above instead of running again.
    this.target = null;

    // Every field bound in the constructor is reset here, so the activity keeps no view references
    // after unbinding. A field added to one list needs the same entry in the other.
    target.title_back_img = null;
    target.title_center_text = null;
    target.withdraw_money_edt = null;
    target.withdraw_handling_fee_tv = null;
    target.withdraw_actual_arrival_tv = null;
    target.withdraw_way_rg = null;
    target.withdraw_wechat_rb = null;
    target.withdraw_alipay_rb = null;
    target.withdraw_alipay_ll = null;
    target.withdraw_alipay_account_tv = null;
    target.withdraw_alipay_name_tv = null;
    target.withdraw_bind_alipay_tv = null;
    target.withdraw_alipay_confirm_tv = null;
    target.withdraw_bind_alipay_ll = null;
    target.withdraw_bind_wechat_ll = null;
    target.withdraw_description_web1 = null;
    target.withdraw_description_web2 = null;
    target.wx_authorization = null;
    target.tv_wx_authorization = null;
    target.withdraw_wx_confirm_tv = null;
  }
}
