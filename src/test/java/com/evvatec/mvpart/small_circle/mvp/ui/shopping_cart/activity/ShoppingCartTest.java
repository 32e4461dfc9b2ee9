/*
 * Exercises the shopping cart for user "41" against four server rows. These are two goods lines
 * (type "0") and one service (type "1") of that user, plus one line of user "42" that must never
 * show. openCart replaces the cart collection with those rows, opens the activity, and waits until
 * the goods list holds 2 and the service list 1. The tests then select lines and check totals as
 * price times number, change quantities, and delete. They also check that nothing happens with no
 * selection. number reads a line's quantity back from the server by id, and text reads a TextView
 * inside a row.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.CheckoutTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShoppingCartTest extends CheckoutTestSupport {
    /**
     * Set in openCart before each test and shared by its assertions.
     */
    private ShoppingCartActivity cart;
    private RecyclerView goods;

    @Before
    public void openCart() {
        logInUser("41", "");
        // Clearing first means later counts of the whole collection (4 before deleting, 3 after)
        // cover exactly these rows.
        server.records("shoppingCart").clear();
        server.put("shoppingCart", json("{'id': '31', 'userId': '41', 'type': '0', 'name': '补水面膜', 'price': '12.5', 'number': '2', 'value': '5片装'}"));
        server.put("shoppingCart", json("{'id': '32', 'userId': '41', 'type': '0', 'name': '洗面奶', 'price': '3', 'number': '1', 'value': ''}"));
        server.put("shoppingCart", json("{'id': '33', 'userId': '41', 'type': '1', 'name': '面部护理', 'price': '199', 'number': '1'}"));
        // User 42's line must stay out of the lists, yet it remains on the server and is included
        // in those whole-collection counts.
        server.put("shoppingCart", json("{'id': '34', 'userId': '42', 'type': '0', 'name': '别人的商品', 'price': '9', 'number': '1'}"));
        cart = open(ShoppingCartActivity.class, new Intent());
        goods = cart.findViewById(R.id.shopping_cart_child_rv);
        RecyclerView services = cart.findViewById(R.id.shopping_cart_service_rv);
        // Both lists load separately, so the wait covers both counts at once.
        idleUntil(() -> goods.getAdapter().getItemCount() == 2 && services.getAdapter().getItemCount() == 1);
    }

    // CART-1
    @Test
    public void cartListsTheUsersGoodsAndServicesAndTotalsTheSelectedLines() {
        assertEquals("补水面膜", text(row(goods, 0), R.id.item_shopping_cart_child_name_tv));
        assertEquals("5片装", text(row(goods, 0), R.id.item_shopping_cart_child_specification_tv));

        row(goods, 0).performClick();
        // Only the first line is selected: 12.5 × 2 = 25.00.
        assertEquals("25.00", text(cart, R.id.shopping_cart_child_total_price_tv));
        CheckBox all = cart.findViewById(R.id.shopping_cart_child_select_all_check);
        row(goods, 1).performClick();
        // Selecting both goods lines ticks select-all, so that box covers the goods list alone,
        // not the service.
        assertTrue(all.isChecked());
        // Both lines selected: 25.00 + 3 × 1 = 28.00.
        assertEquals("28.00", text(cart, R.id.shopping_cart_child_total_price_tv));
        all.performClick();
        // Clicking select-all while it is checked clears every selection, bringing the total back
        // to 0.00.
        assertEquals("0.00", text(cart, R.id.shopping_cart_child_total_price_tv));
    }

    // CART-2
    @Test
    public void plusChangesTheQuantityAndDeleteRemovesTheSelectedLines() {
        row(goods, 0).performClick();
        row(goods, 0).findViewById(R.id.item_shopping_cart_child_add_iv).performClick();
        idleUntil(() -> "3".equals(text(row(goods, 0), R.id.item_shopping_cart_child_num_tv)));
        assertEquals("3", number("31"));
        // The line is still selected, so the total becomes 12.5 × 3 = 37.50.
        assertEquals("37.50", text(cart, R.id.shopping_cart_child_total_price_tv));

        // The title's right text switches the cart into its editing state, where the delete bar
        // appears.
        cart.findViewById(R.id.title_right_text).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shopping_cart_child_del_ll).getVisibility());
        cart.findViewById(R.id.shopping_cart_child_del_rl).performClick();
        idleUntil(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("洗面奶", text(row(goods, 0), R.id.item_shopping_cart_child_name_tv));
        assertEquals(3, server.records("shoppingCart").size());
    }

    // CART-2
    /** With two services in the cart, the user deletes the selected one and the other stays listed. */
    @Test
    public void deletingOneServiceLeavesTheOtherListed() {
        // This service is added after openCart has already loaded, so a new cart activity is
        // opened to pick it up.
        server.put("shoppingCart", json("{'id': '35', 'userId': '41', 'type': '1', 'name': '肩颈按摩', 'price': '99', 'number': '1'}"));
        ShoppingCartActivity twoServices = open(ShoppingCartActivity.class, new Intent());
        RecyclerView services = twoServices.findViewById(R.id.shopping_cart_service_rv);
        idleUntil(() -> services.getAdapter().getItemCount() == 2);
        row(services, 0).performClick();
        twoServices.findViewById(R.id.title_right_text).performClick();
        twoServices.findViewById(R.id.shopping_cart_service_del_rl).performClick();
        // Waiting for any change from 2 and then asserting 1 guarantees that only one service was
        // removed, not both.
        idleUntil(() -> services.getAdapter().getItemCount() != 2);
        assertEquals(1, services.getAdapter().getItemCount());
        // "肩颈按摩" remaining means the row selected and deleted was the other service, id 33.
        assertEquals("肩颈按摩", text(row(services, 0), R.id.item_shopping_cart_child_name_tv));
    }

    // CART-2
    @Test
    public void nothingSelectedIsNeitherDeletedNorBoughtAndOneIsTheLeastQuantity() {
        row(goods, 1).findViewById(R.id.item_shopping_cart_child_reduce_iv).performClick();
        // Idling lets any request the tap started finish before the server row is read.
        idle();
        assertEquals("1", number("32"));

        cart.findViewById(R.id.shopping_cart_child_buy_rl).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Resetting the toast ensures the next assertion sees a fresh toast from delete, not the
        // one from buy.
        ShadowToast.reset();
        cart.findViewById(R.id.title_right_text).performClick();
        cart.findViewById(R.id.shopping_cart_child_del_rl).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Buying with nothing selected must not start any screen.
        assertNull(shadowOf(cart).getNextStartedActivity());
        // All four rows remain, so the delete attempt removed nothing.
        assertEquals(4, server.records("shoppingCart").size());
    }

    /**
     * Returns the number of the first cart row whose id matches, or null when no row has that id.
     */
    private static String number(String line) {
        for (JsonObject r : server.records("shoppingCart")) {
            if (r.get("id").getAsString().equals(line)) {
                return r.get("number").getAsString();
            }
        }
        return null;
    }

    /**
     * The view found by id is cast to TextView, so an id naming another kind of view throws
     * ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
