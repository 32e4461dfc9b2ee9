/*
 * Binds a ShipmentAccountActivity's fields to the views found by resource id under a root view. It
 * also routes taps on five of those views to the activity's single onViewClicked handler. The
 * second constructor does all the work, and the one-argument constructor just supplies the
 * window's decor view as the root. Every lookup is required, so the layout must already be
 * inflated when a binding is built. unbind is the only way out: it drops the activity reference,
 * nulls each bound field and detaches each listener, and a second call fails.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipmentAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ShipmentAccountActivity target;

  /**
   * Each ...ClickTarget field keeps a view that got a listener, so unbind can detach it after the
   * activity's own field has been nulled.
   */
  private View titleBackImgClickTarget;

  private View llCategoryClickTarget;

  private View llSellTimeClickTarget;

  private View activityBgClickTarget;

  private View flSellDetailClickTarget;

  @UiThread
  public ShipmentAccountActivity_ViewBinding(ShipmentAccountActivity target) {
    // Searches the whole window, so this only works after the activity has set its content view;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipmentAccountActivity_ViewBinding(final ShipmentAccountActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split here because the same view also needs a listener;
    // findRequiredView throws if the id is absent, and the string only names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    // castView throws if the view at this id is not an ImageView, so a layout type change surfaces
    // here rather than later.
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgClickTarget = view;
    // The debouncing listener collapses rapid repeat taps into one call, and passes the tapped
    // view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step for views that only need a field,
    // with no listener.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClicked'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    llCategoryClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSellTime = Utils.findRequiredViewAsType(source, R.id.tv_sell_time, "field 'tvSellTime'", TextView.class);
    target.ivSellTime = Utils.findRequiredViewAsType(source, R.id.iv_sell_time, "field 'ivSellTime'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sell_time, "field 'llSellTime' and method 'onViewClicked'");
    target.llSellTime = Utils.castView(view, R.id.ll_sell_time, "field 'llSellTime'", LinearLayout.class);
    llSellTimeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvDedcriprion = Utils.findRequiredViewAsType(source, R.id.tv_dedcriprion, "field 'tvDedcriprion'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.recycleCategory = Utils.findRequiredViewAsType(source, R.id.recycle_category, "field 'recycleCategory'", RecyclerView.class);
    target.llCategoryContent = Utils.findRequiredViewAsType(source, R.id.ll_category_content, "field 'llCategoryContent'", LinearLayout.class);
    target.ll_shipment_time = Utils.findRequiredViewAsType(source, R.id.ll_shipment_time, "field 'll_shipment_time'", LinearLayout.class);
    target.fragment_search_material_srl = Utils.findRequiredViewAsType(source, R.id.fragment_search_material_srl, "field 'fragment_search_material_srl'", SmartRefreshLayout.class);
    // The background view is clickable too, so taps outside the content reach onViewClicked with
    // the activity_bg id.
    view = Utils.findRequiredView(source, R.id.activity_bg, "field 'activity_bg' and method 'onViewClicked'");
    target.activity_bg = Utils.castView(view, R.id.activity_bg, "field 'activity_bg'", LinearLayout.class);
    activityBgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the five click routes; all five share one handler and are told apart only by view
    // id.
    view = Utils.findRequiredView(source, R.id.fl_sell_detail, "field 'fl_sell_detail' and method 'onViewClicked'");
    target.fl_sell_detail = Utils.castView(view, R.id.fl_sell_detail, "field 'fl_sell_detail'", FrameLayout.class);
    flSellDetailClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, on the main thread, after which the activity's view fields are
   * null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShipmentAccountActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity even if a later
    // step fails.
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.tvCategory = null;
    target.ivCategory = null;
    target.llCategory = null;
    target.tvSellTime = null;
    target.ivSellTime = null;
    target.llSellTime = null;
    target.tvAccountNumber = null;
    target.tvDedcriprion = null;
    target.recycleView = null;
    target.recycleCategory = null;
    target.llCategoryContent = null;
    target.ll_shipment_time = null;
    target.fragment_search_material_srl = null;
    target.activity_bg = null;
    target.fl_sell_detail = null;

    // The anonymous listeners capture the activity, so removing them breaks the reference from the
    // views back to it.
    titleBackImgClickTarget.setOnClickListener(null);
    titleBackImgClickTarget = null;
    llCategoryClickTarget.setOnClickListener(null);
    llCategoryClickTarget = null;
    llSellTimeClickTarget.setOnClickListener(null);
    llSellTimeClickTarget = null;
    activityBgClickTarget.setOnClickListener(null);
    activityBgClickTarget = null;
    flSellDetailClickTarget.setOnClickListener(null);
    flSellDetailClickTarget = null;
  }
}
