/*
 * Wires the order payment screen's views into the fields of an OrderPaymentActivity, and later
 * releases them. Construction looks up each of the seventeen views by resource id under a root
 * view. It stores each one, cast to that field's widget type, straight into the activity. unbind
 * drops the back reference and then nulls those same fields. The activity's layout must already be
 * inflated when a binder is built, and unbind may run only once per binder.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class OrderPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private OrderPaymentActivity target;

  /**
   * Searches the window's decor view, so the content layout must already be set or the required
   * lookups fail.
   */
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist and to have the given type. Otherwise ButterKnife
   * raises an error using the quoted field description. A layout missing an id such as
   * bank_card_pay_checkCode_rl stops binding at that line and leaves the later fields unset.
   */
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target, View source) {
    this.target = target;

    target.order_payment_yj_tv = Utils.findRequiredViewAsType(source, R.id.order_payment_yj_tv, "field 'order_payment_yj_tv'", TextView.class);
    target.order_payment_original_price_tv = Utils.findRequiredViewAsType(source, R.id.order_payment_original_price_tv, "field 'order_payment_original_price_tv'", TextView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.order_payment_product_price_ll = Utils.findRequiredViewAsType(source, R.id.order_payment_product_price_ll, "field 'order_payment_product_price_ll'", LinearLayout.class);
    target.order_payment_vip_price_ll = Utils.findRequiredViewAsType(source, R.id.order_payment_vip_price_ll, "field 'order_payment_vip_price_ll'", LinearLayout.class);
    target.order_payment_confirm_payment_btn = Utils.findRequiredViewAsType(source, R.id.order_payment_confirm_payment_btn, "field 'order_payment_confirm_payment_btn'", TextView.class);
    target.order_payment_price_tv = Utils.findRequiredViewAsType(source, R.id.order_payment_price_tv, "field 'order_payment_price_tv'", TextView.class);
    target.order_payment_discount_price_tv = Utils.findRequiredViewAsType(source, R.id.order_payment_discount_price_tv, "field 'order_payment_discount_price_tv'", TextView.class);
    target.order_payment_original_time_tv = Utils.findRequiredViewAsType(source, R.id.order_payment_original_time_tv, "field 'order_payment_original_time_tv'", TextView.class);
    target.order_payment_balance_rb = Utils.findRequiredViewAsType(source, R.id.order_payment_balance_rb, "field 'order_payment_balance_rb'", RadioButton.class);
    target.order_payment_wechat_rb = Utils.findRequiredViewAsType(source, R.id.order_payment_wechat_rb, "field 'order_payment_wechat_rb'", RadioButton.class);
    target.order_payment_alipay_rb = Utils.findRequiredViewAsType(source, R.id.order_payment_alipay_rb, "field 'order_payment_alipay_rb'", RadioButton.class);
    target.order_payment_payment_rg = Utils.findRequiredViewAsType(source, R.id.order_payment_payment_rg, "field 'order_payment_payment_rg'", RadioGroup.class);
    // For the three bank card check code views, the id (bank_card_pay_checkCode style) differs
    // from the camelCase field name. Renaming one does not rename the other.
    target.bankCardPayCheckCode = Utils.findRequiredViewAsType(source, R.id.bank_card_pay_checkCode, "field 'bankCardPayCheckCode'", EditText.class);
    target.bankCardPayGetCheckCode = Utils.findRequiredViewAsType(source, R.id.bank_card_pay_getCheckCode, "field 'bankCardPayGetCheckCode'", TextView.class);
    target.bankCardPayCheckCodeRl = Utils.findRequiredViewAsType(source, R.id.bank_card_pay_checkCode_rl, "field 'bankCardPayCheckCodeRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderPaymentActivity target = this.target;
    // A second unbind on the same binder throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // activity either.
    this.target = null;

    // Nulling every bound field lets the views go with the layout while the activity object lives
    // on. Any use of these fields after this point sees null.
    target.order_payment_yj_tv = null;
    target.order_payment_original_price_tv = null;
    target.title_center_text = null;
    target.title_back_img = null;
    target.order_payment_product_price_ll = null;
    target.order_payment_vip_price_ll = null;
    target.order_payment_confirm_payment_btn = null;
    target.order_payment_price_tv = null;
    target.order_payment_discount_price_tv = null;
    target.order_payment_original_time_tv = null;
    target.order_payment_balance_rb = null;
    target.order_payment_wechat_rb = null;
    target.order_payment_alipay_rb = null;
    target.order_payment_payment_rg = null;
    target.bankCardPayCheckCode = null;
    target.bankCardPayGetCheckCode = null;
    target.bankCardPayCheckCodeRl = null;
  }
}
