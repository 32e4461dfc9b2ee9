/*
 * Wires the activity's @BindView fields to views found by id under a source view, and clears them
 * again on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws if the id is absent
 * or the view has another type, and uses the quoted field name in the error. The binding keeps the
 * target only so that unbind can null the same fields later.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopEvaluationActivity_ViewBinding implements Unbinder {
  private ShopEvaluationActivity target;

  /**
   * Uses the window's decor view as the root, so every id must be inside the activity's content,
   * and the layout must already be set.
   */
  public ShopEvaluationActivity_ViewBinding(ShopEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopEvaluationActivity_ViewBinding(ShopEvaluationActivity target, View source) {
    this.target = target;

    // The quoted names only label the exception. The assignments must cover the same fields the
    // activity marks with @BindView.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.shop_evaluation_number_tv = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_number_tv, "field 'shop_evaluation_number_tv'", TextView.class);
    target.shop_evaluation_srl = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_srl, "field 'shop_evaluation_srl'", SmartRefreshLayout.class);
    target.shop_evaluation_rv = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_rv, "field 'shop_evaluation_rv'", RecyclerView.class);
    target.shop_evaluation_type_rg = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_type_rg, "field 'shop_evaluation_type_rg'", RadioGroup.class);
    target.shop_evaluation_praise_rb = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_praise_rb, "field 'shop_evaluation_praise_rb'", RadioButton.class);
    target.shop_evaluation_average_rb = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_average_rb, "field 'shop_evaluation_average_rb'", RadioButton.class);
    target.shop_evaluation_bad_rb = Utils.findRequiredViewAsType(source, R.id.shop_evaluation_bad_rb, "field 'shop_evaluation_bad_rb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ShopEvaluationActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer refers to the
    // activity.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.shop_evaluation_number_tv = null;
    target.shop_evaluation_srl = null;
    target.shop_evaluation_rv = null;
    target.shop_evaluation_type_rg = null;
    target.shop_evaluation_praise_rb = null;
    target.shop_evaluation_average_rb = null;
    target.shop_evaluation_bad_rb = null;
  }
}
