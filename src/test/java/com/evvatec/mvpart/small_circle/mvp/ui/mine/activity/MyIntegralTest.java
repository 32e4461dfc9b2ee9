/*
 * Covers the points wallet screens: the history screen with its income and spending totals, the
 * redeemed-items dialog, the type filter and its results, and the exchange zone. A separate test
 * pulls to refresh an empty exchange zone. Each test logs in a user with a points balance and
 * seeds server collections before opening screens and polling for their lists.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.WalletTestSupport;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralTest extends WalletTestSupport {

    // WAL-9
    @Test
    public void pointsHistoryFiltersByTypeAndShowsExchangesOnOfferAndPastOnes() {
        logIn(json("{'id': '91', 'phone': '13900000091', 'password': 'pw', 'integral': '1200'}"));
        // bizType 1 earns 200 with status "1"; the next record, bizType 3, spends 500 with status
        // "0".
        server.put("integralConsumption", json("{'userId': '91', 'bizType': '1', 'coinNumber': '200', 'status': '1', 'consumeTime': '"
                + TODAY + " 10:00:00', 'explain': '购物获得'}"));
        server.put("integralConsumption", json("{'userId': '91', 'bizType': '3', 'coinNumber': '500', 'status': '0', 'consumeTime': '"
                + TODAY + " 09:00:00', 'explain': '兑换5元无门槛券'}"));
        // One exchange-history entry backs the redeemed-items dialog.
        server.put("exchangeHistory", json("{'userId': '91', 'name': '5元无门槛券', 'validity': '1', 'exchangeNumber': '500', 'money': '5',"
                + " 'endDate': '2030-12-31', 'consumeTime': '" + TODAY + " 09:00:00'}"));

        MyIntegralActivity points = open(MyIntegralActivity.class);
        assertEquals("1200", text(points, R.id.my_intgral_count));
        RecyclerView records = points.findViewById(R.id.recycle);
        // Both records are listed, and their amounts split into income 200 and spending 500.
        idleUntil(() -> records.getAdapter().getItemCount() == 2);
        assertEquals("收入200", text(points, R.id.income));
        assertEquals("支出500", text(points, R.id.expend));
        idle();
        tap(points, R.id.integral_redeem_history_tv);
        Dialog history = ShadowDialog.getLatestDialog();
        // One entry comes from exchangeHistory; cancelling the dialog leaves the history screen in
        // front for the later taps.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recycle)).getAdapter().getItemCount());
        history.cancel();

        tap(points, R.id.title_right_im);
        MyIntegralDetailedScreenActivity filter = open(MyIntegralDetailedScreenActivity.class, started(points, MyIntegralDetailedScreenActivity.class));
        ViewGroup labels = filter.findViewById(R.id.lineBreakLayout);
        // The filter labels load after setup; three must be present before one is tapped.
        idleUntil(() -> labels.getChildCount() == 3);
        // Filtering on 积分兑换 keeps only the bizType 3 record, hence one row and spending 500.
        tapLabel(filter, "积分兑换");
        tap(filter, R.id.detail_screening_ok_tv);
        MyIntegralDetailedScreenResultActivity result = open(MyIntegralDetailedScreenResultActivity.class,
                started(filter, MyIntegralDetailedScreenResultActivity.class));
        RecyclerView found = result.findViewById(R.id.screening_result_rv);
        idleUntil(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("支出500", text(result, R.id.screening_result_expend_tv));

        // The history screen is still live because the filter screens were built as separate
        // activities.
        tap(points, R.id.integral_redeem_tv);
        MyIntegralRedeemActivity redeem = open(MyIntegralRedeemActivity.class, started(points, MyIntegralRedeemActivity.class));
        RecyclerView offers = redeem.findViewById(R.id.recycle);
        // The two offers come from exchangeItem records this test does not add itself; the balance
        // line repeats the 1200 points.
        idleUntil(() -> offers.getAdapter().getItemCount() == 2);
        assertEquals("积分余额：1200积分", text(redeem, R.id.integral_tv));
    }

    // WAL-9
    @Test
    public void pullingTheExchangeZoneWithNothingOnOfferEndsTheRefresh() {
        logIn(json("{'id': '92', 'phone': '13900000092', 'password': 'pw', 'integral': '300'}"));
        // The offers are copied and removed so the zone is empty, and they are put back in finally
        // so later tests still see them even if this one fails.
        List<JsonObject> onOffer = new ArrayList<>(server.records("exchangeItem"));
        server.records("exchangeItem").clear();
        try {
            MyIntegralRedeemActivity redeem = open(MyIntegralRedeemActivity.class);
            idle();
            SmartRefreshLayout refresh = redeem.findViewById(R.id.srl);
            long now = SystemClock.uptimeMillis();
            // A press at y 0 and a release at y 2000 stand for a long pull-down that triggers a
            // refresh.
            refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
            refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 2000, 0));
            // With nothing on offer to load, the refresh must still end and return the layout to
            // None.
            idleUntil(() -> refresh.getState() == RefreshState.None);
        } finally {
            server.records("exchangeItem").addAll(onOffer);
        }
    }
}
