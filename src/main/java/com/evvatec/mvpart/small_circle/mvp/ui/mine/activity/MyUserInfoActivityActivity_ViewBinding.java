/*
 * Binds a user profile screen: ten display views are looked up by id into
 * MyUserInfoActivityActivity's fields. Four more views (user_edit, buttonSx, hu_guanzhu and
 * title_back_img) also get a debouncing click listener that sends every click to the one
 * target.onViewClicked(View), which must branch on the view's id. The clickable views are kept in
 * this binding's own fields so unbind can remove their listeners after clearing the activity's
 * fields. All work happens in the constructor, and unbind is allowed once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyUserInfoActivityActivity_ViewBinding implements Unbinder {
  private MyUserInfoActivityActivity target;

  /**
   * Held here only so unbind can detach the listeners set in the constructor.
   */
  private View user_edit;
  private View buttonSx;
  private View hu_guanzhu;
  private View title_back_img;

  /**
   * Uses the decor view as the root, so the content view must already be set.
   */
  public MyUserInfoActivityActivity_ViewBinding(MyUserInfoActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public MyUserInfoActivityActivity_ViewBinding(final MyUserInfoActivityActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: first found as a plain View, then cast, so one lookup serves
    // both the field and the listener.
    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.imgAvater = Utils.findRequiredViewAsType(source, R.id.imgAvater, "field 'imgAvater'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tvGz, "field 'tvGz'", TextView.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tvFs, "field 'tvFs'", TextView.class);
    target.itemHeader = Utils.findRequiredViewAsType(source, R.id.itemHeader, "field 'itemHeader'", LinearLayout.class);
    // The description names both the field and the method, so an error message points at both
    // bindings if the id is missing.
    view = Utils.findRequiredView(source, R.id.user_edit, "field 'user_edit' and method 'onViewClicked'");
    // Cast is done separately because the raw View is still needed for the listener; a wrong class
    // throws IllegalStateException.
    target.user_edit = Utils.castView(view, R.id.user_edit, "field 'user_edit'", TextView.class);
    user_edit = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to doClick, so
    // onViewClicked is not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSx, "field 'buttonSx' and method 'onViewClicked'");
    target.buttonSx = Utils.castView(view, R.id.buttonSx, "field 'buttonSx'", TextView.class);
    buttonSx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast and listen pattern, here cast to ImageView.
    view = Utils.findRequiredView(source, R.id.hu_guanzhu, "field 'hu_guanzhu' and method 'onViewClicked'");
    target.hu_guanzhu = Utils.castView(view, R.id.hu_guanzhu, "field 'hu_guanzhu'", ImageView.class);
    hu_guanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field is bound for this id, only the click handler, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onViewClicked'");
    title_back_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: target is nulled first so a second call throws, then the activity fields, then
   * the listeners are removed.
   */
  @Override
  public void unbind() {
    MyUserInfoActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.imgAvater = null;
    target.user_name = null;
    target.tvSex = null;
    target.tvAdress = null;
    target.tvZan = null;
    target.tvGz = null;
    target.tvFs = null;
    target.itemHeader = null;
    // These three were both fields and click sources, so they are cleared here and again below
    // through the binding's own references.
    target.user_edit = null;
    target.buttonSx = null;
    target.hu_guanzhu = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    user_edit.setOnClickListener(null);
    user_edit = null;
    buttonSx.setOnClickListener(null);
    buttonSx = null;
    hu_guanzhu.setOnClickListener(null);
    hu_guanzhu = null;
    // title_back_img is cleared only here, since the activity has no field for it.
    title_back_img.setOnClickListener(null);
    title_back_img = null;
  }
}
