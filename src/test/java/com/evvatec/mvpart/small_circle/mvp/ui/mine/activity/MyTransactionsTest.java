/*
 * Checks the transaction filter flow. The first test seeds three records for user 21: a withdrawal
 * today, an older withdrawal and a top-up today. It filters by today's date and the withdrawal
 * label, then follows the single match to its detail screen. The second test checks the filter
 * screen's validation toasts and that no screen is started while a condition or a date is missing.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.WalletTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyTransactionsTest extends WalletTestSupport {

    // WAL-2
    @Test
    public void filterByDateAndTypeListsOnlyMatchingRecordsAndOpensTheirDetails() {
        logIn(json("{'id': '21', 'phone': '13900000021', 'password': 'pw'}"));
        // Kept so that its id can be compared with the extra passed to the detail screen.
        JsonObject withdrawal = server.put("consumption", json("{'userId': '21', 'type': '3', 'status': '0', 'money': '100', 'consumeTime': '"
                + TODAY + " 09:00:00', 'orderNumber': 'W1', 'serviceCharge': '3', 'withdrawalWay': '1'}"));
        // Same type 3, but dated 2020, so only the date range can exclude it.
        server.put("consumption", json("{'userId': '21', 'type': '3', 'status': '0', 'money': '40', 'consumeTime': '2020-01-05 09:00:00',"
                + " 'orderNumber': 'W0', 'serviceCharge': '3', 'withdrawalWay': '0'}"));
        // Type 14 dated today, so it falls inside the dates and only the type filter excludes it.
        server.put("consumption", json("{'userId': '21', 'type': '14', 'status': '1', 'money': '500', 'consumeTime': '"
                + TODAY + " 08:00:00', 'orderNumber': 'T1', 'modePayment': '0'}"));

        MyTransactionsActivity all = open(MyTransactionsActivity.class);
        RecyclerView allList = all.findViewById(R.id.my_purse_rv);
        // Without a filter, all three records of user 21 are listed.
        idleUntil(() -> allList.getAdapter().getItemCount() == 3);
        tap(all, R.id.title_right_text);

        DetailScreeningActivity filter = open(DetailScreeningActivity.class, started(all, DetailScreeningActivity.class));
        pickToday(filter, R.id.start_time_tv);
        pickToday(filter, R.id.end_time_tv);
        tapLabel(filter, "提现");
        tap(filter, R.id.detail_screening_ok_tv);
        Intent next = started(filter, ScreeningResultActivity.class);
        // The withdrawal label 提现 is passed on as type 3, the type of the seeded withdrawals.
        assertEquals("3", next.getStringExtra("type"));

        ScreeningResultActivity result = open(ScreeningResultActivity.class, next);
        RecyclerView list = result.findViewById(R.id.screening_result_rv);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("提现", text(result, R.id.screening_result_type_tv));
        // The range line joins the start and end dates with 至, and both are today here.
        assertEquals(TODAY + " 至 " + TODAY, text(result, R.id.screening_result_time_tv));
        // Only the 100 withdrawal is summed as expense; the 40 one lies outside the dates.
        assertEquals("￥100", text(result, R.id.screening_result_expend_tv));
        laidOut(list).getChildAt(0).performClick();
        next = started(result, TransactionDetailsActivity.class);
        // The row passes the record's id, not its order number, as userConsumptionId.
        assertEquals(withdrawal.get("id").getAsString(), next.getStringExtra("userConsumptionId"));

        TransactionDetailsActivity details = open(TransactionDetailsActivity.class, next);
        // The detail screen shows the money as negative with two decimals, so 100 becomes -100.00,
        // and the fee 3 becomes 3.00元.
        idleUntil(() -> "-100.00".equals(text(details, R.id.transaction_details_money_tv)));
        assertEquals("提现", text(details, R.id.transaction_details_type_tv));
        assertEquals("W1", text(details, R.id.transaction_details_order_number_tv));
        assertEquals("3.00元", text(details, R.id.transaction_details_handling_fee_tv));
        // withdrawalWay 1 of this record is shown as 微信.
        assertEquals("微信", text(details, R.id.transaction_details_pay_type_tv));
    }

    // WAL-2
    @Test
    public void filterAsksForAConditionAndForBothDates() {
        logIn(json("{'id': '22', 'phone': '13900000022', 'password': 'pw'}"));
        DetailScreeningActivity filter = open(DetailScreeningActivity.class);
        // With no label and no date picked, confirming is refused with a toast.
        tap(filter, R.id.detail_screening_ok_tv);
        assertEquals("请至少选择一项条件", ShadowToast.getTextOfLatestToast());

        // Picking the end date before a start date is refused, so the start must come first.
        tap(filter, R.id.end_time_tv);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());

        pickToday(filter, R.id.start_time_tv);
        tap(filter, R.id.detail_screening_ok_tv);
        // A start date alone is not enough, because both dates are required.
        assertEquals("请同时选择开始时间与结束时间", ShadowToast.getTextOfLatestToast());
        // None of the refused taps started a screen.
        assertNull(shadowOf(filter).getNextStartedActivity());
    }
}
