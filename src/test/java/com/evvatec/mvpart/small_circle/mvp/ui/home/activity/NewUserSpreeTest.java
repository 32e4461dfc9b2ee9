/*
 * Drives the new-user gift-pack flow from end to end. A logged-in user opens the main screen and
 * taps the banner in its popup dialog. The user picks both packs, checks out with a chosen store
 * and reaches payment. The second test covers the refusals when nobody is logged in and when no
 * pack is chosen. Each step leads to the next through a started or followed intent, and the last
 * checks read the order that checkout wrote into the shared server records. chooseFirstStore
 * completes the store picker by hand, because its result must reach checkout before an order can
 * be placed.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.ShopTestSupport;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** HOME-5: the new-user gift packs, reached from the Home popup ad, bought as a gift order. */
public class NewUserSpreeTest extends ShopTestSupport {

    // HOME-5
    @Test
    public void chosenGiftPacksAreOrderedAndGoToPayment() {
        // The login comes first because buying later checks for a user, as the second test shows,
        // and the stored order is then matched to this id, 601.
        JsonObject user = new JsonObject();
        user.addProperty("id", "601");
        logIn(user);
        // Location permissions are granted before MainActivity is created, so whatever the main
        // screen asks for when it starts is already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = open(MainActivity.class);
        // The popup ad shows up later than the screen, so the test waits until a dialog exists and
        // is showing. Reading getLatestDialog at once could give null or a dialog that is not
        // showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        // Only page 0 of the popup banner is used, and the click goes to the image view inside
        // that page, not to the page itself.
        page(popup.getWindow().getDecorView(), popup.findViewById(R.id.layout_home_popup_banner), 0)
                .findViewById(R.id.layout_home_popup_banner_iv).performClick();
        // follow opens the gift screen from the intent the main screen actually started, so spree
        // is the screen the banner led to.
        NewUserSpreeActivity spree = follow(main, NewUserSpreeActivity.class);
        RecyclerView gifts = spree.findViewById(R.id.new_user_spree_rv);
        // The gift list fills after loading, so the test waits for exactly two rows; the second
        // total and packs.size() both depend on this count.
        idleUntil(() -> count(gifts) == 2);
        assertEquals("新人美妆礼包", text(row(gifts, 0), R.id.item_register_gift_name_tv));

        // The first pack alone totals 9.90, and adding the second makes 29.80, so the second pack
        // adds 19.90 (29.80 − 9.90).
        row(gifts, 0).performClick();
        TextView price = spree.findViewById(R.id.new_user_spree_price_tv);
        assertEquals("9.90", price.getText().toString());
        row(gifts, 1).performClick();
        assertEquals("29.80", price.getText().toString());
        // With both of the two packs chosen, the select-all box turns checked without being
        // clicked.
        assertTrue(((CheckBox) spree.findViewById(R.id.new_user_spree_selector_check)).isChecked());

        spree.findViewById(R.id.new_user_spree_buy_now_btn).performClick();
        // The gift checkout is marked by type "3" and from "register_gift" and carries the chosen
        // packs as a serializable list, here of two cart beans.
        Intent buy = started(spree, ConfirmOrderActivity.class);
        assertEquals("3", buy.getStringExtra("type"));
        assertEquals("register_gift", buy.getStringExtra("from"));
        @SuppressWarnings("unchecked")
        List<ShoppingCartBean> packs = (List<ShoppingCartBean>) buy.getSerializableExtra("shoppingCarts");
        assertEquals(2, packs.size());
        // Checkout is opened from the captured intent itself, so it receives exactly those extras.
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, buy);
        // Placing the order before a store is chosen is refused with a toast asking for a store.
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        assertEquals("请选择店铺", ShadowToast.getTextOfLatestToast());

        chooseFirstStore(confirm);
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        // The payment start is awaited rather than read at once. Its orderId extra is then used to
        // find the new order among the server's order records, and get() fails the test if no
        // record matches.
        Intent pay = awaitStarted(confirm, OrderPaymentActivity.class);
        JsonObject order = server.records("order").stream()
                .filter(o -> o.get("id").getAsString().equals(pay.getStringExtra("orderId"))).findFirst().get();
        // The stored order belongs to user 601 from the login above and has status "0".
        assertEquals("601", order.get("userId").getAsString());
        assertEquals("0", order.get("status").getAsString());
    }

    // HOME-5
    @Test
    public void buyingNeedsLogInAndAChosenPack() {
        // Nobody is logged in at this point, so the buy click below is refused.
        NewUserSpreeActivity spree = open(NewUserSpreeActivity.class);
        RecyclerView gifts = spree.findViewById(R.id.new_user_spree_rv);
        idleUntil(() -> count(gifts) == 2);
        row(gifts, 0).performClick();
        spree.findViewById(R.id.new_user_spree_buy_now_btn).performClick();
        // The refusal shows a toast and also starts the login screen.
        assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
        started(spree, LoginActivity.class);

        // After logging in, the same screen stays in use, and pack 0 chosen earlier is still
        // selected.
        JsonObject user = new JsonObject();
        user.addProperty("id", "602");
        logIn(user);
        CheckBox all = spree.findViewById(R.id.new_user_spree_selector_check);
        // Two clicks on select-all: with one pack chosen, the first click selects every pack and
        // the second clears them all, leaving the total at 0.00.
        all.performClick();
        all.performClick();
        assertEquals("0.00", text(spree.getWindow().getDecorView(), R.id.new_user_spree_price_tv));
        spree.findViewById(R.id.new_user_spree_buy_now_btn).performClick();
        // With nothing chosen, buying shows a toast asking for a gift pack, and checkout is never
        // reached.
        assertEquals("请选择大礼包", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(spree).getNextStartedActivity());
    }

    /** From checkout's store row, picks the first store offered, as the user does. */
    private void chooseFirstStore(ConfirmOrderActivity confirm) {
        // Tapping the store row makes checkout start the store picker.
        confirm.findViewById(R.id.confirm_order_store_rl).performClick();
        Intent choose = started(confirm, ChooseStoreActivity.class);
        // The picker is opened from the very intent checkout started, so its result answers that
        // request.
        ChooseStoreActivity stores = open(ChooseStoreActivity.class, choose);
        RecyclerView list = stores.findViewById(R.id.choose_store_rv);
        // Stores load after the picker opens, so the test waits for at least one row before
        // tapping.
        idleUntil(() -> count(list) > 0);
        row(list, 0).performClick();
        // Robolectric does not deliver a finished screen's result on its own, so the picker's
        // result code and intent are passed to checkout by hand. Without this step checkout would
        // still have no store.
        shadowOf(confirm).receiveResult(choose, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
    }
}
