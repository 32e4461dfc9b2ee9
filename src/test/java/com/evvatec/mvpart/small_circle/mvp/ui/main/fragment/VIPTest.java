/*
 * Covers the VIP tab and the member-benefits screen it opens. A logged-in non-member sees one VIP
 * type with a price range and opens its benefits screen. There, three plans load with the longest
 * one chosen and its points discount shown. The monthly plan renews automatically, so checkout
 * needs the agreement ticked and then receives that plan's extras. A user holding a membership
 * record sees its expiry instead, and the buy area starts nothing. Both tests build the benefits
 * screen from the intent the VIP tab started, and the tall screen qualifier lets the plan cards
 * lay out.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.MemberBenefitsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** VIP-1: the VIP tab lists the VIP types; a card opens its benefits, plans and prices. */
@Config(qualifiers = "w360dp-h4000dp")
public class VIPTest extends StandInTest {

    // VIP-1
    @Test
    public void vipTabListsTypesAndACardShowsItsPlansAndGoesToCheckout() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "51");
        user.addProperty("phone", "13800000051");
        logIn(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.vip_fl).performClick();
        RecyclerView types = main.findViewById(R.id.vip_rv);
        // Both the adapter count and the laid-out child count are awaited, because the card's
        // texts are read from the child view.
        idleUntil(() -> types.getAdapter().getItemCount() == 1 && types.getChildCount() == 1);
        View card = types.getChildAt(0);
        assertEquals("VIP会员", text(card, R.id.item_vip_name_tv));
        assertEquals("¥99.0-¥199.0", text(card, R.id.item_vip_price_tv));

        card.findViewById(R.id.item_vip_buy_btn).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberBenefitsActivity.class.getName(), open.getComponent().getClassName());
        // A started intent is only recorded, not run, so the benefits screen is built from it here
        // to do its own loading.
        MemberBenefitsActivity benefits = Robolectric.buildActivity(MemberBenefitsActivity.class, open).setup().get();
        RecyclerView plans = (RecyclerView) own(benefits, R.id.recycle_view);
        idleUntil(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3 && plans.getChildCount() > 0);
        // The extra idle lets the chosen plan's derived texts settle after the list has appeared.
        idle();
        assertEquals("VIP会员", text(own(benefits, R.id.member_benefits_name_tv)));
        assertEquals("立即购买", text(own(benefits, R.id.member_benefits_renewal_pay_tv)));
        // the plans come longest first: the year plan is chosen
        assertEquals("¥299/年", text(plans.getChildAt(0), R.id.recycle_text_price));
        // 2000 points take ¥20.0 off the ¥299 year plan, which leaves 279.0.
        assertEquals("2000积分可抵扣￥20.0,抵扣后279.0元续费", text(own(benefits, R.id.vip_jf)));

        // the month plan renews automatically: its agreement must be ticked first
        plans.scrollToPosition(2);
        idleUntil(() -> plans.findViewHolderForAdapterPosition(2) != null);
        // The click goes through the view holder after scrolling, because the third card may not
        // have been laid out until then.
        plans.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("赠送10小圆圈币", text(own(benefits, R.id.save_coin)));
        // Clearing earlier launches means a null from getNextStartedActivity below shows that this
        // click started nothing.
        shadowOf(benefits).clearNextStartedActivities();
        own(benefits, R.id.member_benefits_renewal_pay_tv).performClick();
        assertEquals("请勾选查看协议内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(benefits).getNextStartedActivity());

        own(benefits, R.id.member_agreement_check).performClick();
        own(benefits, R.id.member_benefits_renewal_pay_tv).performClick();
        Intent checkout = shadowOf(benefits).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // The extras carry the month plan: price "30" with automaticRenewal "1", and ifVip "0" for
        // this non-member.
        assertEquals("2", checkout.getStringExtra("type"));
        assertEquals("11", checkout.getStringExtra("vipId"));
        assertEquals("1", checkout.getStringExtra("vipTypeId"));
        assertEquals("30", checkout.getStringExtra("price"));
        assertEquals("1", checkout.getStringExtra("automaticRenewal"));
        assertEquals("0", checkout.getStringExtra("ifVip"));
    }

    // VIP-1
    @Test
    public void aMemberSeesItsValidityAndIsNotOfferedThePurchaseAgain() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "53");
        user.addProperty("phone", "13800000053");
        logIn(user);
        JsonObject membership = new JsonObject();
        membership.addProperty("userId", "53");
        membership.addProperty("vipTypeId", "1");
        membership.addProperty("pastdueTime", "2099-01-01");
        // The record ties user 53 to VIP type 1 with a far-future expiry, which makes this user a
        // current member.
        server.put("userXVip", membership);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.vip_fl).performClick();
        RecyclerView types = main.findViewById(R.id.vip_rv);
        idleUntil(() -> types.getChildCount() == 1);
        types.getChildAt(0).findViewById(R.id.item_vip_buy_btn).performClick();
        MemberBenefitsActivity benefits = Robolectric.buildActivity(MemberBenefitsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The expiry text must end with the date followed by a closing bracket; waiting for it
        // shows the membership lookup has answered.
        idleUntil(() -> text(own(benefits, R.id.pastdueTime)).endsWith("2099-01-01)"));
        shadowOf(benefits).clearNextStartedActivities();
        own(benefits, R.id.member_benefits_buy_rl).performClick();
        // A null here means the buy area started no screen for this member.
        assertEquals(null, shadowOf(benefits).getNextStartedActivity());
    }

    /**
     * Reads the text of the view with this id inside parent; if that view is not a TextView, the
     * cast throws ClassCastException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The screen's own view of that id: the plan cards hold none of the screen's ids. */
    private static View own(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }
}
