/*
 * Connects the redeem activity's six view fields to their layout ids and clears them again in
 * unbind. The one-argument constructor searches the whole window's decor view. A binding can be
 * cleared only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralRedeemActivity_ViewBinding implements Unbinder {
  private MyIntegralRedeemActivity target;

  public MyIntegralRedeemActivity_ViewBinding(MyIntegralRedeemActivity target) {
    // Uses the decor view as the root so ids anywhere in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralRedeemActivity_ViewBinding(MyIntegralRedeemActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view type
    // differs.
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleBgLl = Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyIntegralRedeemActivity target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are nulled.
    this.target = null;

    target.integralTv = null;
    target.recycle = null;
    target.srl = null;
    target.titleBackImg = null;
    target.titleCenterText = null;
    target.titleBgLl = null;
  }
}
