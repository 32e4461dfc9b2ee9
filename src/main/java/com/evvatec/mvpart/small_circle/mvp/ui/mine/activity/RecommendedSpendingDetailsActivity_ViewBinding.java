/*
 * Connects each view field of RecommendedSpendingDetailsActivity to the view with the matching id,
 * and nulls them all again on unbind. Every lookup goes through ButterKnife's required-view
 * helpers, which throw if an id is missing or the view has the wrong type.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendedSpendingDetailsActivity_ViewBinding implements Unbinder {
  private RecommendedSpendingDetailsActivity target;

  public RecommendedSpendingDetailsActivity_ViewBinding(RecommendedSpendingDetailsActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendedSpendingDetailsActivity_ViewBinding(RecommendedSpendingDetailsActivity target,
      View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.recommended_spending_details_category_check = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_category_check, "field 'recommended_spending_details_category_check'", CheckBox.class);
    target.recommended_spending_details_time_check = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_time_check, "field 'recommended_spending_details_time_check'", CheckBox.class);
    target.recommended_spending_details_money_tv = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_money_tv, "field 'recommended_spending_details_money_tv'", TextView.class);
    target.recommended_spending_details_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_number_tv, "field 'recommended_spending_details_number_tv'", TextView.class);
    target.recommended_spending_details_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_vip_number_tv, "field 'recommended_spending_details_vip_number_tv'", TextView.class);
    target.recommended_spending_details_srl = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_srl, "field 'recommended_spending_details_srl'", SmartRefreshLayout.class);
    target.recommended_spending_details_rv = Utils.findRequiredViewAsType(source, R.id.recommended_spending_details_rv, "field 'recommended_spending_details_rv'", RecyclerView.class);
    // Only a plain View is needed here, so no type check is done.
    target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
  }

  @Override
  public void unbind() {
    RecommendedSpendingDetailsActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object is still referenced.
    target.title_back_img = null;
    target.title_center_text = null;
    target.recommended_spending_details_category_check = null;
    target.recommended_spending_details_time_check = null;
    target.recommended_spending_details_money_tv = null;
    target.recommended_spending_details_number_tv = null;
    target.recommended_spending_details_vip_number_tv = null;
    target.recommended_spending_details_srl = null;
    target.recommended_spending_details_rv = null;
    target.confirm_order_matte = null;
  }
}
