/*
 * Checks a user's giftable coin history. The coin screen shows both balances, and the history
 * lists only type 1 records with totals for income and spending. The filter screen picks a date
 * range and business types, and the result screen shows only matching records. Records are stamped
 * with TODAY, so a range of today covers them.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.WalletTestSupport;

import org.junit.Test;

public class MyCoinTest extends WalletTestSupport {

    // WAL-7
    @Test
    public void giftableCoinHistoryFiltersByDateAndBusinessType() {
        logIn(json("{'id': '71', 'phone': '13900000071', 'password': 'pw', 'selfCoin': '30', 'givingCoin': '120'}"));
        // Three records today: a type 1 gift out of 20 (status 0), a type 1 grant of 100 (status
        // 1) and a type 0 gift of 5. Only the type 1 records belong to the giftable history.
        server.put("coinConsumption", json("{'userId': '71', 'type': '1', 'bizType': '3', 'coinNumber': '20', 'status': '0', 'consumeTime': '"
                + TODAY + " 10:00:00', 'explain': '赠送给13900000072'}"));
        server.put("coinConsumption", json("{'userId': '71', 'type': '1', 'bizType': '2', 'coinNumber': '100', 'status': '1', 'consumeTime': '"
                + TODAY + " 09:00:00', 'explain': '开通会员赠送'}"));
        server.put("coinConsumption", json("{'userId': '71', 'type': '0', 'bizType': '3', 'coinNumber': '5', 'status': '0', 'consumeTime': '"
                + TODAY + " 08:00:00', 'explain': '赠送'}"));

        MyCoinActivity coins = open(MyCoinActivity.class);
        assertEquals("30", text(coins, R.id.my_coin_self));
        assertEquals("120", text(coins, R.id.my_coin_give));
        tap(coins, R.id.my_coin_give_detailed);

        MyCoinDetailedActivity history = open(MyCoinDetailedActivity.class, started(coins, MyCoinDetailedActivity.class));
        RecyclerView records = history.findViewById(R.id.recycle);
        // Two rows: the status 1 record sums into income 100 and the status 0 record into spending
        // 20, while the type 0 record is left out.
        idleUntil(() -> records.getAdapter().getItemCount() == 2);
        assertEquals("收入100", text(history, R.id.income));
        assertEquals("支出20", text(history, R.id.expend));
        tap(history, R.id.title_right_im);

        MyCoinDetailedScreenActivity filter = open(MyCoinDetailedScreenActivity.class, started(history, MyCoinDetailedScreenActivity.class));
        ViewGroup labels = filter.findViewById(R.id.lineBreakLayout);
        // The filter labels load from the server, so the test waits for all four before tapping
        // one.
        idleUntil(() -> labels.getChildCount() == 4);
        pickToday(filter, R.id.start_time_tv);
        pickToday(filter, R.id.end_time_tv);
        tapLabel(filter, "赠送好友");
        tap(filter, R.id.detail_screening_ok_tv);
        Intent next = started(filter, MyCoinDetailedScreenResultActivity.class);
        // Picking the friend gift label passes business type 3 as bizTypes.
        assertEquals("3", next.getStringExtra("bizTypes"));

        // Only the giftable coins' record of that type: the own coins' one stays out.
        MyCoinDetailedScreenResultActivity result = open(MyCoinDetailedScreenResultActivity.class, next);
        RecyclerView found = result.findViewById(R.id.screening_result_rv);
        // Waiting for any row and then asserting exactly one would catch the type 0 record of the
        // same business type if it appeared.
        idleUntil(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("支出20", text(result, R.id.screening_result_expend_tv));
        assertEquals("收入0", text(result, R.id.screening_result_income_tv));
    }
}
