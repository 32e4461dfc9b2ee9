/*
 * Drives a logged-in member who already holds VIP type 1 through a renewal under Robolectric. The
 * benefits screen loads its plans, and its renewal button opens checkout with VIP extras. Checkout
 * refuses to submit until a gift combination is picked. The combination picker turns down one row
 * with a toast and accepts another. Submitting then creates one unpaid vipOrder record and opens
 * payment. Each screen is built from the Intent the previous one started, so the steps must run in
 * this order. The final assertions read back the fields the server recorded for the order.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.small_circle.util.cache.StoreCache;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** VIP-2: a member renews a VIP with a free gift combination, through checkout, up to payment. */
@Config(qualifiers = "w360dp-h4000dp")
public class MemberBenefitsTest extends StandInTest {

    // VIP-2
    @Test
    public void renewingWithAGiftCombinationCreatesAnUnpaidOrderAndGoesToPayment() {
        // User id 52 is repeated as the membership's userId, so the membership record belongs to
        // the user who logs in here.
        JsonObject user = new JsonObject();
        user.addProperty("id", "52");
        user.addProperty("phone", "13800000052");
        logIn(user);
        JsonObject membership = new JsonObject();
        membership.addProperty("userId", "52");
        membership.addProperty("vipTypeId", "1");
        server.put("userXVip", membership);
        // A store is cached before checkout opens; its id 3 is the allianceBusinessId asserted on
        // the order at the end.
        StoreCache.save(new Gson().fromJson("{\"id\":\"3\",\"name\":\"小圆圈王府井店\",\"storeSite\":\"王府井大街1号\",\"siteExplain\":\"\"}",
                AllianceBusinessBean.class));

        // id 1 matches the membership's vipTypeId of 1.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), MemberBenefitsActivity.class)
                .putExtra("type", "0").putExtra("id", "1").putExtra("index", 0);
        // setup() runs create, start, resume and makes the activity visible, so its views are laid
        // out before the lookups below.
        MemberBenefitsActivity benefits = Robolectric.buildActivity(MemberBenefitsActivity.class, open).setup().get();
        RecyclerView plans = (RecyclerView) own(benefits, R.id.recycle_view);
        // The plan list fills asynchronously, and the adapter can still be null before data
        // arrives, so both are checked before waiting for exactly three plans.
        idleUntil(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3);
        idle();
        // Starts queued during setup are dropped, so the next read returns only the Intent sent by
        // the renewal click.
        shadowOf(benefits).clearNextStartedActivities();
        own(benefits, R.id.member_benefits_renewal_pay_tv).performClick();
        Intent checkout = shadowOf(benefits).getNextStartedActivity();
        // The checkout Intent carries ifVip 1 and plan id 13; the same vipId must reach the order
        // record checked later.
        assertEquals("1", checkout.getStringExtra("ifVip"));
        assertEquals("13", checkout.getStringExtra("vipId"));

        // Checkout is built from the exact Intent the benefits screen started, so it receives the
        // same extras.
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, checkout).setup().get();
        idle();
        // a member's renewal comes with a gift: it must be chosen first
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        // The toast is read at once, so it is shown synchronously by the click, before any order
        // is sent.
        assertEquals("请选择赠送组合", ShadowToast.getTextOfLatestToast());
        // Cleared again so the next read is the Intent of the VIP order row's click alone.
        shadowOf(confirm).clearNextStartedActivities();
        confirm.findViewById(R.id.confirm_order_vip_order_ll).performClick();
        Intent chooseIntent = shadowOf(confirm).getNextStartedActivity();
        // chooseIntent is kept because receiveResult below must name this request to deliver the
        // picker's answer to it.
        assertEquals(ChooseCombinationActivity.class.getName(), chooseIntent.getComponent().getClassName());

        ChooseCombinationActivity choose = Robolectric.buildActivity(ChooseCombinationActivity.class, chooseIntent).setup().get();
        RecyclerView combinations = choose.findViewById(R.id.choose_combination_rv);
        // The picker loads two combinations; row 1 is tried first and turned down, then row 0 is
        // accepted.
        idleUntil(() -> combinations.getAdapter().getItemCount() == 2);
        row(combinations, 1).performClick();
        choose.findViewById(R.id.choose_combination_ok_btn).performClick();
        // The refusal of row 1 arrives asynchronously, so the test idles until that toast appears
        // instead of reading it at once.
        idleUntil(() -> "该组合库存不足，请选择其他组合".equals(ShadowToast.getTextOfLatestToast()));
        row(combinations, 0).performClick();
        choose.findViewById(R.id.choose_combination_ok_btn).performClick();
        // Waiting until the picker is finishing makes sure its result code and Intent are set
        // before they are read.
        idleUntil(choose::isFinishing);
        // Robolectric does not pass one activity's result to another by itself, so the picker's
        // result is handed to checkout here as the answer to chooseIntent.
        shadowOf(confirm).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        // With a combination now chosen, the same submit goes through; the order is created
        // asynchronously, so the test waits for exactly one vipOrder record.
        confirm.findViewById(R.id.confirm_order_ok_rl).performClick();
        idleUntil(() -> server.records("vipOrder").size() == 1);
        JsonObject order = server.records("vipOrder").get(0);
        // Payment opens only after the order exists, so its start is polled for rather than read
        // once.
        Intent pay = waitForStart(confirm);
        assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("type"));
        // The payment Intent's sign equals the order's sign, tying payment to this record; VIP
        // payments here use type 2, while cart payments use 1.
        assertEquals(order.get("sign").getAsString(), pay.getStringExtra("sign"));
        assertEquals("0", order.get("status").getAsString());
        // combinationIds 1 comes from the accepted combination and allianceBusinessId 3 from the
        // cached store.
        assertEquals("1", order.get("combinationIds").getAsString());
        assertEquals("3", order.get("allianceBusinessId").getAsString());
        assertEquals("13", order.get("vipId").getAsString());
        // a 12-month plan picked up at the store does not renew itself
        assertEquals("0", order.get("automaticRenewal").getAsString());
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView binds holders only for positions on screen, so the list scrolls first; the
        // holder stays null until that scroll is laid out, hence the wait.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent waitForStart(Activity activity) {
        // A one-element array lets the lambda keep the Intent it polled, because a lambda may
        // capture only effectively final locals. getNextStartedActivity removes the entry it
        // returns, so the first non-null result must be kept.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The screen's own view of that id: the plan cards hold none of the screen's ids. */
    private static View own(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
