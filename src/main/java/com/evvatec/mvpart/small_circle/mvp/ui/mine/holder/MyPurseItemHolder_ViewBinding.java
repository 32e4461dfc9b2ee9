/*
 * Binds the four views of a wallet transaction row into MyPurseItemHolder. The constructor finds
 * each required view by id in the source, fails if any is missing, and assigns it to the holder's
 * field; unbind sets those fields to null.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyPurseItemHolder_ViewBinding implements Unbinder {
  private MyPurseItemHolder target;

  public MyPurseItemHolder_ViewBinding(MyPurseItemHolder target, View source) {
    this.target = target;

    target.item_my_purse_title_tv = Utils.findRequiredViewAsType(source, R.id.item_my_purse_title_tv, "field 'item_my_purse_title_tv'", TextView.class);
    target.item_my_purse_order_number_tv = Utils.findRequiredViewAsType(source, R.id.item_my_purse_order_number_tv, "field 'item_my_purse_order_number_tv'", TextView.class);
    target.item_my_purse_time_tv = Utils.findRequiredViewAsType(source, R.id.item_my_purse_time_tv, "field 'item_my_purse_time_tv'", TextView.class);
    target.item_my_purse_money_tv = Utils.findRequiredViewAsType(source, R.id.item_my_purse_money_tv, "field 'item_my_purse_money_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPurseItemHolder target = this.target;
    // Guards against a second unbind: the first call clears target, so calling again throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_my_purse_title_tv = null;
    target.item_my_purse_order_number_tv = null;
    target.item_my_purse_time_tv = null;
    target.item_my_purse_money_tv = null;
  }
}
