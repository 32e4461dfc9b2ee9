/*
 * Binds ImageDetailsActivity's views from a root view into the activity's fields and sends seven
 * clickable views to the activity's single onViewClicked handler. The constructor looks up each id
 * and casts it to the field's type. It also keeps the clickable views in the view7f0a fields so
 * that unbind can later detach their listeners. unbind nulls every bound field and clears those
 * listeners. It is meant to run once, after the constructor has finished, and a second call
 * throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ImageDetailsActivity target;

  /**
   * Holds the back-arrow view so that unbind can remove the click listener set on it. Each of the
   * seven view fields below does the same for one clickable view.
   */
  private View view7f0a09c9;

  private View view7f0a09d2;

  private View view7f0a03ac;

  private View view7f0a03f6;

  private View view7f0a057f;

  private View view7f0a0883;

  private View view7f0a0a36;

  public ImageDetailsActivity_ViewBinding(ImageDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImageDetailsActivity_ViewBinding(final ImageDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent, and the description
    // string names both the field and the method in that error. The layout and the fields must
    // therefore stay in step.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    // castView throws at bind time if the found view is not an ImageView, instead of failing later
    // at the first use of the field.
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    view7f0a09c9 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap reaches onViewClicked once. Every handler here passes on the clicked view, so the
    // activity tells the seven views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handling is found and cast in one step. No extra reference is kept for
    // it, because unbind only needs to null the activity field.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_im, "field 'titleRightIm' and method 'onViewClicked'");
    target.titleRightIm = Utils.castView(view, R.id.title_right_im, "field 'titleRightIm'", ImageView.class);
    view7f0a09d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.titleCenterImg = Utils.findRequiredViewAsType(source, R.id.title_center_img, "field 'titleCenterImg'", ImageView.class);
    target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleShoppingCartNumTv = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_num_tv, "field 'titleShoppingCartNumTv'", TextView.class);
    target.titleShoppingCartPointRl = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_point_rl, "field 'titleShoppingCartPointRl'", RelativeLayout.class);
    target.titleRight2Im = Utils.findRequiredViewAsType(source, R.id.title_right2_im, "field 'titleRight2Im'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageAvater, "field 'imageAvater' and method 'onViewClicked'");
    target.imageAvater = Utils.castView(view, R.id.imageAvater, "field 'imageAvater'", CircleImageView.class);
    view7f0a03ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tvCommentTitle, "field 'tvCommentTitle'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.itemComment = Utils.findRequiredViewAsType(source, R.id.itemComment, "field 'itemComment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.itemCollect, "field 'itemCollect' and method 'onViewClicked'");
    target.itemCollect = Utils.castView(view, R.id.itemCollect, "field 'itemCollect'", ImageView.class);
    view7f0a03f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHasYouHui, "field 'llHasYouHui' and method 'onViewClicked'");
    target.llHasYouHui = Utils.castView(view, R.id.llHasYouHui, "field 'llHasYouHui'", LinearLayout.class);
    view7f0a057f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNotHasYouHui = Utils.findRequiredViewAsType(source, R.id.llNotHasYouHui, "field 'llNotHasYouHui'", LinearLayout.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.edComment, "field 'edComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'onViewClicked'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", TextView.class);
    view7f0a0883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.recycle_view_image = Utils.findRequiredViewAsType(source, R.id.recycle_view_image, "field 'recycle_view_image'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'onViewClicked'");
    target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    view7f0a0a36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound last. If any lookup above fails, the constructor throws, so the
    // earlier fields stay set but no unbinder object is returned.
    target.my_purse_srl = Utils.findRequiredViewAsType(source, R.id.my_purse_srl, "field 'my_purse_srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ImageDetailsActivity target = this.target;
    // This guard makes unbind single-use. The first call clears target, so any later call throws
    // instead of writing through a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any code that touches these
    // fields after unbind will find null.
    target.titleBackImg = null;
    target.titleCenterText = null;
    target.titleRightIm = null;
    target.recycleView = null;
    target.titleCenterImg = null;
    target.titleLeftText = null;
    target.titleRightText = null;
    target.titleShoppingCartNumTv = null;
    target.titleShoppingCartPointRl = null;
    target.titleRight2Im = null;
    target.imageAvater = null;
    target.tvPublisher = null;
    target.tvCreateTime = null;
    target.tvContent = null;
    target.tvCommentTitle = null;
    target.tvCommentNum = null;
    target.itemComment = null;
    target.itemCollect = null;
    target.tvTime = null;
    target.llHasYouHui = null;
    target.llNotHasYouHui = null;
    target.edComment = null;
    target.sendButton = null;
    target.tv_price = null;
    target.tv_coupon = null;
    target.recycle_view_image = null;
    target.tv_guanzhu = null;
    target.my_purse_srl = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable. These views are held in their own fields, so the order
    // relative to the field clearing above does not matter.
    view7f0a09c9.setOnClickListener(null);
    view7f0a09c9 = null;
    view7f0a09d2.setOnClickListener(null);
    view7f0a09d2 = null;
    view7f0a03ac.setOnClickListener(null);
    view7f0a03ac = null;
    view7f0a03f6.setOnClickListener(null);
    view7f0a03f6 = null;
    view7f0a057f.setOnClickListener(null);
    view7f0a057f = null;
    view7f0a0883.setOnClickListener(null);
    view7f0a0883 = null;
    view7f0a0a36.setOnClickListener(null);
    view7f0a0a36 = null;
  }
}
