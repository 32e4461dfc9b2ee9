/*
 * Gives the order, coupon and collection tests a shared base. putOrder builds a full order record
 * from four varying fields and stores it through server, and record and status read the server's
 * current copy back by its id. open and follow start screens and remember their controllers, which
 * destroyDcreens tears down newest first. The other helpers read text, tap dialog buttons and lay
 * out list rows so that a test can click them.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.StandInTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the order, coupon and collection tests: orders as the stand-in keeps them, and
 * screens that are destroyed after each test, so that none of an earlier test answers the app's
 * events (UpDataOrder and the like).
 */
public abstract class OrderTestSupport extends StandInTest {
    /**
     * Controllers are kept in the order open created them. Only screens opened through open are
     * kept here, so a test that builds a screen with Robolectric directly must destroy that screen
     * itself.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        // Walks backwards so that a screen reached with follow is torn down before the screen that
        // started it.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            // Each step runs in its own try. A screen that a test has already stopped or destroyed
            // still gets the remaining steps, and the loop goes on to the other screens.
            for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // a screen already past that step
                }
            }
        }
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the new screen through create, start and resume. On return the screen is
        // visible and its first requests have been issued.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Opens the screen the activity started last, checking that it is of that class. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity also takes the intent off the queue, so a second follow from the
        // same screen sees the start after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Adds an order of the user to the stand-in: type 0 goods, 1 service; one line of the product. */
    protected static JsonObject putOrder(String userId, String type, String status, String product) {
        // orderNumber is 'N' followed by System.nanoTime(), which keeps numbers distinct when one
        // test puts several orders. The order has one detail line with count '2' at '99.00'. sign
        // is 'sign-' plus the status, so status '0' gives 'sign-0'.
        JsonObject order = json("{'userId': '" + userId + "', 'type': '" + type + "', 'status': '" + status + "',"
                + " 'orderNumber': 'N" + System.nanoTime() + "', 'modeDistribution': '0', 'allianceBusinessId': '1',"
                + " 'allianceBusinessName': '小圆圈美妆店', 'storeSite': '人民路1号', 'siteExplain': '一楼', 'storePhone': '02100000001',"
                + " 'shopImId': 'shop1', 'orderTime': '2024-05-01 10:00:00', 'paymentTime': '2024-05-01 10:05:00',"
                + " 'orderTotalprice': '99.00', 'couponMoney': '0', 'coinMoney': '', 'freight': '0', 'realityMoney': '99.00',"
                + " 'sign': 'sign-" + status + "', 'ifComplain': '0', 'evaluationType': '0', 'number': '1', 'servers': '5',"
                + " 'serveConsumptions': [], 'orderDetails': [{'productId': '1', 'skuId': '11', 'productName': '" + product + "',"
                + " 'image': 'https://img.example/p.jpg', 'price': '99.00', 'count': '2', 'value': '100ml'}]}");
        // The returned object carries the id the server gave it, and record and the tests use that
        // id. Tests that edit this object after the call rely on the server serving the edit.
        return server.put("order", order);
    }

    /** The order as the stand-in holds it now. */
    protected static JsonObject record(JsonObject order) {
        // Matches on the id field. If no record has that id, findFirst().get() throws
        // NoSuchElementException.
        return server.records("order").stream().filter(o -> o.get("id").equals(order.get("id"))).findFirst().get();
    }

    protected static String status(JsonObject order) {
        return record(order).get("status").getAsString();
    }

    /** The list's row at the position, laid out so that it can be tapped. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling alone does not bind the row in a test. Measuring the list and laying it out in
        // a 1000 by 5000 box creates the view holder, so the last line can find it.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the button of the dialog shown last. */
    protected static void tapInDialog(int id) {
        // Acts on whichever dialog opened most recently, so call it right after the click that
        // shows the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    protected static String text(Activity screen, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    protected static JsonObject user(String id) {
        // The phone is '139000000' plus the id, so a two-digit id gives 11 digits: id '81' gives
        // '13900000081'.
        return json("{'id': '" + id + "', 'phone': '139000000" + id + "', 'password': 'pw', 'identityType': '0'}");
    }
}
