/*
 * Covers choosing a store during checkout under Robolectric, with location permission granted
 * before each test. A cart item is checked out, the store chooser is started from the confirm
 * screen, and the row picked is handed back with returnResult. The test then checks that the order
 * is created for that store as a pickup. Other tests narrow the list through the search screen,
 * open map navigation from a row's distance, and see store delivery refused when the address is
 * out of range.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.CheckoutTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreSearchActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChooseStoreTest extends CheckoutTestSupport {

    @Before
    public void allowLocation() {
        // Granting fine and coarse location lets the chooser order its stores by distance from the
        // user.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    // ORDER-2
    @Test
    public void theStorePickedNearestFirstIsWhereTheOrderIsPickedUp() {
        logInUser("54", "");
        server.put("shoppingCart", json("{'id': '74', 'userId': '54', 'type': '0', 'name': '补水面膜', 'price': '30', 'number': '1'}"));
        ConfirmOrderActivity confirm = checkoutCart(1);
        confirm.findViewById(R.id.confirm_order_store_rl).performClick();
        Intent choose = started(confirm, ChooseStoreActivity.class);
        ChooseStoreActivity stores = open(ChooseStoreActivity.class, choose);
        RecyclerView list = stores.findViewById(R.id.choose_store_rv);
        // Three stores, nearest first: the first row and the last row are checked by name.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("小圆圈王府井店", name(list, 0));
        assertEquals("小圆圈西单店", name(list, 2));

        row(list, 0).performClick();
        // Passes the chooser's result back to the confirm screen, which then shows the picked
        // store's name.
        returnResult(confirm, choose, stores);
        assertEquals("小圆圈王府井店", text(confirm, R.id.confirm_order_store_store_name_tv));
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        String orderId = started(confirm, OrderPaymentActivity.class).getStringExtra("orderId");
        JsonObject order = server.records("order").stream().filter(o -> o.get("id").getAsString().equals(orderId)).findFirst().get();
        // modeDistribution "0" is expected for an order picked up at the store. The picked store
        // is store 1, and its address is copied onto the order.
        assertEquals("0", order.get("modeDistribution").getAsString());
        assertEquals("1", order.get("allianceBusinessId").getAsString());
        assertEquals("北京市东城区王府井大街88号", order.get("storeSite").getAsString());
    }

    // ORDER-2
    @Test
    public void searchNarrowsTheStoresAndNavigationOpensTheMapPage() {
        logInUser("56", "");
        ChooseStoreActivity stores = open(ChooseStoreActivity.class, new Intent());
        RecyclerView list = stores.findViewById(R.id.choose_store_rv);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);

        stores.findViewById(R.id.choose_store_search_input_edt).performClick();
        Intent ask = started(stores, StoreSearchActivity.class);
        // The from extra tells the search screen it was opened by the store chooser.
        assertEquals("choose_store", ask.getStringExtra("from"));
        StoreSearchActivity search = open(StoreSearchActivity.class, ask);
        EditText input = search.findViewById(R.id.store_search_input_edt);
        input.setText("西单");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search result goes back to the chooser, which narrows its list to the one matching
        // store.
        returnResult(stores, ask, search);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("小圆圈西单店", name(list, 0));

        row(list, 0).findViewById(R.id.item_choose_store_distance_tv).performClick();
        Intent map = shadowOf(stores).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The navigation URI must start with the store's longitude and then its latitude, each
        // given to four decimals.
        assertTrue(map.getData().toString().startsWith("http://uri.amap.com/navigation?to=116.3740,39.9078,"));
    }

    // ORDER-2
    @Test
    public void storeDeliveryIsRefusedBeyondTheStoresRange() {
        logInUser("57", "");
        // A delivery address far from the stores, so store delivery is out of range.
        server.put("shippingAddress", json("{'id': '64', 'userId': '57', 'consignee': '赵六', 'phone': '13800000057', 'city': '北京市-北京市-顺义区',"
                + " 'site': '机场路1号', 'longitude': '116.60', 'latitude': '40.08', 'status': '0'}"));
        server.put("shoppingCart", json("{'id': '75', 'userId': '57', 'type': '0', 'name': '补水面膜', 'price': '30', 'number': '1'}"));
        ConfirmOrderActivity confirm = checkoutCart(1);
        waitForText(confirm, R.id.confirm_order_store_address_name_tv, "赵六");
        chooseNearestStore(confirm);
        deliverBy(confirm, R.id.delivery_method_store_delivery_rb);
        idle();
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        // Confirming is refused with a toast, and no order is created for user 57.
        assertEquals("超出配送距离，请替换店铺或收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("order").stream().noneMatch(o -> o.get("userId").getAsString().equals("57")));
    }

    /**
     * Reads the name text of the row at the given position.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_choose_store_name_tv)).getText().toString();
    }
}
