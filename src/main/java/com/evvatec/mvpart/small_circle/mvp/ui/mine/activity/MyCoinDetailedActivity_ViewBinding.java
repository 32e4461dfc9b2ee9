/*
 * Looks up the views that MyCoinDetailedActivity uses, assigns them to its fields, and wires
 * clicks on the back image and the right icon. Lookup happens once, in the constructor, against
 * the decor view or a root that is passed in. It fails at once on a missing id or a wrong view
 * type. unbind nulls the activity's fields and detaches both listeners, and it may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCoinDetailedActivity_ViewBinding implements Unbinder {
  private MyCoinDetailedActivity target;

  private View titleBackImgView;

  private View titleRightImView;

  public MyCoinDetailedActivity_ViewBinding(MyCoinDetailedActivity target) {
    // The decor view is used as the root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyCoinDetailedActivity_ViewBinding(final MyCoinDetailedActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handling are looked up and cast in one call, which throws if the id is
    // missing or the type does not match.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.expend = Utils.findRequiredViewAsType(source, R.id.expend, "field 'expend'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right icon is bound to both onViewClicked overloads, so its single listener calls both,
    // the no-argument one first.
    view = Utils.findRequiredView(source, R.id.title_right_im, "field 'titleRightIm', method 'onViewClicked', and method 'onViewClicked'");
    target.titleRightIm = Utils.castView(view, R.id.title_right_im, "field 'titleRightIm'", ImageView.class);
    titleRightImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCoinDetailedActivity target = this.target;
    // A second call throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenterText = null;
    target.time = null;
    target.income = null;
    target.expend = null;
    target.recycle = null;
    target.titleBackImg = null;
    target.titleRightIm = null;
    target.srl = null;

    // Only the two clickable views have listeners to remove; the other views were never given one.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    titleRightImView.setOnClickListener(null);
    titleRightImView = null;
  }
}
