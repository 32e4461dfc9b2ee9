/*
 * Binds BankCardAddInputPhoneActivity's title views, its bank, type, phone and code inputs, the
 * get-code and confirm buttons and the code row to the activity's fields. Clicks on the back
 * image, the get-code button and the confirm button all go to onViewClicked, which tells them
 * apart by view id. Each of those three views is kept in a field of this binding so unbind can
 * remove its listener. Every id is required, so a layout lacking any of them fails here with an
 * exception naming the field.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class BankCardAddInputPhoneActivity_ViewBinding implements Unbinder {
  private BankCardAddInputPhoneActivity target;

  private View view7f0a09c9;

  private View view7f0a00e1;

  private View view7f0a00e0;

  public BankCardAddInputPhoneActivity_ViewBinding(BankCardAddInputPhoneActivity target) {
    // The decor view covers the whole window, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardAddInputPhoneActivity_ViewBinding(final BankCardAddInputPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    view7f0a09c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.bankCardAddBankname = Utils.findRequiredViewAsType(source, R.id.bank_card_add_bankname, "field 'bankCardAddBankname'", EditText.class);
    target.bankCardAddBanktype = Utils.findRequiredViewAsType(source, R.id.bank_card_add_banktype, "field 'bankCardAddBanktype'", EditText.class);
    target.bankCardAddPhonenum = Utils.findRequiredViewAsType(source, R.id.bank_card_add_phonenum, "field 'bankCardAddPhonenum'", EditText.class);
    target.bankCardAddCheckCode = Utils.findRequiredViewAsType(source, R.id.bank_card_add_checkCode, "field 'bankCardAddCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_card_add_getCheckCode, "field 'bankCardAddGetCheckCode' and method 'onViewClicked'");
    target.bankCardAddGetCheckCode = Utils.castView(view, R.id.bank_card_add_getCheckCode, "field 'bankCardAddGetCheckCode'", TextView.class);
    view7f0a00e1 = view;
    // Debouncing suppresses quick repeat taps, which helps keep a fast double tap on get-code from
    // sending two identifyauth requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_add_comfirm, "field 'bankCardAddComfirm' and method 'onViewClicked'");
    target.bankCardAddComfirm = Utils.castView(view, R.id.bank_card_add_comfirm, "field 'bankCardAddComfirm'", TextView.class);
    view7f0a00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code row is bound for the activity's use but gets no listener.
    target.bankCardAddCheckCodeRl = Utils.findRequiredViewAsType(source, R.id.bank_card_add_checkCode_rl, "field 'bankCardAddCheckCodeRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BankCardAddInputPhoneActivity target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.bankCardAddBankname = null;
    target.bankCardAddBanktype = null;
    target.bankCardAddPhonenum = null;
    target.bankCardAddCheckCode = null;
    target.bankCardAddGetCheckCode = null;
    target.bankCardAddComfirm = null;
    target.bankCardAddCheckCodeRl = null;

    // Each kept view has its listener removed, so it no longer reaches the activity through
    // target.
    view7f0a09c9.setOnClickListener(null);
    view7f0a09c9 = null;
    view7f0a00e1.setOnClickListener(null);
    view7f0a00e1 = null;
    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
  }
}
