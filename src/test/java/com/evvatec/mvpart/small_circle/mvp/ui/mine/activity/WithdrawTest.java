/*
 * Checks withdrawing from the wallet: the limit and fee on the amount, the name dialog, WeChat
 * authorisation, and the resulting records and screens. Every test starts through openFromPurse,
 * which opens the withdrawal screen from the wallet and waits until its data has loaded. A
 * withdrawal completes only after a name is given and WeChat authorisation is simulated. The test
 * then follows the success page and the transaction details.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.WalletTestSupport;
import com.evvatec.mvpart.small_circle.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends WalletTestSupport {

    // WAL-4
    @Test
    public void alipayWithdrawalLowersTheBalanceAndOpensTheSuccessPage() {
        logIn(json("{'id': '41', 'phone': '13900000041', 'password': 'pw', 'blance': '200', 'aliAccount': 'ali41@example.com', 'realName': '张三'}"));
        WithdrawActivity withdraw = openFromPurse();
        tap(withdraw, R.id.withdraw_alipay_rb);
        assertEquals("ali41@example.com", text(withdraw, R.id.withdraw_alipay_account_tv));

        // An amount over the 200 balance is refused with a toast, and the field is reset to the
        // full balance of 200.
        type(withdraw, R.id.withdraw_money_edt, "300");
        assertEquals("提现金额大于可提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals("200", text(withdraw, R.id.withdraw_money_edt));
        type(withdraw, R.id.withdraw_money_edt, "100");
        // A withdrawal of 100 carries a fee of 3, so 97.0 is shown as the amount that arrives.
        assertEquals("3元", text(withdraw, R.id.withdraw_handling_fee_tv));
        assertEquals("97.0元", text(withdraw, R.id.withdraw_actual_arrival_tv));

        // Confirming first asks for the account holder's name. Once it is given, WeChat
        // authorisation is simulated and its openId is stored on the withdrawal.
        tap(withdraw, R.id.withdraw_alipay_confirm_tv);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.name_edt)).setText("张三");
        name.findViewById(R.id.determine_tv).performClick();
        open(WXEntryActivity.class, weChatAgrees("wx-open-41"));
        idleUntil(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent success = started(withdraw, WithdrawSuccessActivity.class);
        // The balance drops from 200 to 100.
        assertEquals("100", user("41").get("blance").getAsString());
        // The withdrawal is found among the consumption records by the orderId handed to the
        // success page.
        JsonObject withdrawal = server.records("consumption").stream()
                .filter(r -> r.get("id").getAsString().equals(success.getStringExtra("orderId"))).findFirst().get();
        assertEquals("wx-open-41", withdrawal.get("openId").getAsString());
        assertEquals("张三", withdrawal.get("reUserName").getAsString());

        WithdrawSuccessActivity done = open(WithdrawSuccessActivity.class, success);
        tap(done, R.id.withdraw_success_details_tv);
        TransactionDetailsActivity details = open(TransactionDetailsActivity.class, started(done, TransactionDetailsActivity.class));
        // The details screen shows the withdrawal as -100.00, with the fee as 3.00 and Alipay as
        // the channel.
        idleUntil(() -> "-100.00".equals(text(details, R.id.transaction_details_money_tv)));
        assertEquals("提现", text(details, R.id.transaction_details_type_tv));
        assertEquals("3.00元", text(details, R.id.transaction_details_handling_fee_tv));
        assertEquals("支付宝", text(details, R.id.transaction_details_pay_type_tv));
    }

    // WAL-4
    @Test
    public void authorisingWeChatBindsItsOpenIdForWithdrawal() {
        logIn(json("{'id': '42', 'phone': '13900000042', 'password': 'pw', 'blance': '50'}"));
        WithdrawActivity withdraw = openFromPurse();
        tap(withdraw, R.id.wx_authorization);
        open(WXEntryActivity.class, weChatAgrees("wx-open-42"));
        idleUntil(() -> text(withdraw, R.id.tv_wx_authorization).startsWith("授权成功"));
        // The authorised openId is saved on the user as wxId.
        assertEquals("wx-open-42", user("42").get("wxId").getAsString());
    }

    // WAL-4
    @Test
    public void withdrawalAsksForAnAmountAndAName() {
        logIn(json("{'id': '43', 'phone': '13900000043', 'password': 'pw', 'blance': '50', 'aliAccount': 'ali43@example.com', 'realName': '李四'}"));
        WithdrawActivity withdraw = openFromPurse();
        tap(withdraw, R.id.withdraw_alipay_rb);
        tap(withdraw, R.id.withdraw_alipay_confirm_tv);
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());

        type(withdraw, R.id.withdraw_money_edt, "10");
        tap(withdraw, R.id.withdraw_alipay_confirm_tv);
        // Confirming the name dialog with no name keeps it open and asks for a correct name.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine_tv).performClick();
        assertEquals("请输入正确姓名之后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // WAL-4
    /** The user types only "." as the amount and confirms: asked for an amount, no name dialog. */
    @Test
    public void aLoneDecimalPointIsNotAnAmount() {
        logIn(json("{'id': '44', 'phone': '13900000044', 'password': 'pw', 'blance': '50', 'aliAccount': 'ali44@example.com', 'realName': '王五'}"));
        WithdrawActivity withdraw = openFromPurse();
        tap(withdraw, R.id.withdraw_alipay_rb);
        type(withdraw, R.id.withdraw_money_edt, ".");
        tap(withdraw, R.id.withdraw_alipay_confirm_tv);
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        // No dialog has been shown at all, so the name step never started.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** From the wallet, as the user goes: "提现", then the withdrawal data shown (WeChat, not yet authorised). */
    private WithdrawActivity openFromPurse() {
        MyPurseActivity purse = open(MyPurseActivity.class);
        tap(purse, R.id.my_purse_withdraw_tv);
        WithdrawActivity withdraw = open(WithdrawActivity.class, started(purse, WithdrawActivity.class));
        // The authorisation label is filled in from loaded data, so waiting for it makes sure the
        // screen is ready before the tests tap anything.
        idleUntil(() -> text(withdraw, R.id.tv_wx_authorization).startsWith("点击授权提现"));
        return withdraw;
    }
}
