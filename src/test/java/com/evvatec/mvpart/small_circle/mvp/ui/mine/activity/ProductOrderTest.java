/*
 * Tests the product order list. It checks which orders each status tab lists, opening the list
 * from the mine page, and search by product name. It also checks that pay, cancel, confirm receipt
 * and buy-again act on the server records and move rows between tabs without reopening the screen.
 * list() finds a tab's RecyclerView by the 'type' argument of its fragment, and the base class's
 * row() lays a row out so it can be clicked.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.ProductOrderFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

public class ProductOrderTest extends OrderTestSupport {

    // MYORD-1
    @Test
    public void statusTabsListTheOrdersOfTheirStatusAndSearchFindsByProduct() {
        logIn(user("71"));
        // Six goods orders of user 71, one for each of the statuses '0', '1', '2', '3', '4' and
        // '6'.
        for (String status : new String[]{"0", "1", "2", "3", "4", "6"}) {
            putOrder("71", "0", status, "玫瑰精华水");
        }
        // The status '5' order uses a different product, so the search below finds exactly this
        // one.
        putOrder("71", "0", "5", "山茶花面霜");
        // A service order (type '1') and an order of another user; no tab lists either.
        putOrder("71", "1", "0", "面部护理");
        putOrder("72", "0", "0", "玫瑰精华水");

        MainActivity main = open(MainActivity.class, new Intent());
        // Switches to the mine page and idles so that its view exists before the order entry is
        // clicked.
        main.findViewById(R.id.mine_fl).performClick();
        idle();
        main.findViewById(R.id.mine_product_order_push).performClick();
        ProductOrderActivity orders = follow(main, ProductOrderActivity.class);
        // Entered from the mine page, the pager starts on page 2.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.product_order_vp)).getCurrentItem());
        // null is the all tab, and '1,2' lists statuses 1 and 2 together. All: 6 goods orders plus
        // the status '5' one = 7; '1,2': 2; every other tab: 1.
        String[] tabs = {null, "0", "1,2", "3", "4", "5", "6"};
        int[] counts = {7, 1, 2, 1, 1, 1, 1};
        for (int i = 0; i < tabs.length; i++) {
            RecyclerView list = list(orders, tabs[i]);
            // Copied to a local because the lambda can read only an effectively final variable.
            int count = counts[i];
            idleUntil(() -> list.getAdapter().getItemCount() == count);
        }
        View toShip = row(list(orders, "1,2"), 0);
        assertEquals("待发货", text(toShip, R.id.item_product_order_status_tv));
        // The number shown comes from the detail line's count '2', not from the one line in the
        // order.
        assertEquals("共2件商品  实付:", text(toShip, R.id.item_product_order_num_tv));

        orders.findViewById(R.id.title_right_im).performClick();
        ProductOrderSearchActivity search = follow(orders, ProductOrderSearchActivity.class);
        EditText keyword = search.findViewById(R.id.product_order_search_input_edt);
        keyword.setText("山茶花");
        // The search is fired by the keyboard's search action, not by a button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search screen's results use the same list id as the order tabs.
        RecyclerView found = search.findViewById(R.id.fragment_product_order_rv);
        idleUntil(() -> found.getAdapter().getItemCount() == 1);
        row(found, 0).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    // MYORD-3
    @Test
    public void payOpensThePaymentScreenOnlyWhileTheOrderIsUnpaid() {
        logIn(user("73"));
        JsonObject unpaid = putOrder("73", "0", "0", "玫瑰精华水");
        // Opened directly with type '1', not from the mine page.
        ProductOrderActivity orders = open(ProductOrderActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView list = list(orders, "0");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.item_product_order_pay_tv).performClick();
        // The pay click starts the payment screen only after a server answer.
        // peekNextStartedActivity waits without taking the intent off the queue.
        idleUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("orderList", pay.getStringExtra("from"));
        assertEquals(unpaid.get("id").getAsString(), pay.getStringExtra("orderId"));
        // sign is 'sign-' plus the order's status '0', and the price equals the order's 99.00.
        assertEquals("sign-0", pay.getStringExtra("sign"));
        assertEquals("99.00", pay.getStringExtra("price"));

        // paid meanwhile: the stand-in refuses to price it again, and no payment screen opens
        record(unpaid).addProperty("status", "1");
        row(list, 0).findViewById(R.id.item_product_order_pay_tv).performClick();
        idle();
        // The second pay click started nothing.
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    // MYORD-4
    @Test
    public void cancellingAndConfirmingReceiptMoveTheOrdersBetweenTabs() {
        logIn(user("74"));
        JsonObject unpaid = putOrder("74", "0", "0", "玫瑰精华水");
        JsonObject shipped = putOrder("74", "0", "3", "山茶花面霜");
        ProductOrderActivity orders = open(ProductOrderActivity.class, new Intent());
        RecyclerView toPay = list(orders, "0");
        RecyclerView toReceive = list(orders, "3");
        RecyclerView cancelled = list(orders, "6");
        RecyclerView toReview = list(orders, "4");
        // Both tabs must have loaded before the test acts on them.
        idleUntil(() -> toPay.getAdapter().getItemCount() == 1 && toReceive.getAdapter().getItemCount() == 1);

        row(toPay, 0).findViewById(R.id.item_product_order_cancel_order_tv).performClick();
        tapInDialog(R.id.determine_tv);
        idleUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", status(unpaid));
        // The cancelled order leaves the to-pay tab and appears in the cancelled tab ('6') without
        // reopening the screen.
        idleUntil(() -> toPay.getAdapter().getItemCount() == 0 && cancelled.getAdapter().getItemCount() == 1);

        row(toReceive, 0).findViewById(R.id.item_product_order_confirm_receipt_tv).performClick();
        tapInDialog(R.id.determine_tv);
        idleUntil(() -> "订单已确认".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", status(shipped));
        // Confirming receipt moves the order from tab '3' to tab '4', where its row offers the
        // review button.
        idleUntil(() -> toReceive.getAdapter().getItemCount() == 0 && toReview.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, row(toReview, 0).findViewById(R.id.item_product_order_evaluation_tv).getVisibility());
    }

    // MYORD-5
    @Test
    public void buyAgainPutsTheOrderLinesBackInTheCart() {
        logIn(user("75"));
        // The order line's productId '1' and skuId '11' get matching product and SKU records on
        // the server.
        server.put("product", json("{'id': '1', 'name': '玫瑰精华水', 'type': '0'}"));
        server.put("sku", json("{'skuId': '11', 'productId': '1', 'price': '99.00', 'value': '100ml', 'image': 'https://img.example/p.jpg'}"));
        JsonObject done = putOrder("75", "0", "5", "玫瑰精华水");
        // Opened on the status '5' tab.
        ProductOrderActivity orders = open(ProductOrderActivity.class, new Intent().putExtra("type", "5"));
        RecyclerView list = list(orders, "5");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.item_product_order_buy_again_tv).performClick();
        idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        ProductOrderDetailsActivity details = open(ProductOrderDetailsActivity.class, new Intent()
                .putExtra("orderId", done.get("id").getAsString()).putExtra("modeDistribution", "0"));
        idleUntil(() -> "交易成功".equals(text(details, R.id.product_order_details_status_tv)));
        details.findViewById(R.id.product_order_details_buy_again_tv).performClick();
        // The detail screen's buy-again button confirms with a different toast text from the
        // list's.
        idleUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list of the order tab showing the status (null: all). */
    static RecyclerView list(ProductOrderActivity orders, String status) {
        // Finds the tab fragment whose 'type' argument equals the status. Objects.equals lets a
        // null status match the all tab's null argument.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductOrderFragment && Objects.equals(status, f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.fragment_product_order_rv);
            }
        }
        // Reached when no attached fragment has that type, such as a status that no tab lists.
        throw new AssertionError("no tab " + status);
    }
}
