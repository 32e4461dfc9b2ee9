/*
 * Binds the six views TodayIncomeActivity uses (title bar, refresh layout, two summary texts and
 * the list) into its fields by resource id, and nulls them again on unbind. The one-argument
 * constructor searches the activity's window decor view, so the layout must already be set.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; after unbind it is null and marks the bindings as
   * cleared.
   */
  private TodayIncomeActivity target;

  public TodayIncomeActivity_ViewBinding(TodayIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TodayIncomeActivity_ViewBinding(TodayIncomeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // stated class.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.today_income_srl = Utils.findRequiredViewAsType(source, R.id.today_income_srl, "field 'today_income_srl'", SmartRefreshLayout.class);
    target.today_income_day_total_tv = Utils.findRequiredViewAsType(source, R.id.today_income_day_total_tv, "field 'today_income_day_total_tv'", TextView.class);
    target.today_income_day_number_tv = Utils.findRequiredViewAsType(source, R.id.today_income_day_number_tv, "field 'today_income_day_number_tv'", TextView.class);
    target.today_income_rv = Utils.findRequiredViewAsType(source, R.id.today_income_rv, "field 'today_income_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TodayIncomeActivity target = this.target;
    // A second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.today_income_srl = null;
    target.today_income_day_total_tv = null;
    target.today_income_day_number_tv = null;
    target.today_income_rv = null;
  }
}
