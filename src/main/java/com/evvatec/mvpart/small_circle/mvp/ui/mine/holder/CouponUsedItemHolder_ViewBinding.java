/*
 * Looks up the two TextViews of CouponUsedItemHolder by id in the constructor and clears them in a
 * single permitted unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class CouponUsedItemHolder_ViewBinding implements Unbinder {
    private CouponUsedItemHolder target;

    public CouponUsedItemHolder_ViewBinding(CouponUsedItemHolder target, View source) {
        this.target = target;

        // Throws with the quoted field name if the id is absent or the view is not a TextView.
        target.item_coupon_used_time_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_time_tv, "field 'item_coupon_used_time_tv'", TextView.class);
        target.item_coupon_used_money_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_money_tv, "field 'item_coupon_used_money_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponUsedItemHolder target = this.target;
        // Guards against a second unbind; target is nulled first, so the guard trips on any repeat
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_coupon_used_time_tv = null;
        target.item_coupon_used_money_tv = null;
    }
}
