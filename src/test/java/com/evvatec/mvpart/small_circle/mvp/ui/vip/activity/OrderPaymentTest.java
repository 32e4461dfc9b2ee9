/*
 * Exercises the payment screen for a cart order with each way to pay: WeChat, Alipay, balance with
 * a payment password, and a bound bank card. Each test logs in a user, stores an unpaid order with
 * the server and opens the screen with the Intent built by payment(). It then acts on the screen
 * and checks toasts, the order's status, the user's balance and the start of
 * PaymentCompletedActivity. enterPassword drives the password popup the balance path opens.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evvatec.mvpart.small_circle.CheckoutTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.PaymentPasswordManagementActivity;
import com.evvatec.mvpart.small_circle.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderPaymentTest extends CheckoutTestSupport {

    // PAY-1
    @Test
    public void weChatPayAsksForThePayRequestAndOnlyWeChatsPaidAnswerCompletesIt() {
        logInUser("21", "");
        JsonObject order = unpaidOrder("21", "38");
        OrderPaymentActivity pay = open(OrderPaymentActivity.class, payment(order));
        // The button shows realityMoney 38 as 38.00, taken from the 38.0 price extra that
        // payment() builds.
        assertEquals("确定付款（￥38.00）", text(pay, R.id.order_payment_confirm_payment_btn));
        pay.findViewById(R.id.order_payment_confirm_payment_btn).performClick();
        // The click ends at a toast here, leaving the order at status 0 and starting no other
        // screen.
        waitForToast("请安装微信完成支付");
        assertEquals("0", order.get("status").getAsString());
        assertNull(shadowOf(pay).getNextStartedActivity());

        // The entry activity is built on its own and fed PayResp answers directly; in the WeChat
        // SDK, errCode -2 means the user cancelled and 0 means success.
        WXPayEntryActivity weChat = open(WXPayEntryActivity.class, new Intent());
        PayResp failed = new PayResp();
        failed.errCode = -2;
        weChat.onResp(failed);
        waitForToast("支付失败");
        assertNull(shadowOf(pay).getNextStartedActivity());
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // A fresh entry activity handles the success answer, yet it is the payment screen that
        // starts PaymentCompletedActivity, as started(pay, ...) shows.
        open(WXPayEntryActivity.class, new Intent()).onResp(paid);
        Intent done = started(pay, PaymentCompletedActivity.class);
        assertEquals("38.0", done.getStringExtra("price"));
        assertEquals(order.get("id").getAsString(), done.getStringExtra("orderId"));
    }

    // PAY-2
    @Test
    public void alipayIsHandedTheOrderStringAndItsUnpaidAnswerIsShown() {
        logInUser("22", "");
        JsonObject order = unpaidOrder("22", "38");
        OrderPaymentActivity pay = open(OrderPaymentActivity.class, payment(order));
        // The Alipay radio is chosen before confirming; its answer here is not a payment, so only
        // the failure toast follows and nothing starts.
        pay.findViewById(R.id.order_payment_alipay_rb).performClick();
        pay.findViewById(R.id.order_payment_confirm_payment_btn).performClick();
        waitForToast("支付失败");
        assertEquals("0", order.get("status").getAsString());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    // PAY-3
    @Test
    public void balancePayTakesThePasswordAndPaysFromTheBalance() {
        // Extra user fields are passed as a JSON fragment that starts with a comma; here they give
        // a payment password and a balance of 100.
        logInUser("23", ", 'payPwd': '123456', 'blance': '100'");
        JsonObject order = unpaidOrder("23", "38");
        OrderPaymentActivity pay = open(OrderPaymentActivity.class, payment(order));
        // The balance label arrives asynchronously and shows 100 unformatted, unlike the button's
        // 38.00.
        waitForText(pay, R.id.order_payment_balance_rb, "余额（￥100）");
        pay.findViewById(R.id.order_payment_balance_rb).performClick();

        // A wrong password gives a toast and leaves the order unpaid. The right one pays: balance
        // 100 − 38 = 62, and status becomes 1.
        enterPassword(pay, "654321");
        waitForToast("支付密码错误");
        assertEquals("0", order.get("status").getAsString());
        enterPassword(pay, "123456");
        // peekNextStartedActivity does not remove the Intent, so started() can still read it
        // afterwards.
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("38.0", started(pay, PaymentCompletedActivity.class).getStringExtra("price"));
        assertEquals("1", order.get("status").getAsString());
        assertEquals("62", user("23").get("blance").getAsString());
    }

    // PAY-3
    @Test
    public void balancePayNeedsAPaymentPasswordAndEnoughBalance() {
        // No payPwd is set, and the balance of 10 is below the 38 due.
        logInUser("24", ", 'blance': '10'");
        JsonObject order = unpaidOrder("24", "38");
        OrderPaymentActivity pay = open(OrderPaymentActivity.class, payment(order));
        pay.findViewById(R.id.order_payment_balance_rb).performClick();
        pay.findViewById(R.id.order_payment_confirm_payment_btn).performClick();
        waitForToast("未设置支付密码，请先设置支付密码");
        assertEquals("1", started(pay, PaymentPasswordManagementActivity.class).getStringExtra("type"));

        // Setting payPwd on the server record lets the same screen go on to the balance check,
        // which fails since 10 is less than 38; status and balance stay unchanged.
        user("24").addProperty("payPwd", "123456");
        enterPassword(pay, "123456");
        waitForToast("余额不足");
        assertEquals("0", order.get("status").getAsString());
        assertEquals("10", user("24").get("blance").getAsString());
    }

    // PAY-4
    @Test
    public void bankCardPayTextsACodeAndPaysOnceTheBankConfirms() {
        logInUser("25", "");
        // A bound card for user 25 adds a fourth radio after the three built-in ones; its label is
        // organName plus the account's last four digits.
        server.put("bankCard", json("{'userId': '25', 'account': '6222020000005678', 'accountType': 'DC', 'organName': '工商银行', 'bindBankCardId': '9'}"));
        MyApplication.bankQuickPay = 1;
        JsonObject order = unpaidOrder("25", "38");
        // A coupon took ￥5 off the ￥43 order: the card is charged what is left.
        OrderPaymentActivity pay = open(OrderPaymentActivity.class, payment(order).putExtra("price", "43.0"));
        RadioGroup ways = pay.findViewById(R.id.order_payment_payment_rg);
        idleUntil(() -> ways.getChildCount() == 4);
        RadioButton card = (RadioButton) ways.getChildAt(3);
        assertEquals("工商银行(5678)", card.getText().toString());
        card.performClick();
        // Choosing the card shows the check-code row that the bank-card steps below use.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.bank_card_pay_checkCode_rl).getVisibility());

        pay.findViewById(R.id.order_payment_confirm_payment_btn).performClick();
        // Confirming with no code entered gives this toast at once, before any request is made.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.bank_card_pay_getCheckCode).performClick();
        // Asking for a code records a quickPayOrder with the server; the test types back that
        // record's smsCode.
        idleUntil(() -> !server.records("quickPayOrder").isEmpty());
        JsonObject sms = server.records("quickPayOrder").get(0);
        // The amount is the 38.0 discountPrice, not the 43.0 price.
        assertEquals("38.0", sms.get("amount").getAsString());
        idle();
        ((EditText) pay.findViewById(R.id.bank_card_pay_checkCode)).setText(sms.get("smsCode").getAsString());
        pay.findViewById(R.id.order_payment_confirm_payment_btn).performClick();
        // The code is right but the quickPayOrder's status is not yet 1, so the order stays
        // unpaid. Setting that status to 1 and confirming again completes the payment.
        waitForToast("银行卡支付未完成");
        assertEquals("0", order.get("status").getAsString());

        sms.addProperty("status", "1");
        pay.findViewById(R.id.order_payment_confirm_payment_btn).performClick();
        waitForToast("支付成功");
        started(pay, PaymentCompletedActivity.class);
        assertEquals("1", order.get("status").getAsString());
    }

    /** Confirms balance payment and types the password into the popup it opens. */
    private static void enterPassword(OrderPaymentActivity pay, String password) {
        // Nothing is clicked after the text is set, so entering the password alone leads to the
        // toasts the callers wait for.
        pay.findViewById(R.id.order_payment_confirm_payment_btn).performClick();
        idleUntil(() -> {
            // isShowing is checked as well, because the latest popup can be one left from an
            // earlier attempt.
            PopupWindow popup = shadowOf(pay.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        PopupWindow popup = shadowOf(pay.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.pop_enter_password_edt)).setText(password);
    }

    private static JsonObject unpaidOrder(String userId, String amount) {
        // The record returned by server.put carries the id that payment() puts into the Intent.
        // status 0 makes the order unpaid, and the sign is unique to each user.
        return server.put("order", json("{'userId': '" + userId + "', 'type': '0', 'status': '0', 'orderNumber': 'N" + userId + "', 'realityMoney': '"
                + amount + "', 'modeDistribution': '2', 'sign': 'sign-" + userId + "'}"));
    }

    /** The payment screen as checkout opens it for a cart order. */
    private static Intent payment(JsonObject order) {
        // ".0" is appended to the string, so amount must be a whole number for the expected 38.0
        // and 38.00 texts to match.
        String amount = order.get("realityMoney").getAsString() + ".0";
        return new Intent().putExtra("productType", "0").putExtra("modeDistribution", "2").putExtra("from", "cart")
                .putExtra("price", amount).putExtra("discountPrice", amount).putExtra("sign", order.get("sign").getAsString())
                .putExtra("orderId", order.get("id").getAsString()).putExtra("type", "1");
    }

    private static JsonObject user(String id) {
        // get() throws NoSuchElementException when no stored user has that id.
        return server.records("user").stream().filter(u -> u.get("id").getAsString().equals(id)).findFirst().get();
    }
}
