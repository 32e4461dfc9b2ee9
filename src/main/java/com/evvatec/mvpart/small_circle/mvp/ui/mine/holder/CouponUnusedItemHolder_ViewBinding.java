/*
 * Ties each of the twelve view fields of CouponUnusedItemHolder to the view with the same id
 * inside source, and unbind drops them all. The constructor must finish before the holder's
 * setData runs, because setData dereferences these fields.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class CouponUnusedItemHolder_ViewBinding implements Unbinder {
    private CouponUnusedItemHolder target;

    public CouponUnusedItemHolder_ViewBinding(CouponUnusedItemHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when source lacks the id or holds a view of
        // another type. Lookups run in order, so the first mismatch stops the binding.
        target.item_coupon_unused_time_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_time_tv, "field 'item_coupon_unused_time_tv'", TextView.class);
        target.item_coupon_unused_money_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_money_tv, "field 'item_coupon_unused_money_tv'", TextView.class);
        target.item_coupon_unused_status_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_status_tv, "field 'item_coupon_unused_status_tv'", TextView.class);
        // The layout must use RelativeLayout here and LinearLayout for itemCouponInfo, or
        // subclasses of them, to satisfy the type checks.
        target.item_coupon_unused_bg_rl = Utils.findRequiredViewAsType(source, R.id.item_coupon_unused_bg_rl, "field 'item_coupon_unused_bg_rl'", RelativeLayout.class);
        target.item_coupon_expired_info = Utils.findRequiredViewAsType(source, R.id.item_coupon_expired_info, "field 'item_coupon_expired_info'", TextView.class);
        target.itemCouponInfo = Utils.findRequiredViewAsType(source, R.id.itemCouponInfo, "field 'itemCouponInfo'", LinearLayout.class);
        target.tv_use_example = Utils.findRequiredViewAsType(source, R.id.tv_use_example, "field 'tv_use_example'", TextView.class);
        target.tv_use_example_other = Utils.findRequiredViewAsType(source, R.id.tv_use_example_other, "field 'tv_use_example_other'", TextView.class);
        target.tv_use_desc = Utils.findRequiredViewAsType(source, R.id.tv_use_desc, "field 'tv_use_desc'", TextView.class);
        target.tv_use_desc_more = Utils.findRequiredViewAsType(source, R.id.tv_use_desc_more, "field 'tv_use_desc_more'", TextView.class);
        target.item_coupon_time = Utils.findRequiredViewAsType(source, R.id.item_coupon_time, "field 'item_coupon_time'", TextView.class);
        target.must_used = Utils.findRequiredViewAsType(source, R.id.must_used, "field 'must_used'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponUnusedItemHolder target = this.target;
        // A null target means unbind already ran. The field is cleared before the views, so a
        // repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the row's views be released even while the holder object is
        // still referenced.
        target.item_coupon_unused_time_tv = null;
        target.item_coupon_unused_money_tv = null;
        target.item_coupon_unused_status_tv = null;
        target.item_coupon_unused_bg_rl = null;
        target.item_coupon_expired_info = null;
        target.itemCouponInfo = null;
        target.tv_use_example = null;
        target.tv_use_example_other = null;
        target.tv_use_desc = null;
        target.tv_use_desc_more = null;
        target.item_coupon_time = null;
        target.must_used = null;
    }
}
