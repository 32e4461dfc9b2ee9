/*
 * Drives the product order detail screen against orders put into the server. Tests cover how each
 * status shows and what each status lets the user do: remind, cancel, confirm receipt, complain
 * and review. They also check the links to the store, chat, phone, QR code and logistics, and the
 * unpaid countdown across leaving and coming back. Most screens come from openDetails and are torn
 * down by the base class, while the countdown test builds its own controller and destroys it.
 * Checks wait with idleUntil because the screen fills in only after its requests are answered.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

public class ProductOrderDetailsTest extends OrderTestSupport {

    @Before
    public void grantLocation() {
        // Grants both location permissions to the application before each test, so permission
        // checks made by the screens find them granted.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    // MYORD-2
    @Test
    public void detailShowsTheOrderAndOpensTheStoreTheChatTheCallAndTheQrCode() {
        logIn(user("81"));
        JsonObject order = putOrder("81", "0", "1", "玫瑰精华水");
        ProductOrderDetailsActivity details = openDetails(order);
        // Status '1' shows the to-ship label. Status '2' shows the same label in the reminder
        // test.
        idleUntil(() -> "待发货".equals(text(details, R.id.product_order_details_status_tv)));
        // modeDistribution '0' shows the pickup label. The logistics test sets '2' and gets the
        // delivery label.
        assertEquals("店铺自提", text(details, R.id.product_order_details_delivery_method_tv));
        assertEquals("小圆圈美妆店", text(details, R.id.product_order_details_store_name_tv));
        // The address is storeSite followed directly by siteExplain, with no separator.
        assertEquals("人民路1号一楼", text(details, R.id.product_order_details_store_address_tv));
        assertEquals("99.00", text(details, R.id.product_order_details_real_pay_tv));
        assertEquals(order.get("orderNumber").getAsString(), text(details, R.id.product_order_details_order_number_tv));
        // The order's one detail line gives one row.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.product_order_details_rv)).getAdapter().getItemCount());

        details.findViewById(R.id.product_order_details_store_rl).performClick();
        Intent store = shadowOf(details).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        // storeId is the order's allianceBusinessId, '1'.
        assertEquals("1", store.getStringExtra("storeId"));
        details.findViewById(R.id.product_order_details_contact_seller_rl).performClick();
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens for the order's shopImId.
        assertEquals("shop1", chat.getStringExtra("INTENT_DATA"));
        details.findViewById(R.id.product_order_details_call_phone_rl).performClick();
        // The call uses a tel: URI built from storePhone.
        assertEquals("tel:02100000001", shadowOf(details).getNextStartedActivity().getDataString());
        details.findViewById(R.id.product_order_details_qr_code_iv).performClick();
        // The QR dialog's image must have a drawable set.
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qr_code_iv)).getDrawable());
    }

    // MYORD-4
    @Test
    public void remindingCancellingAndConfirmingChangeTheOrder() {
        logIn(user("82"));
        JsonObject toShip = putOrder("82", "0", "2", "玫瑰精华水");
        ProductOrderDetailsActivity shipping = openDetails(toShip);
        idleUntil(() -> "待发货".equals(text(shipping, R.id.product_order_details_status_tv)));
        // Reminding is offered at status '2', and the server stamps reminderTime on the order.
        shipping.findViewById(R.id.product_order_details_reminders_tv).performClick();
        idleUntil(() -> "催单成功，等待商家发货".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(record(toShip).has("reminderTime"));

        JsonObject unpaid = putOrder("82", "0", "0", "玫瑰精华水");
        ProductOrderDetailsActivity paying = openDetails(unpaid);
        idleUntil(() -> "待付款".equals(text(paying, R.id.product_order_details_status_tv)));
        paying.findViewById(R.id.product_order_details_cancel_order_tv).performClick();
        // Cancelling asks for confirmation, and only the dialog's confirm button sends the
        // request.
        tapInDialog(R.id.determine_tv);
        idleUntil(() -> "已取消".equals(text(paying, R.id.product_order_details_status_tv)));
        // Cancelling sets status '6', and the pay button is hidden with it.
        assertEquals("6", status(unpaid));
        assertEquals(View.GONE, paying.findViewById(R.id.product_order_details_pay_tv).getVisibility());

        JsonObject delivered = putOrder("82", "0", "3", "玫瑰精华水");
        ProductOrderDetailsActivity receiving = openDetails(delivered);
        idleUntil(() -> "待收货".equals(text(receiving, R.id.product_order_details_status_tv)));
        receiving.findViewById(R.id.product_order_details_confirm_receipt_tv).performClick();
        tapInDialog(R.id.determine_tv);
        idleUntil(() -> "交易成功".equals(text(receiving, R.id.product_order_details_status_tv)));
        // Confirming receipt sets status '4', which makes the review button appear.
        assertEquals("4", status(delivered));
        assertEquals(View.VISIBLE, receiving.findViewById(R.id.product_order_details_evaluation_tv).getVisibility());
    }

    // MYORD-4
    /** The user leaves an unpaid order's detail and comes back: about 23 hours are still left, counted down once a second. */
    @Test
    public void unpaidCountdownKeepsItsTimeWhenTheUserComesBack() {
        logIn(user("86"));
        JsonObject unpaid = putOrder("86", "0", "0", "玫瑰精华水");
        // Moves orderTime one hour back after the order was put, relying on the server serving
        // this edited object. The pattern has no zone, so the time is written in the default time
        // zone.
        unpaid.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3_600_000)));
        // Built directly instead of through open, so the base class does not track it and the test
        // destroys it at the end.
        ActivityController<ProductOrderDetailsActivity> screen = Robolectric.buildActivity(ProductOrderDetailsActivity.class, new Intent()
                .putExtra("orderId", unpaid.get("id").getAsString()).putExtra("modeDistribution", "0")).setup();
        ProductOrderDetailsActivity details = screen.get();
        idleUntil(() -> "待付款".equals(text(details, R.id.product_order_details_status_tv)));
        // Three seconds of countdown run before the user leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Leaving and coming back runs the whole lifecycle, which makes the screen fetch the order
        // again and restart the countdown from it.
        screen.pause().stop().restart().start().resume();
        idle(); // the order is fetched again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String shown = text(details, R.id.product_order_details_time_tv);
        // With orderTime an hour back, just under 23 hours remain, so hours and minutes read 22:59
        // and only the seconds vary.
        assertTrue(shown, shown.startsWith("待付款剩余时间: 22:59:"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later the count must be exactly one lower. For example, 22:59:55 then
        // 22:59:54 gives 82795 minus 82794.
        assertEquals(1, secondsLeft(shown) - secondsLeft(text(details, R.id.product_order_details_time_tv)));
        screen.pause().stop().destroy();
    }

    // MYORD-6
    @Test
    public void complaintNeedsAReasonAndIsThenShownInsteadOfFiledAgain() {
        logIn(user("83"));
        JsonObject order = putOrder("83", "0", "1", "玫瑰精华水");
        ProductOrderDetailsActivity details = openDetails(order);
        idleUntil(() -> "投诉".equals(text(details, R.id.product_order_details_complaint_tv)));
        details.findViewById(R.id.product_order_details_complaint_tv).performClick();
        // Confirming with an empty reason only shows the toast. The dialog stays open for the next
        // line.
        tapInDialog(R.id.dialog_complaint_sure_tv);
        assertEquals("请填写投诉原因", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_complaint_edt)).setText("迟迟不发货");
        tapInDialog(R.id.dialog_complaint_sure_tv);
        // Once the complaint is filed, the same button shows the view-complaint label.
        idleUntil(() -> "查看投诉".equals(text(details, R.id.product_order_details_complaint_tv)));
        assertEquals("投诉成功，等待平台处理", ShadowToast.getTextOfLatestToast());
        assertEquals("迟迟不发货", server.records("complaint").get(0).get("complaintCause").getAsString());

        details.findViewById(R.id.product_order_details_complaint_tv).performClick();
        // the complaint's details come in their own dialog once the server answers
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_complain_user_tv) != null);
        assertEquals("迟迟不发货", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_complain_user_tv)).getText().toString());
        // The second tap only showed the complaint, and no second record was filed.
        assertEquals(1, server.records("complaint").size());
    }

    // MYORD-7
    @Test
    public void logisticsShowsTheWaybillAndItsTimeline() {
        logIn(user("84"));
        JsonObject order = putOrder("84", "0", "3", "玫瑰精华水");
        // Set after putOrder, so openDetails passes '2' as the modeDistribution extra.
        order.addProperty("modeDistribution", "2");
        order.addProperty("waybillNumber", "YT2000000084");
        order.addProperty("logisticsCompany", "圆通速递");
        // Three timeline entries under the order's waybill number, all of which the timeline must
        // list.
        for (String info : new String[]{"快件已揽收", "快件运输中", "快件派送中"}) {
            server.put("logistics", json("{'number': 'YT2000000084', 'date': '2024-05-02 09:00:00', 'logisticsInfo': '" + info + "'}"));
        }
        ProductOrderDetailsActivity details = openDetails(order);
        idleUntil(() -> "待收货".equals(text(details, R.id.product_order_details_status_tv)));
        assertEquals("平台配送", text(details, R.id.product_order_details_delivery_method_tv));
        details.findViewById(R.id.product_order_details_view_logistics_tv).performClick();
        ViewLogisticsActivity logistics = follow(details, ViewLogisticsActivity.class);
        assertEquals("YT2000000084", text(logistics, R.id.view_logistics_waybillNumber_tv));
        assertEquals("圆通速递", text(logistics, R.id.view_logistics_logisticsCompany_tv));
        RecyclerView timeline = logistics.findViewById(R.id.view_logistics_rv);
        idleUntil(() -> timeline.getAdapter().getItemCount() == 3);
    }

    // MYORD-8
    @Test
    public void reviewIsSavedOnceAndThenShown() {
        logIn(user("85"));
        JsonObject order = putOrder("85", "0", "4", "玫瑰精华水");
        ProductOrderDetailsActivity details = openDetails(order);
        idleUntil(() -> "交易成功".equals(text(details, R.id.product_order_details_status_tv)));
        details.findViewById(R.id.product_order_details_evaluation_tv).performClick();
        ProductEvaluationActivity review = follow(details, ProductEvaluationActivity.class);
        // An empty submit is refused twice, in order: first for the product review text, then for
        // the store review text.
        review.findViewById(R.id.product_evaluation_submit_btn).performClick();
        assertEquals("请填写商品评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.product_evaluation_evaluste_content_edt)).setText("很好用，水润");
        review.findViewById(R.id.product_evaluation_submit_btn).performClick();
        assertEquals("请填写商铺评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.product_evaluation_evaluation_content_edt)).setText("店员很热情");
        review.findViewById(R.id.product_evaluation_submit_btn).performClick();
        idleUntil(review::isFinishing);
        assertEquals("商品评价成功", ShadowToast.getTextOfLatestToast());
        // A saved review moves the order from status '4' to '5'.
        assertEquals("5", status(order));
        assertEquals("3", server.records("shopEvaluation").get(0).get("type").getAsString());

        ProductOrderDetailsActivity reviewed = openDetails(order);
        // A reviewed order's detail shows the reviewed message in the time row and hides the
        // review button.
        idleUntil(() -> "交易成功，订单已评价".equals(text(reviewed, R.id.product_order_details_time_tv)));
        assertEquals(View.GONE, reviewed.findViewById(R.id.product_order_details_evaluation_tv).getVisibility());
        reviewed.findViewById(R.id.product_order_details_view_reviews_tv).performClick();
        ViewReviewsActivity shown = follow(reviewed, ViewReviewsActivity.class);
        idleUntil(() -> "很好用，水润".equals(text(shown, R.id.view_reviews_product_content_tv)));
        // The grade label shown for a review submitted without touching the grade.
        assertEquals("好评", text(shown, R.id.view_reviews_product_grade_tv));
        assertEquals("店员很热情", text(shown, R.id.view_reviews_store_content_tv));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.view_reviews_store_ll).getVisibility());
    }

    private static int secondsLeft(String countdown) {
        // Takes the last eight characters as hh:mm:ss. For example, '...22:59:57' gives 22*3600 +
        // 59*60 + 57 = 82797 seconds.
        String[] hms = countdown.substring(countdown.length() - 8).split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    private ProductOrderDetailsActivity openDetails(JsonObject order) {
        // Passes the order's id and its current modeDistribution, so a test that changes
        // modeDistribution before opening gets the new value.
        return open(ProductOrderDetailsActivity.class, new Intent()
                .putExtra("orderId", order.get("id").getAsString())
                .putExtra("modeDistribution", order.get("modeDistribution").getAsString()));
    }
}
