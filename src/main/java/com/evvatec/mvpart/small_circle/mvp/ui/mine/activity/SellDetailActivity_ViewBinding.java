/*
 * Binds the fields and click handlers of SellDetailActivity to views found in a source view, and
 * releases them on unbind. The back icon and the title text are each looked up, cast to their
 * field type and kept in a private field. Each also gets a debouncing click listener that forwards
 * the clicked view to onViewClicked. The list view is only assigned to its field. unbind nulls
 * target first, so a second call throws IllegalStateException. It then clears the activity fields
 * and removes both listeners through the kept views.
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

public class SellDetailActivity_ViewBinding implements Unbinder {
  private SellDetailActivity target;

  private View titleBackImgView;
  private View titleCenterTextView;

  public SellDetailActivity_ViewBinding(SellDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellDetailActivity_ViewBinding(final SellDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so repeated
    // taps on the back icon do not run onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_center_text, "field 'titleCenterText' and method 'onViewClicked'");
    target.titleCenterText = Utils.castView(view, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    titleCenterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SellDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.recycleView = null;

    // Listeners are removed through the kept view references, because the activity's own fields
    // were nulled just above.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    titleCenterTextView.setOnClickListener(null);
    titleCenterTextView = null;
  }
}
