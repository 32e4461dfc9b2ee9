/*
 * Attaches a RegisterGiftItemHolder to its layout: the constructor looks up eight views by id,
 * namely the check box, the rounded cover image, the specification LinearLayout and five text
 * views, and unbind nulls each of them. Lookups use Utils.findRequiredViewAsType, which throws
 * when an id is absent or the view has the wrong class, so the row layout must contain all eight.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class RegisterGiftItemHolder_ViewBinding implements Unbinder {
    private RegisterGiftItemHolder target;

    public RegisterGiftItemHolder_ViewBinding(RegisterGiftItemHolder target, View source) {
        this.target = target;

        target.item_register_gift_check = Utils.findRequiredViewAsType(source, R.id.item_register_gift_check, "field 'item_register_gift_check'", CheckBox.class);
        target.item_register_gift_iv = Utils.findRequiredViewAsType(source, R.id.item_register_gift_iv, "field 'item_register_gift_iv'", RoundAngleImageView.class);
        target.item_register_gift_name_tv = Utils.findRequiredViewAsType(source, R.id.item_register_gift_name_tv, "field 'item_register_gift_name_tv'", TextView.class);
        target.item_register_gift_specification_ll = Utils.findRequiredViewAsType(source, R.id.item_register_gift_specification_ll, "field 'item_register_gift_specification_ll'", LinearLayout.class);
        target.item_register_gift_specification_tv = Utils.findRequiredViewAsType(source, R.id.item_register_gift_specification_tv, "field 'item_register_gift_specification_tv'", TextView.class);
        target.item_register_gift_price_tv = Utils.findRequiredViewAsType(source, R.id.item_register_gift_price_tv, "field 'item_register_gift_price_tv'", TextView.class);
        // The VIP price field is bound to the item_classified_goods_vip_price_tv id, so the gift
        // row layout has to declare a view with that id.
        target.item_classified_goods_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_classified_goods_vip_price_tv, "field 'item_classified_goods_vip_price_tv'", TextView.class);
        target.item_register_gift_num_tv = Utils.findRequiredViewAsType(source, R.id.item_register_gift_num_tv, "field 'item_register_gift_num_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterGiftItemHolder target = this.target;
        // Copying target to a local, then clearing the field before nulling the views, makes a
        // repeated unbind call throw here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_register_gift_check = null;
        target.item_register_gift_iv = null;
        target.item_register_gift_name_tv = null;
        target.item_register_gift_specification_ll = null;
        target.item_register_gift_specification_tv = null;
        target.item_register_gift_price_tv = null;
        target.item_classified_goods_vip_price_tv = null;
        target.item_register_gift_num_tv = null;
    }
}
