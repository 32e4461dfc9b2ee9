/*
 * Follows a merchant settle-in that starts from the Mine tab. It covers the tier list and the tier
 * screen it opens, and a half-year order that hands its price and sign to the pay screen. Paying
 * is tried two ways: from the balance behind a payment password, and by bank transfer, which
 * leaves the order awaiting review. Every test logs in user 70 through user(), with a different
 * identity type, balance and password, and reads the server's order and user records to confirm
 * what the screens sent. The list and text helpers are borrowed from AgentTest.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine;

import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.item;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.items;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.json;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.open;
import static com.evvatec.mvpart.small_circle.mvp.ui.agent.AgentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.FranchiseeOrderPayActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.FranchiseesSettledActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MerchantsSettledActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.PaymentCompletedActivity;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Merchant settle-in: the tiers, the order for one, and paying it. */
public class MerchantsSettledTest extends StandInTest {

    /**
     * Clearing orders before each test makes get(0) always the order the running test created.
     */
    @Before
    public void clear() {
        server.records("order").clear();
    }

    // SETIN-1
    @Test
    public void settleInListsTheTiersFromTheMineTab() {
        user("0", "0", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_fl).performClick();
        idle();
        MerchantsSettledActivity tiers = open(main, R.id.mine_merchants_settled_ll, MerchantsSettledActivity.class);
        // Four tiers are expected; item 1, the second, must pass gradeId "2".
        idleUntil(() -> items(tiers, R.id.merchants_settled_rv) == 4);
        RecyclerView list = tiers.findViewById(R.id.merchants_settled_rv);
        item(list, 1).findViewById(R.id.item_merchants_settled_normal_btn).performClick();
        Intent tier = shadowOf(tiers).getNextStartedActivity();
        assertEquals(FranchiseesSettledActivity.class.getName(), tier.getComponent().getClassName());
        assertEquals("2", tier.getStringExtra("gradeId"));
    }

    // SETIN-2
    @Test
    public void halfYearTierOrderOpensThePaymentUnlessAlreadyAMerchant() {
        user("0", "0", "");
        // tier() builds the tier screen from id and gradeId extras and returns once its price has
        // loaded.
        FranchiseesSettledActivity tier = tier("2", "2");
        ((RadioButton) tier.findViewById(R.id.order_halfyear_rb)).setChecked(true);
        // Checking the half-year option must change the shown price to "9900.00", with two
        // decimals.
        assertEquals("9900.00", text(tier, R.id.franchisees_settled_price_tv));
        tier.findViewById(R.id.franchisees_settled_buy_now_tv).performClick();
        idleUntil(() -> shadowOf(tier).peekNextStartedActivity() != null);
        Intent pay = shadowOf(tier).getNextStartedActivity();
        assertEquals(FranchiseeOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("9900.00", pay.getStringExtra("price"));
        JsonObject order = server.records("order").get(0);
        // The server stores the amount as "9900" while the screen and the pay extra keep
        // "9900.00"; the matching sign ties the pay screen to this order.
        assertEquals("9900", order.get("realityMoney").getAsString());
        assertEquals(order.get("sign").getAsString(), pay.getStringExtra("sign"));

        // With identity type "2" the buy click only shows a toast saying the merchant has already
        // settled in.
        user("2", "0", "");
        FranchiseesSettledActivity again = tier("2", "2");
        again.findViewById(R.id.franchisees_settled_buy_now_tv).performClick();
        assertEquals("你已经完成商家入驻", ShadowToast.getTextOfLatestToast());

        // Clearing the token and the user bean logs the user out, so buy opens LoginActivity
        // instead of ordering.
        LoginUserInfoUtil.setToken("");
        LoginUserInfoUtil.setLoginUserInfoBean(new com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean());
        FranchiseesSettledActivity loggedOut = tier("2", "2");
        loggedOut.findViewById(R.id.franchisees_settled_buy_now_tv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    // SETIN-3
    @Test
    public void balancePaysTheSettleInOrderWithThePaymentPassword() {
        // A balance of 20000 and the password "123456" are what the balance payment below relies
        // on.
        user("0", "20000", "123456");
        FranchiseesSettledActivity tier = tier("1", "1");
        tier.findViewById(R.id.franchisees_settled_buy_now_tv).performClick();
        idleUntil(() -> shadowOf(tier).peekNextStartedActivity() != null);
        FranchiseeOrderPayActivity pay = Robolectric.buildActivity(FranchiseeOrderPayActivity.class, shadowOf(tier).getNextStartedActivity()).setup().get();
        // The balance option's label shows the user's balance only after it loads, so the test
        // waits for it before confirming.
        idleUntil(() -> text(pay, R.id.franchisee_order_pay_balance_rb).equals("余额（20000）"));

        pay.findViewById(R.id.franchisee_order_pay_confirm_rl).performClick();
        // The first try uses a wrong password and must produce the error toast; confirm is then
        // pressed again for the second try.
        password("654321");
        idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.franchisee_order_pay_confirm_rl).performClick();
        password("123456");
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(PaymentCompletedActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Status "1" marks the order paid; user 70's balance of 10200 means 9800 was taken from
        // 20000.
        assertEquals("1", server.records("order").get(0).get("status").getAsString());
        assertEquals("10200", server.records("user").stream().filter(u -> u.get("id").getAsString().equals("70")).findFirst().get()
                .get("blance").getAsString());

        // An empty payPwd, and a pay screen built straight from price, sign and gradeId extras
        // without placing an order; confirming must only ask for a password to be set.
        user("0", "20000", "");
        FranchiseeOrderPayActivity noPassword = Robolectric.buildActivity(FranchiseeOrderPayActivity.class,
                new Intent().putExtra("price", "9800").putExtra("sign", "x").putExtra("gradeId", "1")).setup().get();
        noPassword.findViewById(R.id.franchisee_order_pay_confirm_rl).performClick();
        idleUntil(() -> "未设置支付密码，请先设置支付密码".equals(ShadowToast.getTextOfLatestToast()));
    }

    // SETIN-3
    @Test
    public void bankTransferShowsThePlatformAccountAndLeavesTheOrderAwaitingReview() {
        user("0", "0", "");
        FranchiseesSettledActivity tier = tier("1", "1");
        tier.findViewById(R.id.franchisees_settled_buy_now_tv).performClick();
        idleUntil(() -> shadowOf(tier).peekNextStartedActivity() != null);
        FranchiseeOrderPayActivity pay = Robolectric.buildActivity(FranchiseeOrderPayActivity.class, shadowOf(tier).getNextStartedActivity()).setup().get();
        // The bank lines fill in after loading, so the test waits for the bank name before reading
        // the account lines.
        idleUntil(() -> text(pay, R.id.franchisee_order_pay_bank_tv).equals("银行：中国工商银行北京王府井支行"));
        assertEquals("账号：6222020200012345678", text(pay, R.id.franchisee_order_pay_bank_number_tv));
        assertEquals("卡主姓名：北京小圆圈科技有限公司", text(pay, R.id.franchisee_order_pay_bank_user_tv));

        // Choosing the offline option before confirming is what selects bank transfer instead of
        // balance.
        pay.findViewById(R.id.franchisee_order_pay_off_line_rb).performClick();
        pay.findViewById(R.id.franchisee_order_pay_confirm_rl).performClick();
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(PaymentCompletedActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // an offline payment (payType "1") awaiting review, not paid
        JsonObject order = server.records("order").get(0);
        assertEquals("0", order.get("status").getAsString());
        assertEquals("1", order.get("payType").getAsString());
    }

    // ---- helpers ----

    private static void user(String identityType, String balance, String payPwd) {
        // Every call logs in user id 70, so SETIN-3 looks up id 70 for the balance; only
        // identityType, blance and payPwd change between calls.
        logIn(json("id", "70", "phone", "13800000070", "name", "入驻者", "identityType", identityType, "ifForbidden", "1", "ifPastDue", "0",
                "vipIdentityType", "0", "ifVip", "0", "ifShareholder", "0", "blance", balance, "payPwd", payPwd));
    }

    private static FranchiseesSettledActivity tier(String id, String gradeId) {
        FranchiseesSettledActivity tier = Robolectric.buildActivity(FranchiseesSettledActivity.class,
                new Intent().putExtra("id", id).putExtra("gradeId", gradeId)).setup().get();
        // A non-empty price shows the tier's details have loaded before the caller clicks buy.
        idleUntil(() -> !text(tier, R.id.franchisees_settled_price_tv).isEmpty());
        return tier;
    }

    /** Types the password into the popup the pay screen shows. */
    private static void password(String digits) {
        // The popup appears only after the confirm click is handled, so the wait comes before
        // typing; setting the digits alone is enough for payment to proceed.
        idleUntil(() -> latestPopup() != null && latestPopup().isShowing());
        ((EditText) latestPopup().getContentView().findViewById(R.id.pop_enter_password_edt)).setText(digits);
    }

    private static PopupWindow latestPopup() {
        // Robolectric's application shadow keeps the most recently shown popup window.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
    }
}
