/*
 * Binds the views of MyIntegralActivity's layout into the activity's fields and sends clicks on
 * five of them to the activity's onViewClicked, then undoes both in unbind. The constructor looks
 * up each view by resource id under the given root and stores it in the target. For each clickable
 * view it also keeps the view here so that its listener can be removed later. The binding can be
 * unbound only once; a second unbind throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyIntegralActivity target;

  /**
   * The constructor gives each of these five views a click listener; they are kept only so unbind
   * can detach that listener and drop the reference.
   */
  private View titleBackImgView;

  private View titleRightImView;

  private View myIntgralGiveView;

  private View integralRedeemView;

  private View integralRedeemHistoryView;

  /**
   * Uses the window's decor view as the search root, so every bound id must be present somewhere
   * in the activity's content.
   */
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and the quoted text names the
    // field and method in the error; castView then throws if the view is not of the requested
    // class.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // All five click listeners pass the clicked view to the same onViewClicked, so the activity
    // must tell them apart by view id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept in this
    // class.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_im, "field 'titleRightIm' and method 'onViewClicked'");
    target.titleRightIm = Utils.castView(view, R.id.title_right_im, "field 'titleRightIm'", ImageView.class);
    titleRightImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBgLl = Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_intgral_give, "field 'myIntgralGive' and method 'onViewClicked'");
    target.myIntgralGive = Utils.castView(view, R.id.my_intgral_give, "field 'myIntgralGive'", TextView.class);
    myIntgralGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myIntgralCount = Utils.findRequiredViewAsType(source, R.id.my_intgral_count, "field 'myIntgralCount'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.expend = Utils.findRequiredViewAsType(source, R.id.expend, "field 'expend'", TextView.class);
    target.myIntgralTime = Utils.findRequiredViewAsType(source, R.id.my_intgral_time, "field 'myIntgralTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integral_redeem_tv, "field 'integralRedeemTv' and method 'onViewClicked'");
    target.integralRedeemTv = Utils.castView(view, R.id.integral_redeem_tv, "field 'integralRedeemTv'", TextView.class);
    integralRedeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_redeem_history_tv, "field 'integralRedeemHistoryTv' and method 'onViewClicked'");
    target.integralRedeemHistoryTv = Utils.castView(view, R.id.integral_redeem_history_tv, "field 'integralRedeemHistoryTv'", TextView.class);
    integralRedeemHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the activity so the activity no longer holds the
    // views after unbinding.
    target.titleBackImg = null;
    target.titleCenterText = null;
    target.titleRightIm = null;
    target.titleBgLl = null;
    target.myIntgralGive = null;
    target.myIntgralCount = null;
    target.recycle = null;
    target.srl = null;
    target.income = null;
    target.expend = null;
    target.myIntgralTime = null;
    target.integralRedeemTv = null;
    target.integralRedeemHistoryTv = null;

    // Listeners are removed through the stored views rather than the activity's fields, because
    // those fields were already nulled above.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    titleRightImView.setOnClickListener(null);
    titleRightImView = null;
    myIntgralGiveView.setOnClickListener(null);
    myIntgralGiveView = null;
    integralRedeemView.setOnClickListener(null);
    integralRedeemView = null;
    integralRedeemHistoryView.setOnClickListener(null);
    integralRedeemHistoryView = null;
  }
}
