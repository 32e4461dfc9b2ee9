/*
 * Fills the wallet screen's thirteen view fields from the layout by id and clears every one of
 * them in unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Each lookup throws if its id is missing or its view has the wrong
 * class, which fails the whole construction. unbind is one-shot and leaves the activity's view
 * fields null, so nothing may touch them afterward.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyPurseActivity_ViewBinding implements Unbinder {
  private MyPurseActivity target;

  public MyPurseActivity_ViewBinding(MyPurseActivity target) {
    // The decor view becomes the search root for every lookup in the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public MyPurseActivity_ViewBinding(MyPurseActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.my_purse_balance_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_balance_tv, "field 'my_purse_balance_tv'", TextView.class);
    target.my_purse_recharge_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_recharge_tv, "field 'my_purse_recharge_tv'", TextView.class);
    target.my_purse_withdraw_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_withdraw_tv, "field 'my_purse_withdraw_tv'", TextView.class);
    target.my_purse_expend_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_expend_tv, "field 'my_purse_expend_tv'", TextView.class);
    target.my_purse_income_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_income_tv, "field 'my_purse_income_tv'", TextView.class);
    target.my_purse_date_tv = Utils.findRequiredViewAsType(source, R.id.my_purse_date_tv, "field 'my_purse_date_tv'", TextView.class);
    target.my_purse_rv = Utils.findRequiredViewAsType(source, R.id.my_purse_rv, "field 'my_purse_rv'", RecyclerView.class);
    // The field name and the id differ here: the id my_bank_card_withdraw_tv names a
    // RelativeLayout, and the class argument must match the layout's view type or binding throws.
    target.myBankCardWithdrawTv = Utils.findRequiredViewAsType(source, R.id.my_bank_card_withdraw_tv, "field 'myBankCardWithdrawTv'", RelativeLayout.class);
    target.titleBgLl = Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
    // This field is bound last; the order here only decides which missing view is reported first,
    // since the first failed lookup stops construction.
    target.my_bank_card_withdraw_count = Utils.findRequiredViewAsType(source, R.id.my_bank_card_withdraw_count, "field 'my_bank_card_withdraw_count'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPurseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.my_purse_balance_tv = null;
    target.my_purse_recharge_tv = null;
    target.my_purse_withdraw_tv = null;
    target.my_purse_expend_tv = null;
    target.my_purse_income_tv = null;
    target.my_purse_date_tv = null;
    target.my_purse_rv = null;
    target.myBankCardWithdrawTv = null;
    target.titleBgLl = null;
    target.my_bank_card_withdraw_count = null;
  }
}
