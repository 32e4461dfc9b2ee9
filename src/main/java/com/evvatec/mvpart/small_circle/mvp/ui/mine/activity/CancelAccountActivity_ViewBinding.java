/*
 * Connects the fourteen annotated view fields of CancelAccountActivity to views found by id under
 * a root view, and nulls them all again in unbind. The constructor taking only the activity
 * searches its window decor view, while the two-argument constructor lets a caller pass another
 * root. Each lookup goes through Utils.findRequiredViewAsType, which receives the field
 * description string to use in its error when a view is missing or of the wrong type.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // The decor view holds the views only after the activity's layout has been set, so binding
    // must come after that.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target, View source) {
    // The target is stored before the lookups so that unbind can later null the same fields.
    this.target = target;

    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleCenterImg = Utils.findRequiredViewAsType(source, R.id.title_center_img, "field 'titleCenterImg'", ImageView.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightIm = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'titleRightIm'", ImageView.class);
    target.titleShoppingCartNumTv = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_num_tv, "field 'titleShoppingCartNumTv'", TextView.class);
    target.titleShoppingCartPointRl = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_point_rl, "field 'titleShoppingCartPointRl'", RelativeLayout.class);
    target.titleRight2Im = Utils.findRequiredViewAsType(source, R.id.title_right2_im, "field 'titleRight2Im'", ImageView.class);
    target.titleBgLl = Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
    // These are the account field, code field, code label and button that initData reads; if an id
    // is missing from the layout, construction fails here instead of later in initData.
    target.cancelAccountAccountEdt = Utils.findRequiredViewAsType(source, R.id.cancel_account_account_edt, "field 'cancelAccountAccountEdt'", EditText.class);
    target.cancelAccountCodeEdt = Utils.findRequiredViewAsType(source, R.id.cancel_account_code_edt, "field 'cancelAccountCodeEdt'", EditText.class);
    target.cancelAccountCodeTv = Utils.findRequiredViewAsType(source, R.id.cancel_account_code_tv, "field 'cancelAccountCodeTv'", TextView.class);
    target.cancelAccountBtn = Utils.findRequiredViewAsType(source, R.id.cancel_account_btn, "field 'cancelAccountBtn'", Button.class);
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes unbind single-use, so a repeated call hits the
    // null check above and throws.
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterImg = null;
    target.titleCenterText = null;
    target.titleLeftText = null;
    target.titleRightText = null;
    target.titleRightIm = null;
    target.titleShoppingCartNumTv = null;
    target.titleShoppingCartPointRl = null;
    target.titleRight2Im = null;
    target.titleBgLl = null;
    target.cancelAccountAccountEdt = null;
    target.cancelAccountCodeEdt = null;
    target.cancelAccountCodeTv = null;
    target.cancelAccountBtn = null;
  }
}
