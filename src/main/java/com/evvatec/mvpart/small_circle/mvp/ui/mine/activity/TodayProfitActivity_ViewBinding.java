/*
 * Binds TodayProfitActivity's back image, title text, list and the two today-figure text views by
 * id, and sends clicks on both title views to onViewClicked. The two-argument constructor does the
 * lookups under source, and the one-argument form uses the window's decor view. unbind nulls those
 * fields and detaches both listeners, and it throws if it is called a second time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class TodayProfitActivity_ViewBinding implements Unbinder {
  private TodayProfitActivity target;

  private View titleBackImgView;

  /**
   * Kept so that unbind can detach this view's click listener after it has nulled the activity's
   * field.
   */
  private View titleCenterTextView;

  public TodayProfitActivity_ViewBinding(TodayProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TodayProfitActivity_ViewBinding(final TodayProfitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is found as a plain View so it can take a click listener, and it is then cast
    // to a TextView. A wrong type throws, and the error uses this field description.
    view = Utils.findRequiredView(source, R.id.title_center_text, "field 'titleCenterText' and method 'onViewClicked'");
    target.titleCenterText = Utils.castView(view, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    titleCenterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and it fails the same way
    // when the view is missing or has the wrong type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_supplier_today_count = Utils.findRequiredViewAsType(source, R.id.tv_supplier_today_count, "field 'tv_supplier_today_count'", TextView.class);
    target.tv_supplier_today_profit = Utils.findRequiredViewAsType(source, R.id.tv_supplier_today_profit, "field 'tv_supplier_today_profit'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call to unbind fails at the null check above.
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.recycleView = null;
    target.tv_supplier_today_count = null;
    target.tv_supplier_today_profit = null;

    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    // Detaching the listeners removes the anonymous classes that hold target, so the views stop
    // keeping the activity reachable.
    titleCenterTextView.setOnClickListener(null);
    titleCenterTextView = null;
  }
}
