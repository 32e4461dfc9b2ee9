/*
 * Drives checkout, from cart lines or a buy-now SKU, through to the payment screen. It checks both
 * the amounts shown and the order record the server keeps. Each test logs in its own user id and
 * seeds addresses, cart lines, products or SKUs. It then opens ConfirmOrderActivity through
 * checkoutCart, buyNow or the cart, and picks a store or platform delivery, since submit is
 * refused until one is chosen. The amount is the goods total, plus ¥10 freight for platform
 * delivery, less any coins; the created order is found again through order.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.CheckoutTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.AddressListActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ConfirmOrderTest extends CheckoutTestSupport {

    // ORDER-1
    @Test
    public void cartCheckoutWithPlatformDeliveryCreatesAnUnpaidOrderAndOpensPayment() {
        logInUser("51", "");
        server.put("shippingAddress", json("{'id': '61', 'userId': '51', 'consignee': '张三', 'phone': '13800000051', 'city': '北京市-北京市-东城区',"
                + " 'site': '王府井大街1号', 'longitude': '116.41', 'latitude': '39.915', 'status': '0'}"));
        server.put("shoppingCart", json("{'id': '71', 'userId': '51', 'type': '0', 'name': '补水面膜', 'price': '12.5', 'number': '2'}"));
        server.put("shoppingCart", json("{'id': '72', 'userId': '51', 'type': '0', 'name': '洗面奶', 'price': '3', 'number': '1'}"));
        // Two cart lines are checked out, matching the two seeded lines. The seeded address is
        // awaited in the header before amounts are read.
        ConfirmOrderActivity confirm = checkoutCart(2);
        waitForText(confirm, R.id.confirm_order_store_address_name_tv, "张三");
        assertEquals("共3件", text(confirm, R.id.confirm_order_number_tv));
        // The 3 pieces come from 2 + 1, and the goods total is 12.5 × 2 + 3 × 1 = 28.00.
        assertEquals("￥28.00", text(confirm, R.id.confirm_order_price_tv));

        deliverBy(confirm, R.id.delivery_method_platform_delivery_rb);
        // Platform delivery adds ¥10 freight, so 28 + 10 = 38.00. The total is waited for because
        // it updates after the choice.
        waitForText(confirm, R.id.confirm_order_total_price_tv, "38.00");
        assertEquals("¥10", text(confirm, R.id.confirm_order_shipping_tv));
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        // The payment screen starts only after the order is created, so the start is polled. peek
        // is used because it leaves the intent for started to take.
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = started(confirm, OrderPaymentActivity.class);
        // Payment receives 38.0 as a formatted number, while the order record stores 38; both are
        // the same amount.
        assertEquals("38.0", pay.getStringExtra("discountPrice"));
        JsonObject order = order(pay.getStringExtra("orderId"));
        assertEquals(pay.getStringExtra("sign"), order.get("sign").getAsString());
        assertEquals("0", order.get("status").getAsString());
        // The stored order is unpaid (status 0), uses delivery mode 2 for platform delivery and
        // address 61, and carries the same sign that was passed to payment.
        assertEquals("2", order.get("modeDistribution").getAsString());
        assertEquals("61", order.get("shippingAddressId").getAsString());
        assertEquals("38", order.get("realityMoney").getAsString());
        // Checkout removes every cart line of user 51 from the server.
        assertTrue(server.records("shoppingCart").stream().noneMatch(l -> l.get("userId").getAsString().equals("51")));
    }

    // ORDER-1
    @Test
    public void buyingOneSkuNowOrdersItAndMoreThanTheStockIsRefused() {
        // User 52 holds 50 own coins and no gift coins. The SKU has stock 2, which the later buy
        // of 3 exceeds.
        logInUser("52", ", 'selfCoin': '50', 'givingCoin': '0'");
        server.put("shippingAddress", json("{'id': '62', 'userId': '52', 'consignee': '李四', 'phone': '13800000052', 'city': '北京市-北京市-东城区',"
                + " 'site': '东单1号', 'longitude': '116.42', 'latitude': '39.91', 'status': '0'}"));
        server.put("product", json("{'id': '81', 'type': '0', 'name': '丝绒口红'}"));
        server.put("sku", json("{'id': '82', 'skuId': '82', 'productId': '81', 'name': '丝绒口红', 'price': '159', 'stock': '2', 'value': '正红'}"));
        ConfirmOrderActivity confirm = buyNow("2");
        // Coins are offered as for a cart line: a tenth of the ￥318 of goods.
        waitForText(confirm, R.id.confirm_coin_tv, "共50小圆圈币，可用31小圆圈币抵扣￥31.0");
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        JsonObject order = order(started(confirm, OrderPaymentActivity.class).getStringExtra("orderId"));
        // 318 goods + 10 freight − 31 coins = 297. The SKU value 正红 is kept on the order detail.
        assertEquals("297", order.get("realityMoney").getAsString());
        assertEquals("正红", order.getAsJsonArray("orderDetails").get(0).getAsJsonObject().get("value").getAsString());

        // Three pieces exceed the stock of 2, so submit is refused with 库存不足 and no payment screen
        // starts.
        ConfirmOrderActivity tooMany = buyNow("3");
        tooMany.findViewById(R.id.confirm_order_ok_rl).performClick();
        waitForToast("库存不足");
        assertNull(shadowOf(tooMany).getNextStartedActivity());
    }

    // ORDER-1
    @Test
    public void orderIsNotSentWithoutStoreOrAddressAndAStaleCartLineIsRefused() {
        logInUser("53", "");
        server.put("shoppingCart", json("{'id': '73', 'userId': '53', 'type': '0', 'name': '补水面膜', 'price': '12.5', 'number': '1'}"));
        ConfirmOrderActivity confirm = checkoutCart(1);
        // User 53 has no address yet, so opening checkout warns that there is no default address.
        waitForToast("暂无默认收货地址");

        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        // Submit checks for a store first, and nothing is sent without one.
        assertEquals("请选择店铺", ShadowToast.getTextOfLatestToast());
        deliverBy(confirm, R.id.delivery_method_platform_delivery_rb);
        waitForText(confirm, R.id.confirm_order_shipping_tv, "¥10");
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        // Once platform delivery is chosen, the store is no longer asked for, but an address is.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // The address is added only now, after checkout has loaded. It therefore reaches the
        // screen through the picker rather than the initial load.
        server.put("shippingAddress", json("{'id': '63', 'userId': '53', 'consignee': '王五', 'phone': '13800000053', 'city': '北京市-北京市-东城区',"
                + " 'site': '东单2号', 'longitude': '116.42', 'latitude': '39.91', 'status': '0'}"));
        confirm.findViewById(R.id.confirm_order_address_rl).performClick();
        Intent pick = started(confirm, AddressListActivity.class);
        // The picker is opened with type 1. Its single row is clicked, and the result is fed back
        // to confirm through returnResult.
        assertEquals("1", pick.getStringExtra("type"));
        AddressListActivity list = open(AddressListActivity.class, pick);
        RecyclerView addresses = list.findViewById(R.id.address_list_rv);
        idleUntil(() -> addresses.getAdapter().getItemCount() == 1);
        row(addresses, 0).performClick();
        returnResult(confirm, pick, list);
        assertEquals("王五", text(confirm, R.id.confirm_order_store_address_name_tv));

        // Clearing the cart records after the screen loaded leaves the line stale. Submit is then
        // refused with 商品已不在购物车中, and no order for user 53 is stored.
        server.records("shoppingCart").clear();
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        waitForToast("商品已不在购物车中");
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertTrue(server.records("order").stream().noneMatch(o -> o.get("userId").getAsString().equals("53")));
    }

    // ORDER-1
    @Test
    public void coinsPayTheirShareOfTheGoodsWhenTheUserHasEnough() {
        logInUser("58", ", 'selfCoin': '5', 'givingCoin': '0'");
        server.put("shoppingCart", json("{'id': '77', 'userId': '58', 'type': '0', 'name': '补水面膜', 'price': '30', 'number': '1'}"));
        ConfirmOrderActivity confirm = checkoutCart(1);
        // Goods cost 30, and a tenth of that is 3 coins, fewer than the 5 held. So 3 coins take
        // ￥3.0 off, and the total is 27.00.
        waitForText(confirm, R.id.confirm_coin_tv, "共5小圆圈币，可用3小圆圈币抵扣￥3.0");
        assertEquals("27.00", text(confirm, R.id.confirm_order_total_price_tv));
        // Picking a store meets the store check without adding freight, so the order stores 27.
        chooseNearestStore(confirm);
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        JsonObject order = order(started(confirm, OrderPaymentActivity.class).getStringExtra("orderId"));
        assertEquals("27", order.get("realityMoney").getAsString());
        // The coins spent are taken from the user record: 5 − 3 = 2.
        assertEquals("2", server.records("user").stream().filter(u -> u.get("id").getAsString().equals("58")).findFirst().get()
                .get("selfCoin").getAsString());
    }

    // ORDER-1
    /** With the coins ticked the user picks platform delivery: the total is goods plus freight less the coins. */
    @Test
    public void coinDeductionStaysInTheTotalWhenFreightIsAdded() {
        logInUser("57", ", 'selfCoin': '5', 'givingCoin': '0'");
        server.put("shoppingCart", json("{'id': '76', 'userId': '57', 'type': '0', 'name': '补水面膜', 'price': '30', 'number': '1'}"));
        ConfirmOrderActivity confirm = checkoutCart(1);
        waitForText(confirm, R.id.confirm_coin_tv, "共5小圆圈币，可用3小圆圈币抵扣￥3.0");
        assertEquals("27.00", text(confirm, R.id.confirm_order_total_price_tv));
        deliverBy(confirm, R.id.delivery_method_platform_delivery_rb);
        waitForText(confirm, R.id.confirm_order_shipping_tv, "¥10");
        // 30 + 10 − 3 = 37.00
        assertEquals("37.00", text(confirm, R.id.confirm_order_total_price_tv));
    }

    // ORDER-1
    @Test
    public void servicesFromTheCartAreBookedAtTheChosenStore() {
        logInUser("59", "");
        server.put("shoppingCart", json("{'id': '79', 'userId': '59', 'type': '1', 'name': '面部护理', 'price': '199', 'number': '1'}"));
        // Page 1 opens the cart on its service list. Select-all followed by buy passes the
        // selected line to checkout.
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent().putExtra("page", "1"));
        RecyclerView services = cart.findViewById(R.id.shopping_cart_service_rv);
        idleUntil(() -> services.getAdapter().getItemCount() == 1);
        cart.findViewById(R.id.shopping_cart_service_select_all_check).performClick();
        cart.findViewById(R.id.shopping_cart_service_buy_rl).performClick();
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, started(cart, ConfirmOrderActivity.class));
        // Services still need a store, so submit is refused until chooseNearestStore picks one.
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        assertEquals("请选择店铺", ShadowToast.getTextOfLatestToast());
        chooseNearestStore(confirm);
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        JsonObject order = order(started(confirm, OrderPaymentActivity.class).getStringExtra("orderId"));
        assertEquals("1", order.get("type").getAsString());
        // The order keeps type 1 for a service, stores the chosen store as allianceBusinessId 1,
        // and records 199 with no freight added.
        assertEquals("1", order.get("allianceBusinessId").getAsString());
        assertEquals("199", order.get("realityMoney").getAsString());
    }

    /** Opens checkout as the product details' buy button does, for number pieces of SKU 82. */
    private ConfirmOrderActivity buyNow(String number) {
        // The SKU carries no productId. productId 81 travels as its own extra, alongside
        // from=product and productType 0.
        SkuBean sku = new Gson().fromJson("{'id': '82', 'skuId': '82', 'name': '丝绒口红', 'price': '159', 'stock': '2', 'value': '正红'}", SkuBean.class);
        sku.setNumber(number);
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, new Intent().putExtra("productType", "0")
                .putExtra("from", "product").putExtra("productId", "81").putExtra("skuBean", sku));
        // Waits for user 52's address, so buyNow works only after that address has been seeded.
        waitForText(confirm, R.id.confirm_order_store_address_name_tv, "李四");
        deliverBy(confirm, R.id.delivery_method_platform_delivery_rb);
        // Platform delivery is chosen and its ¥10 freight awaited before returning. Callers
        // therefore submit with an address and freight already in place.
        waitForText(confirm, R.id.confirm_order_shipping_tv, "¥10");
        return confirm;
    }

    private static JsonObject order(String id) {
        // Finds the order record with this id, or returns null when none was stored.
        return server.records("order").stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }
}
