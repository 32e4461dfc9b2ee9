/*
 * Binds the two TextViews of CouponExpiredItemHolder by id when constructed and clears them in
 * unbind, which can succeed only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class CouponExpiredItemHolder_ViewBinding implements Unbinder {
    private CouponExpiredItemHolder target;

    public CouponExpiredItemHolder_ViewBinding(CouponExpiredItemHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes this lookup throw with the quoted field
        // name in the message.
        target.item_coupon_expired_time_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_expired_time_tv, "field 'item_coupon_expired_time_tv'", TextView.class);
        target.item_coupon_expired_money_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_expired_money_tv, "field 'item_coupon_expired_money_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponExpiredItemHolder target = this.target;
        // target is cleared before the fields, so any later unbind call lands on this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_coupon_expired_time_tv = null;
        target.item_coupon_expired_money_tv = null;
    }
}
