/*
 * Binds fifteen view fields of ServiceDetailsActivity to views under a layout root and nulls the
 * same fields on unbind, as ButterKnife's Unbinder. The bound views include a MagicIndicator tab
 * strip and a ViewPager. The field lists in the constructor and in unbind must match: a field
 * added to only one is either never bound or keeps its view after unbind. unbind may run only
 * once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceDetailsActivity_ViewBinding implements Unbinder {
  private ServiceDetailsActivity target;

  @UiThread
  public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
    // With the decor view as root, the lookups cover the whole window, so this constructor needs
    // the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target, View source) {
    // The target is stored before any lookup, but a failed lookup throws out of the constructor,
    // so no Unbinder is returned then.
    this.target = target;

    // Lookups run in order and stop at the first failure. Each throws if its id is missing or its
    // view is not the given class, naming the field in the message.
    target.service_details_title_ll = Utils.findRequiredViewAsType(source, R.id.service_details_title_ll, "field 'service_details_title_ll'", LinearLayout.class);
    target.service_details_title_back_img = Utils.findRequiredViewAsType(source, R.id.service_details_title_back_img, "field 'service_details_title_back_img'", ImageView.class);
    // The view under this id must be a MagicIndicator or a subclass for the cast to succeed.
    target.service_details_mi = Utils.findRequiredViewAsType(source, R.id.service_details_mi, "field 'service_details_mi'", MagicIndicator.class);
    target.service_details_vp = Utils.findRequiredViewAsType(source, R.id.service_details_vp, "field 'service_details_vp'", ViewPager.class);
    target.service_details_add_shoppingcart_rl = Utils.findRequiredViewAsType(source, R.id.service_details_add_shoppingcart_rl, "field 'service_details_add_shoppingcart_rl'", RelativeLayout.class);
    target.service_details_buy_rl = Utils.findRequiredViewAsType(source, R.id.service_details_buy_rl, "field 'service_details_buy_rl'", RelativeLayout.class);
    target.service_details_shopping_cart_num_tv = Utils.findRequiredViewAsType(source, R.id.service_details_shopping_cart_num_tv, "field 'service_details_shopping_cart_num_tv'", TextView.class);
    target.service_details_shopping_cart_tv = Utils.findRequiredViewAsType(source, R.id.service_details_shopping_cart_tv, "field 'service_details_shopping_cart_tv'", TextView.class);
    target.service_details_center_tv = Utils.findRequiredViewAsType(source, R.id.service_details_center_tv, "field 'service_details_center_tv'", TextView.class);
    target.service_details_title_rl = Utils.findRequiredViewAsType(source, R.id.service_details_title_rl, "field 'service_details_title_rl'", RelativeLayout.class);
    target.service_details_back_iv = Utils.findRequiredViewAsType(source, R.id.service_details_back_iv, "field 'service_details_back_iv'", ImageView.class);
    target.service_details_share_iv = Utils.findRequiredViewAsType(source, R.id.service_details_share_iv, "field 'service_details_share_iv'", ImageView.class);
    target.service_details_title_right_im = Utils.findRequiredViewAsType(source, R.id.service_details_title_right_im, "field 'service_details_title_right_im'", ImageView.class);
    target.service_details_collect_iv = Utils.findRequiredViewAsType(source, R.id.service_details_collect_iv, "field 'service_details_collect_iv'", ImageView.class);
    target.service_details_title_right2_im = Utils.findRequiredViewAsType(source, R.id.service_details_title_right2_im, "field 'service_details_title_right2_im'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null.
    ServiceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail the check above.
    this.target = null;

    // Clears the same fifteen fields, in the same order they were bound.
    target.service_details_title_ll = null;
    target.service_details_title_back_img = null;
    target.service_details_mi = null;
    target.service_details_vp = null;
    target.service_details_add_shoppingcart_rl = null;
    target.service_details_buy_rl = null;
    target.service_details_shopping_cart_num_tv = null;
    target.service_details_shopping_cart_tv = null;
    target.service_details_center_tv = null;
    target.service_details_title_rl = null;
    target.service_details_back_iv = null;
    target.service_details_share_iv = null;
    target.service_details_title_right_im = null;
    target.service_details_collect_iv = null;
    target.service_details_title_right2_im = null;
  }
}
