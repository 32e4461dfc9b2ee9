/*
 * Checks claiming an ad's coupons. Coupons are stored for ad 41, the claim screen is opened with
 * that adId, and after each claim the couponTaken records are searched through taken. One claim
 * closes the screen, and a second attempt on the same coupon is refused. Receive-all then adds
 * only the coupon not yet held. A guest is sent to log in, and a claim already on record is
 * refused without writing a new record.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.OrderTestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CollectCouponsTest extends OrderTestSupport {

    // CPN-2
    @Test
    public void anAdsCouponsAreClaimedOneOrAllAndOnlyOnce() {
        logIn(user("41"));
        // server.put returns the stored coupon with the id it was given. Keeping first and second
        // lets taken check each coupon separately.
        String first = server.put("coupon", json("{'adId': '41', 'money': '10', 'beginTime': '2024-01-01', 'endTime': '2099-12-31', 'remark': ''}"))
                .get("id").getAsString();
        String second = server.put("coupon", json("{'adId': '41', 'money': '20', 'beginTime': '2024-01-01', 'endTime': '2099-12-31', 'remark': ''}"))
                .get("id").getAsString();

        CollectCouponsActivity coupons = open(CollectCouponsActivity.class, new Intent().putExtra("adId", "41"));
        RecyclerView list = coupons.findViewById(R.id.collect_coupons_rv);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the first coupon. A successful claim shows 领取成功 and closes the screen, hence
        // the wait on isFinishing.
        row(list, 0).performClick();
        idleUntil(coupons::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(taken("41", first));

        CollectCouponsActivity again = open(CollectCouponsActivity.class, new Intent().putExtra("adId", "41"));
        RecyclerView shown = again.findViewById(R.id.collect_coupons_rv);
        idleUntil(() -> shown.getAdapter().getItemCount() == 2);
        // A fresh screen still lists both coupons, so a claimed coupon stays visible. Clicking the
        // one already held gives the repeat refusal.
        row(shown, 0).performClick();
        assertEquals("不能重复领取", ShadowToast.getTextOfLatestToast());
        again.findViewById(R.id.collect_coupons_receive_all_btn).performClick();
        idleUntil(again::isFinishing);
        assertTrue(taken("41", second));
        // Exactly two records for user 41 shows that receive-all skipped the coupon already held
        // instead of taking it twice.
        assertEquals(2, server.records("couponTaken").stream().filter(t -> t.get("userId").getAsString().equals("41")).count());
    }

    // CPN-2
    @Test
    public void aGuestIsSentToLogInAndARepeatedClaimIsRefused() {
        // An empty UserBean counts as not logged in, so a row click starts LoginActivity instead
        // of claiming.
        LoginUserInfoUtil.setLoginUserInfoBean(new UserBean());
        CollectCouponsActivity coupons = open(CollectCouponsActivity.class, new Intent().putExtra("adId", "2"));
        RecyclerView list = coupons.findViewById(R.id.collect_coupons_rv);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());

        // claimed meanwhile on another screen: the stand-in refuses a second claim
        logIn(user("42"));
        // The taken record is written straight into the server data after the list was loaded, and
        // the still-open list is clicked again. A count of 1 afterwards shows the refusal added no
        // record.
        server.put("couponTaken", json("{'userId': '42', 'couponId': '1'}"));
        row(list, 0).performClick();
        idleUntil(() -> "不能重复领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.records("couponTaken").stream().filter(t -> t.get("userId").getAsString().equals("42")).count());
    }

    /**
     * Returns true when any couponTaken record pairs this user with this coupon; record order and
     * duplicates make no difference.
     */
    private static boolean taken(String userId, String couponId) {
        return server.records("couponTaken").stream()
                .anyMatch(t -> t.get("userId").getAsString().equals(userId) && t.get("couponId").getAsString().equals(couponId));
    }
}
