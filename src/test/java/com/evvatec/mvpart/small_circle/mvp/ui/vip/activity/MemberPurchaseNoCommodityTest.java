/*
 * Checks the VIP purchase screen for a plan without goods. Opened with a price of 299, it shows
 * 299.00, and its coupon row opens CouponActivity. A returned coupon of 20 lowers the total to
 * 279.00. Confirming creates an unpaid vipOrder that carries the coupon and plan ids, then opens
 * payment with that order's sign. The coupon screen's answer is injected through receiveResult
 * rather than by running that screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.CouponActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** VIP-2: buying a VIP without goods, with a coupon, creates an unpaid order and goes to payment. */
public class MemberPurchaseNoCommodityTest extends StandInTest {

    // VIP-2
    @Test
    public void buyingWithoutGoodsTakesTheCouponAndGoesToPayment() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "53");
        user.addProperty("phone", "13800000053");
        logIn(user);
        // the extras MemberBenefitsActivity's "购买" passes for the year plan
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), MemberPurchaseNoCommodityActivity.class)
                .putExtra("price", "299").putExtra("type", "0").putExtra("vipTypeId", "1").putExtra("vipId", "13");
        // setup() has laid the screen out, so the price is already shown formatted to two
        // decimals.
        MemberPurchaseNoCommodityActivity purchase = Robolectric.buildActivity(MemberPurchaseNoCommodityActivity.class, open).setup().get();
        assertEquals("299.00", text(purchase, R.id.member_purchase_no_commodity_payment_tv));

        purchase.findViewById(R.id.member_purchase_no_commodity_coupon_ll).performClick();
        Intent pick = shadowOf(purchase).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), pick.getComponent().getClassName());
        // The coupon list is opened in type 2 mode, which this screen always asks for in this
        // flow.
        assertEquals("2", pick.getStringExtra("type"));
        CouponBean coupon = new Gson().fromJson("{\"id\":\"7\",\"money\":\"20\"}", CouponBean.class);
        // The coupon comes back with result code 1874 and a CouponBean under couponBean. The
        // screen shows it as -￥20 and takes 20 off the total: 299 − 20 = 279.00.
        shadowOf(purchase).receiveResult(pick, 1874, new Intent().putExtra("couponBean", coupon));
        assertEquals("-￥20", text(purchase, R.id.member_purchase_no_commodity_coupon_tv));
        assertEquals("279.00", text(purchase, R.id.member_purchase_no_commodity_payment_tv));

        purchase.findViewById(R.id.no_commodity_confirm_purchase_rl).performClick();
        Intent[] pay = new Intent[1];
        // Payment starts only after the order request completes, so the test polls. The array
        // keeps the Intent because getNextStartedActivity removes what it returns.
        idleUntil(() -> (pay[0] = shadowOf(purchase).getNextStartedActivity()) != null);
        JsonObject order = server.records("vipOrder").get(0);
        assertEquals(OrderPaymentActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals("2", pay[0].getStringExtra("type"));
        assertEquals(order.get("sign").getAsString(), pay[0].getStringExtra("sign"));
        // couponId 7 comes from the returned coupon and vipId 13 from the opening extras; status 0
        // leaves the order unpaid until payment.
        assertEquals("7", order.get("couponId").getAsString());
        assertEquals("13", order.get("vipId").getAsString());
        assertEquals("0", order.get("status").getAsString());
    }

    private static String text(android.app.Activity activity, int id) {
        // The cast is unchecked, so the id must name a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
