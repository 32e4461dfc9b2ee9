/*
 * Binds MembersSoldNumberItemHolder's avatar and three text fields to views found by id in the
 * row, using the same ids as the cumulative income row. unbind releases them and can succeed only
 * once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MembersSoldNumberItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder reference kept until unbind. Its null state marks the binding as already cleared.
   */
  private MembersSoldNumberItemHolder target;

  public MembersSoldNumberItemHolder_ViewBinding(MembersSoldNumberItemHolder target, View source) {
    this.target = target;

    // This lookup checks for CircleImageView, so the view with this id in the layout must be of
    // that class or binding fails.
    target.item_cumulative_income_iv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_iv, "field 'item_cumulative_income_iv'", CircleImageView.class);
    target.item_cumulative_income_money_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_money_tv, "field 'item_cumulative_income_money_tv'", TextView.class);
    target.item_cumulative_income_content_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_content_tv, "field 'item_cumulative_income_content_tv'", TextView.class);
    target.item_cumulative_income_time_tv = Utils.findRequiredViewAsType(source, R.id.item_cumulative_income_time_tv, "field 'item_cumulative_income_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MembersSoldNumberItemHolder target = this.target;
    // A repeated unbind throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_cumulative_income_iv = null;
    target.item_cumulative_income_money_tv = null;
    target.item_cumulative_income_content_tv = null;
    target.item_cumulative_income_time_tv = null;
  }
}
