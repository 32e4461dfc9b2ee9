/*
 * Drives checkout for a logged-in user who holds two coupons. The confirm screen first applies the
 * larger discount by itself. The test then opens the coupon picker twice, once choosing no coupon
 * and once the first row, and reads the discount and total after each return. It finally switches
 * to platform delivery, submits, and checks the stored order and that the chosen coupon is marked
 * used. The field asked carries the picker's starting intent from pickCoupon to returnResult, so
 * each pickCoupon call must come before its returnResult.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.CheckoutTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class CouponNewTest extends CheckoutTestSupport {

    // ORDER-3
    @Test
    public void checkoutTakesTheBestCouponAndTheUserCanPickAnotherOrNone() {
        logInUser("55", "");
        server.put("shippingAddress", json("{'id': '65', 'userId': '55', 'consignee': '钱七', 'phone': '13800000055', 'city': '北京市-北京市-东城区',"
                + " 'site': '东单3号', 'longitude': '116.42', 'latitude': '39.91', 'status': '0'}"));
        server.put("couponTaken", json("{'userId': '55', 'couponId': '1'}"));
        server.put("couponTaken", json("{'userId': '55', 'couponId': '2'}"));
        server.put("shoppingCart", json("{'id': '76', 'userId': '55', 'type': '0', 'name': '补水面膜', 'price': '30', 'number': '1'}"));
        ConfirmOrderActivity confirm = checkoutCart(1);
        // With a 30 item, the automatic pick of the -20 coupon leaves 10.00. Choosing none below
        // restores 30.00, and the first row is the -10 coupon, giving 20.00.
        waitForText(confirm, R.id.confirm_order_coupon_tv, "-￥20");
        assertEquals("10.00", text(confirm, R.id.confirm_order_total_price_tv));

        CouponNewActivity coupons = pickCoupon(confirm);
        coupons.findViewById(R.id.coupon_unused_ok_tv).performClick();
        returnResult(confirm, asked, coupons);
        assertEquals("", text(confirm, R.id.confirm_order_coupon_tv));
        assertEquals("30.00", text(confirm, R.id.confirm_order_total_price_tv));

        coupons = pickCoupon(confirm);
        RecyclerView list = coupons.findViewById(R.id.recycle_view);
        row(list, 0).performClick();
        returnResult(confirm, asked, coupons);
        assertEquals("-￥10", text(confirm, R.id.confirm_order_coupon_tv));
        assertEquals("20.00", text(confirm, R.id.confirm_order_total_price_tv));

        deliverBy(confirm, R.id.delivery_method_platform_delivery_rb);
        // Platform delivery raises the total from 20.00 to 30.00 while the coupon stays at 10, so
        // the stored order shows couponMoney 10 and realityMoney 30.
        waitForText(confirm, R.id.confirm_order_total_price_tv, "30.00");
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        // peek leaves the intent queued, so started can still read it on the next line.
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        String orderId = started(confirm, OrderPaymentActivity.class).getStringExtra("orderId");
        JsonObject order = server.records("order").stream().filter(o -> o.get("id").getAsString().equals(orderId)).findFirst().get();
        assertEquals("10", order.get("couponMoney").getAsString());
        assertEquals("30", order.get("realityMoney").getAsString());
        // Status "1" on the couponTaken link for coupon 1 marks it used, which shows that row 0
        // was coupon 1.
        assertEquals("1", server.records("couponTaken").stream().filter(t -> t.get("userId").getAsString().equals("55")
                && t.get("couponId").getAsString().equals("1")).findFirst().get().get("status").getAsString());
    }

    /**
     * Written by each pickCoupon call and read by the following returnResult.
     */
    private Intent asked;

    /** Opens the coupon list from checkout's coupon row and waits for the user's two coupons. */
    private CouponNewActivity pickCoupon(ConfirmOrderActivity confirm) {
        confirm.findViewById(R.id.confirm_order_coupon_rl).performClick();
        asked = started(confirm, CouponNewActivity.class);
        CouponNewActivity coupons = open(CouponNewActivity.class, asked);
        RecyclerView list = coupons.findViewById(R.id.recycle_view);
        // Waits until both coupons are bound, so a row click reaches a real item.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        return coupons;
    }
}
