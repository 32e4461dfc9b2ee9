/*
 * Checks the screen shown after payment. For a goods order it shows the title, the amount and the
 * label of the order link. Each button leads to its own screen, and goods and services orders open
 * different order screens. A cart order paid in full by a coupon skips payment and lands on this
 * screen. The first two tests open the screen directly with paid(); the third drives checkout and
 * reads the created order back from the server.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvatec.mvpart.small_circle.CheckoutTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.InvitationCodeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ServiceOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class PaymentCompletedTest extends CheckoutTestSupport {

    // PAY-5
    @Test
    public void aPaidGoodsOrderShowsTheAmountAndOpensTheOrder() {
        logInUser("26", "");
        // productType 0 with from cart makes the other link open order details with orderId 77 and
        // modeDistribution 2 from the Intent.
        PaymentCompletedActivity done = open(PaymentCompletedActivity.class, paid("0", "cart"));
        assertEquals("支付完成", text(done, R.id.title_center_text));
        assertEquals("38.0", text(done, R.id.payment_completed_price_tv));
        assertEquals("查看订单", text(done, R.id.payment_completed_other_tv));
        done.findViewById(R.id.payment_completed_other_tv).performClick();
        Intent details = started(done, ProductOrderDetailsActivity.class);
        assertEquals("77", details.getStringExtra("orderId"));
        assertEquals("2", details.getStringExtra("modeDistribution"));
    }

    // PAY-5
    @Test
    public void eachWayOnLeadsToItsScreen() {
        logInUser("27", "");
        // With productType 1, the same link opens ServiceOrderActivity instead.
        PaymentCompletedActivity done = open(PaymentCompletedActivity.class, paid("1", "cart"));
        done.findViewById(R.id.payment_completed_other_tv).performClick();
        started(done, ServiceOrderActivity.class);

        // Each button is tried on a fresh screen, so its start is the only one pending when
        // started() reads it.
        done = open(PaymentCompletedActivity.class, paid("0", "cart"));
        done.findViewById(R.id.payment_completed_ok_tv).performClick();
        started(done, MainActivity.class);
        done = open(PaymentCompletedActivity.class, paid("0", "cart"));
        // With from set to cart, the back arrow leads to the shopping cart.
        done.findViewById(R.id.title_back_img).performClick();
        started(done, ShoppingCartActivity.class);
        done = open(PaymentCompletedActivity.class, paid("0", "cart"));
        done.findViewById(R.id.payment_completed_recommend_iv).performClick();
        started(done, InvitationCodeActivity.class);
    }

    // PAY-5
    @Test
    public void anOrderTheCouponPaysInFullIsPaidWithoutPaymentAndShowsItsResult() {
        logInUser("28", "");
        // A taken coupon and a cart item priced 15 for user 28 bring the checkout total to 0,
        // which the test waits for before going on.
        server.put("couponTaken", json("{'userId': '28', 'couponId': '2'}"));
        server.put("shoppingCart", json("{'id': '78', 'userId': '28', 'type': '0', 'name': '洗面奶', 'price': '15', 'number': '1'}"));
        ConfirmOrderActivity confirm = checkoutCart(1);
        waitForText(confirm, R.id.confirm_order_total_price_tv, "0");
        chooseNearestStore(confirm);

        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        // peek does not remove the Intent; started() then reads it and requires
        // PaymentCompletedActivity, so no payment screen came first.
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent result = started(confirm, PaymentCompletedActivity.class);
        // The order is found by userId, and get() fails the test if none was created.
        JsonObject order = server.records("order").stream().filter(o -> o.get("userId").getAsString().equals("28")).findFirst().get();
        assertEquals(order.get("id").getAsString(), result.getStringExtra("orderId"));
        // status 1 shows the order was marked paid with no payment step, and the result screen
        // shows 0.0.
        assertEquals("1", order.get("status").getAsString());
        assertEquals("0.0", text(open(PaymentCompletedActivity.class, result), R.id.payment_completed_price_tv));
    }

    /** The result screen as the payment screen opens it after a paid order (productType 0 goods, 1 services). */
    private static Intent paid(String productType, String from) {
        // The assertions above compare against orderId 77, price 38.0 and modeDistribution 2 set
        // here.
        return new Intent().putExtra("productId", "81").putExtra("price", "38.0").putExtra("productType", productType)
                .putExtra("from", from).putExtra("orderId", "77").putExtra("modeDistribution", "2").putExtra("type", "1");
    }
}
