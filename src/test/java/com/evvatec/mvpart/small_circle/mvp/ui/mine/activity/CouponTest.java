/*
 * Seeds five taken coupons and checks that the coupon screen splits user 61's four into unused,
 * used and expired lists and leaves user 62's out. It also checks that tapping an unused coupon
 * opens the goods screen carrying that coupon. takenCoupon writes a coupon plus the user's
 * couponTaken link into the server records and returns the coupon id, which is later matched
 * against the id in the started intent. The three lists live inside fragments, so list searches
 * every fragment's view for them.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.FuliGoodsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;

import org.junit.Test;

public class CouponTest extends OrderTestSupport {

    // CPN-1
    @Test
    public void couponsAreSortedIntoUnusedUsedAndExpiredAndAnUnusedOneIsUsed() {
        logIn(user("61"));
        String unused = takenCoupon("61", "30", "2099-12-31", null);
        // Same far-future day but with a time part, so both end-time forms must count as unused.
        takenCoupon("61", "15", "2099-12-31 23:59:59", null);
        takenCoupon("61", "50", "2099-12-31", "1");
        // An end date already past, with no status, lands in the expired list rather than the
        // unused one.
        takenCoupon("61", "8", "2021-01-31", null);
        takenCoupon("62", "40", "2099-12-31", null);

        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.mine_fl).performClick();
        idle();
        main.findViewById(R.id.mine_coupon_rl).performClick();
        CouponActivity coupons = follow(main, CouponActivity.class);
        RecyclerView unusedList = list(coupons, R.id.coupon_unused_rv);
        RecyclerView usedList = list(coupons, R.id.coupon_used_rv);
        RecyclerView expiredList = list(coupons, R.id.coupon_expired_rv);
        // Expected counts: 2 unused (money 30 and 15), 1 used (50) and 1 expired (8).
        idleUntil(() -> unusedList.getAdapter().getItemCount() == 2 && usedList.getAdapter().getItemCount() == 1
                && expiredList.getAdapter().getItemCount() == 1);
        assertEquals("30", text(row(unusedList, 0), R.id.item_coupon_unused_money_tv));
        assertEquals("50", text(row(usedList, 0), R.id.item_coupon_used_money_tv));

        row(unusedList, 0).performClick();
        Intent use = shadowOf(coupons).getNextStartedActivity();
        assertEquals(FuliGoodsActivity.class.getName(), use.getComponent().getClassName());
        // The intent carries the tapped coupon as a serializable CouponBean, whose id must match
        // the first unused coupon.
        assertEquals(unused, ((CouponBean) use.getSerializableExtra("couponBean")).getId());
    }

    /** A coupon of the money and end date, taken by the user (status "1": used); returns its id. */
    static String takenCoupon(String userId, String money, String endTime, String status) {
        // The remark puts the money before 0元可用, so money 30 gives 满300元可用.
        String id = server.put("coupon", json("{'money': '" + money + "', 'beginTime': '2021-01-01', 'endTime': '" + endTime
                + "', 'remark': '满" + money + "0元可用'}")).get("id").getAsString();
        // When status is null the field is left out entirely, which the screen treats as unused.
        server.put("couponTaken", json("{'userId': '" + userId + "', 'couponId': '" + id + "'"
                + (status == null ? "" : ", 'status': '" + status + "'") + "}"));
        return id;
    }

    private static RecyclerView list(CouponActivity coupons, int id) {
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // Fragments without a view yet are skipped and the first view holding the id wins. The
            // AssertionError fires when no fragment has it.
            if (f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no list");
    }
}
