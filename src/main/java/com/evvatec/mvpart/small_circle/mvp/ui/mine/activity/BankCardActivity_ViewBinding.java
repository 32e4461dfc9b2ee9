/*
 * Connects BankCardActivity's title-bar views and its card list views to the activity's fields by
 * looking each one up by id in a source view, and detaches them again. The one-argument
 * constructor searches the activity window's decor view, and the two-argument form accepts any
 * root. Every lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type, fails at construction rather than later at use. unbind may be called at most once,
 * and after it the activity's fields are null.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Uses the whole window as the search root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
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
    target.myBankcardRv = Utils.findRequiredViewAsType(source, R.id.my_bankcard_rv, "field 'myBankcardRv'", RecyclerView.class);
    target.myBankcardSrl = Utils.findRequiredViewAsType(source, R.id.my_bankcard_srl, "field 'myBankcardSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second call finds target already cleared and throws, so double unbinding is caught at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds these views after unbinding; reading
    // them afterwards yields null.
    target.titleBackImg = null;
    target.titleCenterImg = null;
    target.titleCenterText = null;
    target.titleLeftText = null;
    target.titleRightText = null;
    target.titleRightIm = null;
    target.titleShoppingCartNumTv = null;
    target.titleShoppingCartPointRl = null;
    target.titleRight2Im = null;
    target.myBankcardRv = null;
    target.myBankcardSrl = null;
  }
}
