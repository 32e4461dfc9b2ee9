/*
 * Looks up nineteen views under a root view and stores each on the activity, cast to its declared
 * type. Seven of them get a debouncing listener that forwards the clicked view to the activity's
 * onViewClicked(View). Those seven views are also held here, so unbind can detach their listeners
 * after the activity's fields are nulled. The layout must be inflated before construction, and
 * unbind may run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that FindVideoDetailsActivity declares with @BindView and @OnClick; unbind clears them.
 */
public class FindVideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind sets it to null and treats a null
   * as already cleared.
   */
  private FindVideoDetailsActivity target;

  /**
   * Raw references to the seven clicked views, independent of the activity's fields.
   */
  private View ivBackView;
  private View ivFindUserView;
  private View buttonGzView;
  private View imgLikeView;
  private View imgPlView;
  private View imgShareView;
  private View llHasYouHuiView;

  public FindVideoDetailsActivity_ViewBinding(FindVideoDetailsActivity target) {
    // Searches the window's decor view; before setContentView the first lookup, sv_start, throws.
    this(target, target.getWindow().getDecorView());
  }

  public FindVideoDetailsActivity_ViewBinding(final FindVideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The three views bound first take no listener, so each is found and cast in one step.
    target.svStart = Utils.findRequiredViewAsType(source, R.id.sv_start, "field 'svStart'", SurfaceView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.playVideo_progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.roomView = Utils.findRequiredViewAsType(source, R.id.room_view, "field 'roomView'", RelativeLayout.class);
    // A lookup that fails throws, and the fields bound before it stay assigned on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Same forwarding as the other six listeners: the tapped view is passed straight to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps its name iv_find_user, while the stored listener view is ivFindUserView.
    view = Utils.findRequiredView(source, R.id.iv_find_user, "field 'iv_find_user' and method 'onViewClicked'");
    target.iv_find_user = Utils.castView(view, R.id.iv_find_user, "field 'iv_find_user'", ImageView.class);
    ivFindUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonGz, "field 'buttonGz' and method 'onViewClicked'");
    target.buttonGz = Utils.castView(view, R.id.buttonGz, "field 'buttonGz'", TextView.class);
    buttonGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLike, "field 'imgLike' and method 'onViewClicked'");
    // Cast to RoundedImageView, so the layout must use that view class at imgLike or castView
    // throws.
    target.imgLike = Utils.castView(view, R.id.imgLike, "field 'imgLike'", RoundedImageView.class);
    imgLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count texts beside the clickable icons are display-only and get no listener.
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgPl, "field 'imgPl' and method 'onViewClicked'");
    target.imgPl = Utils.castView(view, R.id.imgPl, "field 'imgPl'", RoundedImageView.class);
    imgPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPl = Utils.findRequiredViewAsType(source, R.id.tvPl, "field 'tvPl'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", RoundedImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Only llHasYouHui is clickable; llNotHasYouHui below is bound as a plain field.
    view = Utils.findRequiredView(source, R.id.llHasYouHui, "field 'llHasYouHui' and method 'onViewClicked'");
    target.llHasYouHui = Utils.castView(view, R.id.llHasYouHui, "field 'llHasYouHui'", LinearLayout.class);
    llHasYouHuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNotHasYouHui = Utils.findRequiredViewAsType(source, R.id.llNotHasYouHui, "field 'llNotHasYouHui'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
  }

  @Override
  public void unbind() {
    FindVideoDetailsActivity target = this.target;
    // A second call throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen activity fields in binding order; the views stay in the layout, and only
    // these references go.
    target.svStart = null;
    target.mProgressBar = null;
    target.roomView = null;
    target.ivBack = null;
    target.iv_find_user = null;
    target.tvContent = null;
    target.tvName = null;
    target.buttonGz = null;
    target.imgLike = null;
    target.tvLikeNum = null;
    target.imgPl = null;
    target.tvPl = null;
    target.tvShare = null;
    target.imgShare = null;
    target.tv_price = null;
    target.llHasYouHui = null;
    target.llNotHasYouHui = null;
    target.tvTime = null;
    target.tv_coupon = null;

    // Listeners come off through the stored views, since the activity's fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFindUserView.setOnClickListener(null);
    ivFindUserView = null;
    buttonGzView.setOnClickListener(null);
    buttonGzView = null;
    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
    imgPlView.setOnClickListener(null);
    imgPlView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    llHasYouHuiView.setOnClickListener(null);
    llHasYouHuiView = null;
  }
}
