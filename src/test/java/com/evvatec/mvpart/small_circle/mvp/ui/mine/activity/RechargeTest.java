/*
 * Checks the wallet top-up screen against the test server. One test confirms a top-up with each
 * payment option while neither payment app can finish. It expects two unpaid orders, an unchanged
 * balance and the screen still open. The other test expects an empty or zero amount to be refused
 * before any order is sent.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.WalletTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class RechargeTest extends WalletTestSupport {

    // WAL-3
    @Test
    public void topUpOrdersStayUnpaidWhenNeitherPayAppCompletes() {
        logIn(json("{'id': '31', 'phone': '13900000031', 'password': 'pw', 'blance': '20'}"));
        MyPurseActivity purse = open(MyPurseActivity.class);
        tap(purse, R.id.my_purse_recharge_tv);
        RechargeActivity recharge = open(RechargeActivity.class, started(purse, RechargeActivity.class));
        WebView explanation = recharge.findViewById(R.id.recharge_explain_web);
        // The explanation HTML reaches the WebView after the screen opens, so the test idles until
        // the WebView has been given data before reading it.
        idleUntil(() -> shadowOf(explanation).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(explanation).getLastLoadDataWithBaseURL().data.contains("<p>充值金额计入钱包余额，可用于订单支付</p>"));

        // WeChat Pay is checked at first; the WeChat app is not installed.
        type(recharge, R.id.recharge_money_et, "50");
        tap(recharge, R.id.recharge_confirm_btn);
        idleUntil(() -> "请安装微信完成支付".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = server.records("topUpOrder");
        assertEquals("50", orders.get(0).get("money").getAsString());
        // WeChat Pay is recorded as payType "1", while the Alipay order below is recorded as "0".
        assertEquals("1", orders.get(0).get("payType").getAsString());

        // The Alipay SDK can't reach its service here.
        tap(recharge, R.id.recharge_alipay_rb);
        type(recharge, R.id.recharge_money_et, "80");
        tap(recharge, R.id.recharge_confirm_btn);
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("80", orders.get(1).get("money").getAsString());
        assertEquals("0", orders.get(1).get("payType").getAsString());
        for (JsonObject order : orders) {
            assertEquals("0", order.get("status").getAsString());
        }
        // Unpaid orders must leave the balance alone, so it is still the 20 given at login.
        assertEquals("20", user("31").get("blance").getAsString());
        assertFalse(recharge.isFinishing());
    }

    // WAL-3
    @Test
    public void topUpAsksForAnAmountAboveZero() {
        logIn(json("{'id': '32', 'phone': '13900000032', 'password': 'pw'}"));
        RechargeActivity recharge = open(RechargeActivity.class);
        tap(recharge, R.id.recharge_confirm_btn);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next assertion prove that "0" raises the prompt itself,
        // rather than matching the toast left over from the empty amount.
        ShadowToast.reset();
        type(recharge, R.id.recharge_money_et, "0");
        tap(recharge, R.id.recharge_confirm_btn);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // Idling first lets any request the taps might have started reach the server, so a count
        // of zero means no order was sent for this user.
        idle();
        assertEquals(0, server.records("topUpOrder").stream().filter(o -> "32".equals(o.get("userId").getAsString())).count());
    }
}
