/*
 * Claims the coupon attached to an image post as user "43" and checks that the claim is stored
 * once and is still shown when the page is opened again. It relies on OrderTestSupport for logIn,
 * open, text, json and the server. The coupon is created at runtime, and the post is the first
 * "material" record.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.OrderTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Unlike the other tests here, this class builds on OrderTestSupport, whose helpers it uses
 * throughout.
 */
public class ImageDetailsOrderTest extends OrderTestSupport {

    // CPN-2
    @Test
    public void aPostsCouponIsClaimedAfterItsCountdownAndThenShownAsTaken() {
        logIn(user("43"));
        String coupon = server.put("coupon", json("{'money': '15', 'beginTime': '2024-01-01', 'endTime': '2099-12-31', 'remark': ''}"))
                .get("id").getAsString();
        JsonObject post = server.records("material").get(0);
        ImageDetailsActivity details = open(ImageDetailsActivity.class, new Intent()
                .putExtra("id", post.get("id").getAsString()).putExtra("couponId", coupon));
        // the claim opens after a ten-second countdown
        idleUntil(() -> text(details, R.id.tvTime).endsWith("s"));
        // Once tvTime shows seconds, the ten-second countdown is running. Advancing the main
        // looper 11 seconds takes it one second past the end, so the claim row must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        View claim = details.findViewById(R.id.llHasYouHui);
        assertEquals(View.VISIBLE, claim.getVisibility());
        // The price text is the coupon's money "15" followed by "元".
        assertEquals("15元", text(details, R.id.tv_price));

        claim.performClick();
        idleUntil(() -> "已领取".equals(text(details, R.id.tv_coupon)));
        assertEquals("领取成功，可去个人中心优惠券查看", ShadowToast.getTextOfLatestToast());
        // Exactly one "couponTaken" record for this user and coupon, so one tap claims once.
        assertEquals(1, server.records("couponTaken").stream()
                .filter(t -> t.get("userId").getAsString().equals("43") && t.get("couponId").getAsString().equals(coupon)).count());

        // A fresh page for the same post and coupon must read the claimed state back from the
        // server.
        ImageDetailsActivity again = open(ImageDetailsActivity.class, new Intent()
                .putExtra("id", post.get("id").getAsString()).putExtra("couponId", coupon));
        idleUntil(() -> "已领取".equals(text(again, R.id.tv_coupon)));
    }
}
