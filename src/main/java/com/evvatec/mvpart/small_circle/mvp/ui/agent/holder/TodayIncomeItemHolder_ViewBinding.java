/*
 * Binds the avatar and four TextViews of TodayIncomeItemHolder from its row view and clears them
 * on unbind, writing straight into the holder's package-visible fields.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TodayIncomeItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and a null value means the bindings are already
   * cleared.
   */
  private TodayIncomeItemHolder target;

  public TodayIncomeItemHolder_ViewBinding(TodayIncomeItemHolder target, View source) {
    this.target = target;

    target.item_today_income_iv = Utils.findRequiredViewAsType(source, R.id.item_today_income_iv, "field 'item_today_income_iv'", CircleImageView.class);
    target.item_today_income_money_tv = Utils.findRequiredViewAsType(source, R.id.item_today_income_money_tv, "field 'item_today_income_money_tv'", TextView.class);
    target.item_today_income_explain_tv = Utils.findRequiredViewAsType(source, R.id.item_today_income_explain_tv, "field 'item_today_income_explain_tv'", TextView.class);
    // The company view is bound even though the holder hides it, so the layout must still contain
    // this id or the lookup throws.
    target.item_today_income_company_tv = Utils.findRequiredViewAsType(source, R.id.item_today_income_company_tv, "field 'item_today_income_company_tv'", TextView.class);
    target.item_today_income_time_tv = Utils.findRequiredViewAsType(source, R.id.item_today_income_time_tv, "field 'item_today_income_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayIncomeItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.item_today_income_iv = null;
    target.item_today_income_money_tv = null;
    target.item_today_income_explain_tv = null;
    target.item_today_income_company_tv = null;
    target.item_today_income_time_tv = null;
  }
}
