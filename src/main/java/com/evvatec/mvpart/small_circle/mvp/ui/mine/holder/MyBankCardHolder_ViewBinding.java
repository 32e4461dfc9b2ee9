/*
 * Binds MyBankCardHolder's five view fields, including the background RelativeLayout, to views
 * found by id in the card row; unbind nulls them again. Each lookup throws when the id is missing
 * or the view has another type.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyBankCardHolder_ViewBinding implements Unbinder {
  /**
   * The target holder, cleared by unbind so that a repeated unbind fails.
   */
  private MyBankCardHolder target;

  public MyBankCardHolder_ViewBinding(MyBankCardHolder target, View source) {
    this.target = target;

    target.myBankCardIconImg = Utils.findRequiredViewAsType(source, R.id.my_bank_card_icon_img, "field 'myBankCardIconImg'", ImageView.class);
    target.myBankCardNameTv = Utils.findRequiredViewAsType(source, R.id.my_bank_card_name_tv, "field 'myBankCardNameTv'", TextView.class);
    target.myBankCardTypeTv = Utils.findRequiredViewAsType(source, R.id.my_bank_card_type_tv, "field 'myBankCardTypeTv'", TextView.class);
    target.myBankCardNumTv = Utils.findRequiredViewAsType(source, R.id.my_bank_card_num_tv, "field 'myBankCardNumTv'", TextView.class);
    target.myBankCardBgRl = Utils.findRequiredViewAsType(source, R.id.my_bank_card_bg_rl, "field 'myBankCardBgRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyBankCardHolder target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBankCardIconImg = null;
    target.myBankCardNameTv = null;
    target.myBankCardTypeTv = null;
    target.myBankCardNumTv = null;
    target.myBankCardBgRl = null;
  }
}
