/*
 * Looks up each view that MyCoinActivity uses and stores it in the activity's fields, and sends
 * clicks on five of them to MyCoinActivity.onViewClicked. All lookups happen once, in the
 * constructor, against the decor view or a root that is passed in. A missing id or a wrong view
 * type fails right there. The five clickable views are also kept in fields of this object, so
 * unbind can detach their listeners after clearing the activity's fields. unbind may run only
 * once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyCoinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already released.
   */
  private MyCoinActivity target;

  /**
   * The clickable views are held apart from the activity's fields, so unbind can still reach them
   * after those fields are nulled.
   */
  private View titleBackImgView;

  private View myCoinSelfDetailedView;

  private View myCoinGiveDetailedView;

  private View myCoinTogiveView;

  private View titleRightTextView;

  public MyCoinActivity_ViewBinding(MyCoinActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyCoinActivity_ViewBinding(final MyCoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying the description text if the id is
    // absent; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled the first one, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.myCoinSelf = Utils.findRequiredViewAsType(source, R.id.my_coin_self, "field 'myCoinSelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_coin_self_detailed, "field 'myCoinSelfDetailed' and method 'onViewClicked'");
    target.myCoinSelfDetailed = Utils.castView(view, R.id.my_coin_self_detailed, "field 'myCoinSelfDetailed'", TextView.class);
    myCoinSelfDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myCoinGive = Utils.findRequiredViewAsType(source, R.id.my_coin_give, "field 'myCoinGive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_coin_give_detailed, "field 'myCoinGiveDetailed' and method 'onViewClicked'");
    target.myCoinGiveDetailed = Utils.castView(view, R.id.my_coin_give_detailed, "field 'myCoinGiveDetailed'", TextView.class);
    myCoinGiveDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coin_to_give, "field 'myCoinTogive' and method 'onViewClicked'");
    target.myCoinTogive = Utils.castView(view, R.id.my_coin_to_give, "field 'myCoinTogive'", TextView.class);
    myCoinTogiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    titleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCoinActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.titleBackImg = null;
    target.titleCenterText = null;
    target.myCoinSelf = null;
    target.myCoinSelfDetailed = null;
    target.myCoinGive = null;
    target.myCoinGiveDetailed = null;
    target.myCoinTogive = null;
    target.titleRightText = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    myCoinSelfDetailedView.setOnClickListener(null);
    myCoinSelfDetailedView = null;
    myCoinGiveDetailedView.setOnClickListener(null);
    myCoinGiveDetailedView = null;
    myCoinTogiveView.setOnClickListener(null);
    myCoinTogiveView = null;
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
  }
}
