/*
 * Binds the views of a FindUserInfoActivity screen into the activity's fields, wires four of them
 * to its onViewClicked handler, and later undoes all of it. The constructor finds each view under
 * a root view by resource id. A missing view, or a view of the wrong type, makes the lookup throw,
 * and the description string names the field involved. The four clickable views are also kept in
 * this object's own fields, so that unbind can detach their listeners after the activity's fields
 * are cleared. unbind is meant to run once, and a second call throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private FindUserInfoActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener; the next three view fields do the
   * same for the other clickable views.
   */
  private View view7f0a010a;

  private View view7f0a0108;

  private View view7f0a0a15;

  private View view7f0a0a14;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window; the
   * activity's content must already be set before this runs.
   */
  public FindUserInfoActivity_ViewBinding(FindUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is first found untyped so the same instance can be cast into the activity
   * field, stored here, and given a listener; its description mentions both the field and
   * onViewClicked so a failed lookup reports both uses.
   */
  public FindUserInfoActivity_ViewBinding(final FindUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.materialFindMi = Utils.findRequiredViewAsType(source, R.id.material_find_mi, "field 'materialFindMi'", MagicIndicator.class);
    target.materialFindVp = Utils.findRequiredViewAsType(source, R.id.material_find_vp, "field 'materialFindVp'", ViewPager.class);
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleCenterImg = Utils.findRequiredViewAsType(source, R.id.title_center_img, "field 'titleCenterImg'", ImageView.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightIm = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'titleRightIm'", ImageView.class);
    target.titleShoppingCartNumTv = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_num_tv, "field 'titleShoppingCartNumTv'", TextView.class);
    target.titleShoppingCartPointRl = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_point_rl, "field 'titleShoppingCartPointRl'", RelativeLayout.class);
    target.titleRight2Im = Utils.findRequiredViewAsType(source, R.id.title_right2_im, "field 'titleRight2Im'", ImageView.class);
    target.imgAvater = Utils.findRequiredViewAsType(source, R.id.imgAvater, "field 'imgAvater'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonSx, "field 'buttonSx' and method 'onViewClicked'");
    target.buttonSx = Utils.castView(view, R.id.buttonSx, "field 'buttonSx'", TextView.class);
    view7f0a010a = view;
    // The debouncing listener lets only the first of several taps that arrive together reach the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same onViewClicked, which has to tell them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonInfo, "field 'buttonInfo' and method 'onViewClicked'");
    target.buttonInfo = Utils.castView(view, R.id.buttonInfo, "field 'buttonInfo'", RoundedImageView.class);
    view7f0a0108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGz, "field 'tvGz' and method 'onViewClicked'");
    target.tvGz = Utils.castView(view, R.id.tvGz, "field 'tvGz'", TextView.class);
    view7f0a0a15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFs, "field 'tvFs' and method 'onViewClicked'");
    target.tvFs = Utils.castView(view, R.id.tvFs, "field 'tvFs'", TextView.class);
    view7f0a0a14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHeader = Utils.findRequiredViewAsType(source, R.id.itemHeader, "field 'itemHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target and then nulling it before any other work makes a second call fail at the
    // check instead of clearing fields twice.
    FindUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the views of its layout.
    target.materialFindMi = null;
    target.materialFindVp = null;
    target.titleBackImg = null;
    target.titleCenterImg = null;
    target.titleCenterText = null;
    target.titleLeftText = null;
    target.titleRightText = null;
    target.titleRightIm = null;
    target.titleShoppingCartNumTv = null;
    target.titleShoppingCartPointRl = null;
    target.titleRight2Im = null;
    target.imgAvater = null;
    target.tvName = null;
    target.buttonSx = null;
    target.buttonInfo = null;
    target.tvSex = null;
    target.tvAdress = null;
    target.tvZan = null;
    target.tvGz = null;
    target.tvFs = null;
    target.itemHeader = null;

    // The listeners are removed from the stored views because each anonymous listener holds a
    // reference to the activity.
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a0a15.setOnClickListener(null);
    view7f0a0a15 = null;
    view7f0a0a14.setOnClickListener(null);
    view7f0a0a14 = null;
  }
}
