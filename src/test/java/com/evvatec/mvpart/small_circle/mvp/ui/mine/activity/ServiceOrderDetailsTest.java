/*
 * Checks the service order details screen for orders put on the test server. It covers the usage
 * counts and records of an order in use, the QR code, chat and call actions, paying or cancelling
 * an unpaid order, an order with no consumption records, and writing then viewing a review.
 * openDetails builds the intent every test opens the screen with. Each test waits for the status
 * text before reading, because the order loads after the screen starts.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ServiceOrderDetailsTest extends OrderTestSupport {

    // MYORD-10
    @Test
    public void serviceInUseShowsItsTimesTheQrCodeTheChatAndTheCall() {
        logIn(user("95"));
        JsonObject order = putOrder("95", "1", "4", "面部护理");
        // Adds three records of one use each, so the details show 3 used and, against a total of
        // 5, 2 left.
        for (String used : new String[]{"1", "1", "1"}) {
            order.getAsJsonArray("serveConsumptions").add(json("{'consumptionTime': '2024-05-03 10:00:00', 'consumptionNumber': '" + used + "'}"));
        }
        ServiceOrderDetailsActivity details = openDetails(order);
        idleUntil(() -> "消费中".equals(text(details, R.id.service_order_details_status_tv)));
        assertEquals("5次", text(details, R.id.service_order_details_all_num_tv));
        assertEquals("3次", text(details, R.id.service_order_details_used_tv));
        assertEquals("2次", text(details, R.id.service_order_details_last_num_tv));
        RecyclerView records = details.findViewById(R.id.service_order_details_expenses_record_rv);
        // The record list first shows two entries, and "check more" expands it to all three.
        assertEquals(2, records.getAdapter().getItemCount());
        details.findViewById(R.id.service_order_details_check_more_tv).performClick();
        assertEquals(3, records.getAdapter().getItemCount());

        details.findViewById(R.id.service_order_details_scan_code_tv).performClick();
        // The scan-code button opens a dialog whose image view must hold a QR code drawable.
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qr_code_iv)).getDrawable());
        details.findViewById(R.id.service_order_details_contact_seller_rl).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        details.findViewById(R.id.service_order_details_class_phone_rl).performClick();
        // The call row starts an activity whose data is a tel: URI built from the shop's number.
        assertEquals("tel:02100000001", shadowOf(details).getNextStartedActivity().getDataString());
    }

    // MYORD-10
    @Test
    public void unpaidServiceIsPaidOrCancelledFromItsDetail() {
        logIn(user("96"));
        JsonObject order = putOrder("96", "1", "0", "面部护理");
        ServiceOrderDetailsActivity details = openDetails(order);
        idleUntil(() -> "待付款".equals(text(details, R.id.service_order_details_status_tv)));
        details.findViewById(R.id.service_order_details_pay_tv).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen is told it was opened from the service order details, and it receives
        // the order's product type and sign.
        assertEquals("orderDetailsS", pay.getStringExtra("from"));
        assertEquals("1", pay.getStringExtra("productType"));
        assertEquals("sign-0", pay.getStringExtra("sign"));

        details.findViewById(R.id.service_order_details_cancel_order_tv).performClick();
        // Cancelling asks for confirmation first, and the order is cancelled only after the
        // dialog's confirm button is tapped.
        tapInDialog(R.id.determine_tv);
        idleUntil(() -> "已取消".equals(text(details, R.id.service_order_details_status_tv)));
        // The server now holds status "6" for the order. The screen shows it as cancelled and
        // hides the pay button.
        assertEquals("6", status(order));
        assertEquals(View.GONE, details.findViewById(R.id.service_order_details_pay_tv).getVisibility());
    }

    // MYORD-10
    /** The user opens an unpaid service order that has no consumption records yet: it shows, without "check more". */
    @Test
    public void unpaidServiceWithoutConsumptionRecordsOpens() {
        logIn(user("98"));
        JsonObject order = putOrder("98", "1", "0", "面部护理");
        // Removing the array, rather than leaving it empty, checks that the screen copes when the
        // field is missing altogether.
        order.remove("serveConsumptions");
        ServiceOrderDetailsActivity details = openDetails(order);
        idleUntil(() -> "待付款".equals(text(details, R.id.service_order_details_status_tv)));
        assertEquals(View.GONE, details.findViewById(R.id.service_order_details_check_more_tv).getVisibility());
    }

    // MYORD-8
    @Test
    public void serviceReviewIsSavedAndThenOfferedForViewing() {
        logIn(user("97"));
        JsonObject order = putOrder("97", "1", "4", "面部护理");
        ServiceOrderDetailsActivity details = openDetails(order);
        idleUntil(() -> "消费中".equals(text(details, R.id.service_order_details_status_tv)));
        details.findViewById(R.id.service_order_details_evaluation_tv).performClick();
        // follow takes the activity the details screen started, so the review is written on the
        // screen the button actually opened.
        ProductEvaluationActivity review = follow(details, ProductEvaluationActivity.class);
        ((EditText) review.findViewById(R.id.product_evaluation_evaluste_content_edt)).setText("手法专业");
        ((EditText) review.findViewById(R.id.product_evaluation_evaluation_content_edt)).setText("环境干净");
        review.findViewById(R.id.product_evaluation_submit_btn).performClick();
        idleUntil(review::isFinishing);
        assertEquals("商品评价成功", ShadowToast.getTextOfLatestToast());
        // On success the review screen closes, and the stored order record is marked as reviewed
        // with evaluationType "1".
        assertEquals("1", record(order).get("evaluationType").getAsString());

        // Reopening the details reloads the order, which now offers the view-reviews button. The
        // review screen then shows the first text entered.
        ServiceOrderDetailsActivity reviewed = openDetails(order);
        idleUntil(() -> "消费中".equals(text(reviewed, R.id.service_order_details_status_tv)));
        assertEquals(View.VISIBLE, reviewed.findViewById(R.id.service_order_details_view_reviews_tv).getVisibility());
        reviewed.findViewById(R.id.service_order_details_view_reviews_tv).performClick();
        ViewReviewsActivity shown = follow(reviewed, ViewReviewsActivity.class);
        idleUntil(() -> "手法专业".equals(text(shown, R.id.view_reviews_product_content_tv)));
    }

    private ServiceOrderDetailsActivity openDetails(JsonObject order) {
        // The details screen reads the order id from the intent, and modeDistribution is passed as
        // "0" in every test here.
        return open(ServiceOrderDetailsActivity.class, new Intent()
                .putExtra("orderId", order.get("id").getAsString()).putExtra("modeDistribution", "0"));
    }
}
