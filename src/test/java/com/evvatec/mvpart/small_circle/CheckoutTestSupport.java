/*
 * Drives checkout the way a user does: opens the cart, checkout and store screens under
 * Robolectric, follows the intents each screen starts, and waits on the main looper until answers
 * from the server show up in the views. Screens are built through static helpers and are not kept
 * in any list, so nothing here destroys them after a test. The flow helpers call one another in
 * the user's order: checkoutCart returns the ConfirmOrderActivity that deliverBy and
 * chooseNearestStore then work on.
 */
package com.evvatec.mvpart.small_circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ChooseStoreActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the cart, checkout, payment and address tests. */
public abstract class CheckoutTestSupport extends StandInTest {
    protected static <T extends Activity> ActivityController<T> controller(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return controller(screen, intent).get();
    }

    /** The intent the activity started last, checked to be for that screen. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Nothing started is compared as null, so the failure names the expected class instead of
        // throwing on next.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    protected static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Logs in a user of the stand-in with that id (and further fields). */
    protected static void logInUser(String id, String fields) {
        // Builds a JSON text with single quotes, which Gson's parser accepts; fields must begin
        // with a comma, as in ", 'name': 'x'". Id "7" appends 1007 to the fixed seven-digit
        // prefix, so numeric ids from 0 to 8999 give eleven digits; a non-numeric id throws
        // NumberFormatException.
        logIn(json("{'id': '" + id + "', 'phone': '1380000" + (1000 + Integer.parseInt(id)) + "', 'password': 'pw1234'" + fields + "}"));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void waitForText(Activity a, int id, String expected) {
        idleUntil(() -> expected.equals(text(a, id)));
    }

    protected static void waitForToast(String expected) {
        // getTextOfLatestToast is null before any toast, and expected.equals(null) is false, so
        // the wait goes on.
        idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the cart, selects all its goods and opens checkout with them, as the user does. */
    protected static ConfirmOrderActivity checkoutCart(int lines) {
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        RecyclerView goods = cart.findViewById(R.id.shopping_cart_child_rv);
        // The list fills from the server's answer; waiting for the exact count keeps select-all
        // from running on a half-filled list.
        idleUntil(() -> goods.getAdapter().getItemCount() == lines);
        cart.findViewById(R.id.shopping_cart_child_select_all_check).performClick();
        cart.findViewById(R.id.shopping_cart_child_buy_rl).performClick();
        // The intent is used as the cart built it, so checkout gets the goods the cart selected.
        return open(ConfirmOrderActivity.class, started(cart, ConfirmOrderActivity.class));
    }

    /** Opens the delivery method menu of checkout and picks one. */
    protected static void deliverBy(ConfirmOrderActivity confirm, int method) {
        confirm.findViewById(R.id.confirm_order_delivery_method_check).performClick();
        // The popup is found through the application's shadow, since it is not part of the
        // activity's view tree.
        PopupWindow menu = shadowOf(confirm.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // method is a view id inside the popup's content, such as one menu option.
        menu.getContentView().findViewById(method).performClick();
    }

    /** From checkout's store row, picks the nearest store, as the user does. */
    protected static void chooseNearestStore(ConfirmOrderActivity confirm) {
        // Granted before the click, so a location check by the screen finds both permissions held.
        shadowOf(confirm.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        confirm.findViewById(R.id.confirm_order_store_rl).performClick();
        Intent choose = started(confirm, ChooseStoreActivity.class);
        ChooseStoreActivity stores = open(ChooseStoreActivity.class, choose);
        RecyclerView list = stores.findViewById(R.id.choose_store_rv);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The first row of the store list is taken as the nearest store.
        row(list, 0).performClick();
        // Robolectric does not deliver activity results by itself; without this checkout never
        // sees the chosen store.
        returnResult(confirm, choose, stores);
    }

    /** Hands the result the opened screen set back to the screen that asked for it with that intent. */
    protected static void returnResult(Activity to, Intent asked, Activity opened) {
        // The code and data are those the opened screen passed to setResult; if it never called
        // it, the shadow's default code is handed back.
        shadowOf(to).receiveResult(asked, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** The row at position, laid out first. */
    protected static View row(RecyclerView list, int position) {
        // Scrolled first so the position is among the rows bound in the 1000x4000 layout; a row
        // outside it has no holder, and findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
