/*
 * Binds GiveCoinSeleteActivity's view fields by id and sends clicks on the back image and the
 * confirm button to onViewClicked. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root. The two clickable views are kept in fields so
 * that unbind can remove their listeners after clearing the activity's view fields.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiveCoinSeleteActivity_ViewBinding implements Unbinder {
  private GiveCoinSeleteActivity target;

  /**
   * Back image view, kept only so unbind can remove its listener.
   */
  private View view7f0a09c9;

  /**
   * Confirm button view, kept only so unbind can remove its listener.
   */
  private View view7f0a0348;

  @UiThread
  public GiveCoinSeleteActivity_ViewBinding(GiveCoinSeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveCoinSeleteActivity_ViewBinding(final GiveCoinSeleteActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both as the typed field and as the click source; the
    // description text names the field and method in the error that ButterKnife raises when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    view7f0a09c9 = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.giveCoinUserhead = Utils.findRequiredViewAsType(source, R.id.give_coin_userhead, "field 'giveCoinUserhead'", CircleImageView.class);
    target.giveCoinUsername = Utils.findRequiredViewAsType(source, R.id.give_coin_username, "field 'giveCoinUsername'", TextView.class);
    target.giveCoinUserid = Utils.findRequiredViewAsType(source, R.id.give_coin_userid, "field 'giveCoinUserid'", TextView.class);
    target.giveCoinNumberBtn = Utils.findRequiredViewAsType(source, R.id.give_coin_number_btn, "field 'giveCoinNumberBtn'", RecyclerView.class);
    target.giveCoinRestBtn = Utils.findRequiredViewAsType(source, R.id.give_coin_rest_btn, "field 'giveCoinRestBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.give_coin_complete_btn, "field 'giveCoinCompleteBtn' and method 'onViewClicked'");
    target.giveCoinCompleteBtn = Utils.castView(view, R.id.give_coin_complete_btn, "field 'giveCoinCompleteBtn'", Button.class);
    view7f0a0348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveCoinSeleteActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.giveCoinUserhead = null;
    target.giveCoinUsername = null;
    target.giveCoinUserid = null;
    target.giveCoinNumberBtn = null;
    target.giveCoinRestBtn = null;
    target.giveCoinCompleteBtn = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view7f0a09c9.setOnClickListener(null);
    view7f0a09c9 = null;
    view7f0a0348.setOnClickListener(null);
    view7f0a0348 = null;
  }
}
