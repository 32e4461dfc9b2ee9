/*
 * Checks the service order list screen: its status tabs, the search screen, and paying or
 * cancelling an unpaid order straight from a row. Each tab is a ServiceOrderFragment, which list
 * finds by its type argument. Tests wait on adapter counts because each tab loads its orders after
 * the screen starts.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.ServiceOrderFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

public class ServiceOrderTest extends OrderTestSupport {

    // MYORD-9
    @Test
    public void statusTabsListTheServiceOrdersAndSearchFindsByProduct() {
        logIn(user("91"));
        putOrder("91", "1", "0", "面部护理");
        putOrder("91", "1", "4", "面部护理");
        putOrder("91", "1", "4", "头皮护理");
        putOrder("91", "1", "5", "肩颈按摩");
        putOrder("91", "0", "0", "玫瑰精华水");
        putOrder("92", "1", "4", "面部护理");

        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.mine_fl).performClick();
        idle();
        main.findViewById(R.id.mine_service_order_use).performClick();
        ServiceOrderActivity orders = follow(main, ServiceOrderActivity.class);
        // Entering through the mine tab's in-use entry opens the order screen on its third page,
        // index 2.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.service_order_vp)).getCurrentItem());
        // Tabs are matched by their type argument, with null for all. Of the six orders, four
        // belong to user 91 with "1" as the second argument, and only these are counted: 4 in all,
        // 1 with status "0" and 2 with status "4".
        String[] tabs = {null, "0", "4"};
        int[] counts = {4, 1, 2};
        for (int i = 0; i < tabs.length; i++) {
            RecyclerView list = list(orders, tabs[i]);
            // count is copied into a local because the lambda needs an effectively final value,
            // which the loop index is not.
            int count = counts[i];
            idleUntil(() -> list.getAdapter().getItemCount() == count);
        }
        View inUse = row(list(orders, "4"), 0);
        assertEquals("消费中", text(inUse, R.id.item_product_order_status_tv));
        // An order in use shows the scan-code button on its row.
        assertEquals(View.VISIBLE, inUse.findViewById(R.id.item_product_order_scan_code_tv).getVisibility());

        orders.findViewById(R.id.title_right_im).performClick();
        ServiceOrderSearchActivity search = follow(orders, ServiceOrderSearchActivity.class);
        EditText keyword = search.findViewById(R.id.service_order_search_input_edt);
        keyword.setText("护理");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.fragment_service_order_rv);
        // Searching "护理" finds user 91's three matching service orders. The other user's order for
        // the same product is not among them.
        idleUntil(() -> found.getAdapter().getItemCount() == 3);
    }

    // MYORD-9
    @Test
    public void anUnpaidServiceOrderIsPaidOrCancelledFromTheList() {
        logIn(user("93"));
        JsonObject unpaid = putOrder("93", "1", "0", "面部护理");
        ServiceOrderActivity orders = open(ServiceOrderActivity.class, new Intent());
        // Both lists are taken before anything changes, so the test can watch these same adapters
        // update after the cancel.
        RecyclerView toPay = list(orders, "0");
        RecyclerView all = list(orders, null);
        idleUntil(() -> toPay.getAdapter().getItemCount() == 1);

        row(toPay, 0).findViewById(R.id.item_product_order_pay_tv).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // From the list, the payment screen is told "orderListS" and receives the order's id.
        assertEquals("orderListS", pay.getStringExtra("from"));
        assertEquals(unpaid.get("id").getAsString(), pay.getStringExtra("orderId"));

        row(toPay, 0).findViewById(R.id.item_product_order_cancel_order_tv).performClick();
        tapInDialog(R.id.determine_tv);
        idleUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", status(unpaid));
        // The cancelled order leaves the unpaid tab and appears as cancelled at the top of the all
        // tab.
        idleUntil(() -> toPay.getAdapter().getItemCount() == 0);
        idleUntil(() -> "已取消".equals(text(row(all, 0), R.id.item_product_order_status_tv)));
    }

    /** The list of the service order tab showing the status (null: all). */
    static RecyclerView list(ServiceOrderActivity orders, String status) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Objects.equals lets a null status select the tab whose type argument is null, which
            // is the all tab. If no fragment matches, the test fails with an AssertionError.
            if (f instanceof ServiceOrderFragment && Objects.equals(status, f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.fragment_service_order_rv);
            }
        }
        throw new AssertionError("no tab " + status);
    }
}
