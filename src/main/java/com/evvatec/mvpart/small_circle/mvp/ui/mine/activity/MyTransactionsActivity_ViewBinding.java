/*
 * ButterKnife binding for MyTransactionsActivity. The constructor finds each annotated view under
 * the source view, casts it and writes it into the activity's field, and wires the right title
 * text to onViewClicked. unbind reverses this by nulling those fields and removing that click
 * listener. It may run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTransactionsActivity_ViewBinding implements Unbinder {
  private MyTransactionsActivity target;

  /**
   * Holds the right title text view so unbind can remove the click listener it set.
   */
  private View view2131364309;

  @UiThread
  public MyTransactionsActivity_ViewBinding(MyTransactionsActivity target) {
    // With no source view given, the lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTransactionsActivity_ViewBinding(final MyTransactionsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    // Looked up untyped first because the same view serves both as the field value and as the
    // click source. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    view2131364309 = view;
    // DebouncingOnClickListener filters rapid repeated taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.myPurseDateTv = Utils.findRequiredViewAsType(source, R.id.my_purse_date_tv, "field 'myPurseDateTv'", TextView.class);
    target.myPurseExpendTv = Utils.findRequiredViewAsType(source, R.id.my_purse_expend_tv, "field 'myPurseExpendTv'", TextView.class);
    target.myPurseIncomeTv = Utils.findRequiredViewAsType(source, R.id.my_purse_income_tv, "field 'myPurseIncomeTv'", TextView.class);
    target.myPurseRv = Utils.findRequiredViewAsType(source, R.id.my_purse_rv, "field 'myPurseRv'", RecyclerView.class);
    target.myPurseSrl = Utils.findRequiredViewAsType(source, R.id.my_purse_srl, "field 'myPurseSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTransactionsActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.myPurseDateTv = null;
    target.myPurseExpendTv = null;
    target.myPurseIncomeTv = null;
    target.myPurseRv = null;
    target.myPurseSrl = null;

    view2131364309.setOnClickListener(null);
    view2131364309 = null;
  }
}
