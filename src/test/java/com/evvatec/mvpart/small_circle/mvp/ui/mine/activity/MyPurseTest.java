/*
 * Checks the wallet screen for user 11. It covers the balance taken from the user record, income
 * and expense totals from two consumption records, the transaction list, the bank card count and
 * the detail screen opened from a row. The static quick-pay switch on MyApplication is set only
 * around creating the activity and then restored, so other tests still see the old value.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.WalletTestSupport;
import com.evvatec.mvpart.small_circle.app.MyApplication;

import org.junit.Test;

public class MyPurseTest extends WalletTestSupport {

    // WAL-1
    @Test
    public void purseShowsBalanceTotalsRecordsAndCardCount() {
        logIn(json("{'id': '11', 'phone': '13900000011', 'password': 'pw', 'blance': '88.50'}"));
        server.put("consumption", json("{'userId': '11', 'type': '14', 'status': '1', 'money': '100', 'consumeTime': '" + TODAY
                + " 09:00:00', 'orderNumber': 'T100', 'modePayment': '0'}"));
        server.put("consumption", json("{'userId': '11', 'type': '0', 'status': '0', 'money': '11.50', 'consumeTime': '" + TODAY
                + " 10:00:00', 'orderNumber': 'P200', 'modePayment': '2'}"));
        server.put("bankCard", json("{'userId': '11', 'account': '6222020000001234', 'accountType': 'DC', 'organName': '工商银行'}"));
        // MainActivity copies the app config's quick-pay switch (seeded on) into MyApplication.
        int quickPay = MyApplication.bankQuickPay;
        // The switch is set only around open, as the screen is expected to read it while it is
        // created. The finally restores the saved value even if open throws.
        MyApplication.bankQuickPay = 1;
        MyPurseActivity purse;
        try {
            purse = open(MyPurseActivity.class);
        } finally {
            MyApplication.bankQuickPay = quickPay;
        }
        // The card count 1张 comes from the single bankCard record.
        idleUntil(() -> "88.50".equals(text(purse, R.id.my_purse_balance_tv)) && "1张".equals(text(purse, R.id.my_bank_card_withdraw_count)));
        // Expense ￥11.50 is the status 0 record and income ￥100 the status 1 record. Amounts are
        // shown as stored, so 100 gets no decimals here.
        assertEquals("￥11.50", text(purse, R.id.my_purse_expend_tv));
        assertEquals("￥100", text(purse, R.id.my_purse_income_tv));
        RecyclerView list = laidOut(purse.findViewById(R.id.my_purse_rv));
        assertEquals(2, list.getAdapter().getItemCount());

        // Child 0 is the 11.50 purchase, whose 10:00 time is later than the 09:00 top-up, so the
        // list is expected newest first. Its type 0 is passed on as an extra.
        list.getChildAt(0).performClick();
        Intent details = started(purse, TransactionDetailsActivity.class);
        assertEquals("0", details.getStringExtra("type"));
        TransactionDetailsActivity shown = open(TransactionDetailsActivity.class, details);
        // The detail screen shows the spending as negative with two decimals, and modePayment 2 as
        // 余额.
        idleUntil(() -> "-11.50".equals(text(shown, R.id.transaction_details_money_tv)));
        assertEquals("余额", text(shown, R.id.transaction_details_pay_type_tv));
    }
}
