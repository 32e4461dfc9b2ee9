/*
 * Binds a SupplierActivity's fields to views looked up by id under a root view. It sends taps on
 * six of them (back, add info, shipment count, supplier, today and total profit) to the activity's
 * onViewClicked. These are the same six ids that the activity's @OnClick list names. Required
 * lookups throw if the layout lacks an id or holds a different view type. unbind undoes the whole
 * binding once, and any later call throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SupplierActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; any non-null value means the bindings are still live.
   */
  private SupplierActivity target;

  /**
   * The six ...ClickTarget fields hold the views that received listeners, so unbind can detach
   * them independently of the activity's fields.
   */
  private View titleBackImgClickTarget;

  private View llSupplierAddInfoClickTarget;

  private View llShipmentAccountClickTarget;

  private View llSupplierProfitClickTarget;

  private View llTodayProfitClickTarget;

  private View llTotalProfitClickTarget;

  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target) {
    // Uses the decor view, so the activity's content must be in place before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierActivity_ViewBinding(final SupplierActivity target, View source) {
    this.target = target;

    View view;
    // The found view is kept both as a typed field and as a listener target, which is why lookup
    // and cast are separate steps.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    titleBackImgClickTarget = view;
    // Taps go through a debouncing listener, so rapid double taps reach onViewClicked once; the
    // tapped view is passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.ivSupplierLogo = Utils.findRequiredViewAsType(source, R.id.iv_supplier_logo, "field 'ivSupplierLogo'", RoundedImageView.class);
    target.tvSupplierNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_supplier_no_info, "field 'tvSupplierNoInfo'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvSupplierAddress = Utils.findRequiredViewAsType(source, R.id.tv_supplier_address, "field 'tvSupplierAddress'", TextView.class);
    target.tvSupplierTel = Utils.findRequiredViewAsType(source, R.id.tv_supplier_tel, "field 'tvSupplierTel'", TextView.class);
    target.llSupplierIsInfo = Utils.findRequiredViewAsType(source, R.id.ll_supplier_is_info, "field 'llSupplierIsInfo'", LinearLayout.class);
    // Tapping the add-info row opens the supplier information page once a supplier is loaded.
    view = Utils.findRequiredView(source, R.id.ll_supplier_add_info, "field 'llSupplierAddInfo' and method 'onViewClicked'");
    target.llSupplierAddInfo = Utils.castView(view, R.id.ll_supplier_add_info, "field 'llSupplierAddInfo'", LinearLayout.class);
    llSupplierAddInfoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three counter texts are filled later by handleMessage codes 2, 3 and 1.
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Shipment_account, "field 'llShipmentAccount' and method 'onViewClicked'");
    target.llShipmentAccount = Utils.castView(view, R.id.ll_Shipment_account, "field 'llShipmentAccount'", LinearLayout.class);
    llShipmentAccountClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supplier_profit, "field 'llSupplierProfit' and method 'onViewClicked'");
    target.llSupplierProfit = Utils.castView(view, R.id.ll_supplier_profit, "field 'llSupplierProfit'", LinearLayout.class);
    llSupplierProfitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_profit, "field 'llTodayProfit' and method 'onViewClicked'");
    target.llTodayProfit = Utils.castView(view, R.id.ll_today_profit, "field 'llTodayProfit'", LinearLayout.class);
    llTodayProfitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_profit, "field 'llTotalProfit' and method 'onViewClicked'");
    target.llTotalProfit = Utils.castView(view, R.id.ll_total_profit, "field 'llTotalProfit'", LinearLayout.class);
    llTotalProfitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cover image is bound as a field only; it has no click route.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
  }

  /**
   * Call once, on the main thread; afterwards every bound field on the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplierActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit already-nulled click targets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleCenterText = null;
    target.ivSupplierLogo = null;
    target.tvSupplierNoInfo = null;
    target.tvSupplierName = null;
    target.tvSupplierAddress = null;
    target.tvSupplierTel = null;
    target.llSupplierIsInfo = null;
    target.llSupplierAddInfo = null;
    target.tvTodayMoney = null;
    target.tvTotalMoney = null;
    target.tvAccount = null;
    target.llShipmentAccount = null;
    target.llSupplierProfit = null;
    target.llTodayProfit = null;
    target.llTotalProfit = null;
    target.iv_cover = null;

    // The listeners hold the activity through the captured target, so they are removed before the
    // click target references are dropped.
    titleBackImgClickTarget.setOnClickListener(null);
    titleBackImgClickTarget = null;
    llSupplierAddInfoClickTarget.setOnClickListener(null);
    llSupplierAddInfoClickTarget = null;
    llShipmentAccountClickTarget.setOnClickListener(null);
    llShipmentAccountClickTarget = null;
    llSupplierProfitClickTarget.setOnClickListener(null);
    llSupplierProfitClickTarget = null;
    llTodayProfitClickTarget.setOnClickListener(null);
    llTodayProfitClickTarget = null;
    llTotalProfitClickTarget.setOnClickListener(null);
    llTotalProfitClickTarget = null;
  }
}
