/*
 * Assigns the six view fields of a VIPItemHolder from views found under the card's root, and nulls
 * them on unbind. Each lookup is required and typed, so a missing ID or a wrong view class fails
 * in the constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class VIPItemHolder_ViewBinding implements Unbinder {
  private VIPItemHolder target;

  public VIPItemHolder_ViewBinding(VIPItemHolder target, View source) {
    this.target = target;

    target.item_vip_name_tv = Utils.findRequiredViewAsType(source, R.id.item_vip_name_tv, "field 'item_vip_name_tv'", TextView.class);
    target.item_vip_tips_tv = Utils.findRequiredViewAsType(source, R.id.item_vip_tips_tv, "field 'item_vip_tips_tv'", TextView.class);
    target.item_vip_benefits_tv = Utils.findRequiredViewAsType(source, R.id.item_vip_benefits_tv, "field 'item_vip_benefits_tv'", TextView.class);
    target.item_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_vip_price_tv, "field 'item_vip_price_tv'", TextView.class);
    // The buy control is looked up as Button, so the layout must use a Button or a subclass for
    // this ID.
    target.item_vip_buy_btn = Utils.findRequiredViewAsType(source, R.id.item_vip_buy_btn, "field 'item_vip_buy_btn'", Button.class);
    target.iv_vip_image = Utils.findRequiredViewAsType(source, R.id.iv_vip_image, "field 'iv_vip_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    VIPItemHolder target = this.target;
    // A cleared target means unbind already ran. Throwing here keeps the fields from being nulled
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_vip_name_tv = null;
    target.item_vip_tips_tv = null;
    target.item_vip_benefits_tv = null;
    target.item_vip_price_tv = null;
    target.item_vip_buy_btn = null;
    target.iv_vip_image = null;
  }
}
