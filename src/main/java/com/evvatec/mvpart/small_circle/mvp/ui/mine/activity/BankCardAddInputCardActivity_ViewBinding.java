/*
 * Binds BankCardAddInputCardActivity's title views, next button and three input fields to the
 * activity, and routes clicks on the back image and the next button to onViewClicked. Each
 * clickable view is also kept in its own field so unbind can remove its listener; the other views
 * are only assigned. A missing or mistyped view fails construction, and a second unbind throws.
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

public class BankCardAddInputCardActivity_ViewBinding implements Unbinder {
  private BankCardAddInputCardActivity target;

  /**
   * Holds the back image so unbind can still detach its listener after the activity's field has
   * been cleared.
   */
  private View view7f0a09c9;

  private View view7f0a00e4;

  public BankCardAddInputCardActivity_ViewBinding(BankCardAddInputCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardAddInputCardActivity_ViewBinding(final BankCardAddInputCardActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    view7f0a09c9 = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap on back or next
    // calls onViewClicked once rather than starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_card_add_next, "field 'bankCardAddNext' and method 'onViewClicked'");
    target.bankCardAddNext = Utils.castView(view, R.id.bank_card_add_next, "field 'bankCardAddNext'", TextView.class);
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankCardAddName = Utils.findRequiredViewAsType(source, R.id.bank_card_add_name, "field 'bankCardAddName'", EditText.class);
    target.bankCardAddCardid = Utils.findRequiredViewAsType(source, R.id.bank_card_add_cardid, "field 'bankCardAddCardid'", EditText.class);
    target.bankCardAddIdcard = Utils.findRequiredViewAsType(source, R.id.bank_card_add_idcard, "field 'bankCardAddIdcard'", EditText.class);
  }

  @Override
  public void unbind() {
    BankCardAddInputCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.bankCardAddNext = null;
    target.bankCardAddName = null;
    target.bankCardAddCardid = null;
    target.bankCardAddIdcard = null;

    // Listeners are removed because the anonymous listeners capture target and would otherwise
    // keep the activity reachable from these views.
    view7f0a09c9.setOnClickListener(null);
    view7f0a09c9 = null;
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
  }
}
