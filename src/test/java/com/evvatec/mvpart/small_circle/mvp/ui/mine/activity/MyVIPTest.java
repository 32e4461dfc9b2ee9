/*
 * Covers the membership screen and its follow-ups. The list shows a user's memberships with price
 * range, validity, upgrade offer and total savings, and links to the purchase records screen.
 * Without a membership the screen shows its empty state. A member can invite a friend by phone.
 * member logs in a user and stores one membership of VIP type 1, and vipOrder stores a purchase at
 * a fixed price and coupon. The very tall screen qualifier gives the lists room to lay out their
 * rows, so child counts and child views can be checked.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** VIP-3 and VIP-5: my memberships, savings and purchase records; inviting someone into my VIP. */
@Config(qualifiers = "w360dp-h4000dp")
public class MyVIPTest extends StandInTest {

    /** A paid membership of VIP type 1 with two invitation places, as the shop records it after payment. */
    private static void member(String userId) {
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        // The phone is this prefix plus the id, so a two-digit id gives 11 digits, e.g. 56 gives
        // 13800000056.
        user.addProperty("phone", "138000000" + userId);
        user.addProperty("identityType", "1");
        logIn(user);
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("vipTypeId", "1");
        m.addProperty("createTime", "2024-05-01");
        m.addProperty("pastdueTime", "2025-05-01");
        // saveMoney 35.5 is what the screen shows as the total savings.
        m.addProperty("saveMoney", "35.5");
        m.addProperty("automaticRenewal", "0");
        m.addProperty("ifYearVip", "0");
        m.addProperty("ifDifferent", "0");
        // upgradePrice 269 appears in the year-upgrade label of the card.
        m.addProperty("upgradePrice", "269");
        m.addProperty("yearVipId", "13");
        m.addProperty("inviteFriends", 2);
        server.put("userXVip", m);
    }

    private static JsonObject vipOrder(String userId, String status, String vipName) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("status", status);
        o.addProperty("vipName", vipName);
        o.addProperty("price", "30");
        // couponMoney 10 appears as 用券抵扣10元 in the purchase records list.
        o.addProperty("couponMoney", "10");
        o.addProperty("giveType", "0");
        o.addProperty("createTime", "2024-05-01 10:00:00");
        o.addProperty("uxvCreateTime", "2024-05-01");
        o.addProperty("pastdueTime", "2024-06-01");
        return server.put("vipOrder", o);
    }

    // VIP-3
    @Test
    public void myVipShowsMembershipsSavingsAndPaidPurchaseRecords() {
        member("54");
        // Status 1 is a paid order; the status 0 order on the next line must not be listed among
        // the records.
        vipOrder("54", "1", "VIP会员");
        vipOrder("54", "0", "未支付的VIP会员");
        MyVIPActivity myVip = Robolectric.buildActivity(MyVIPActivity.class).setup().get();
        RecyclerView list = myVip.findViewById(R.id.my_vip_rv);
        // Both the adapter count and the laid-out child count are awaited, because the card's
        // views are read right after.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View card = list.getChildAt(0);
        assertEquals("共累计节省：￥35.5", text(myVip.findViewById(R.id.my_vip_all_save)));
        assertEquals("VIP会员", text(card.findViewById(R.id.item_my_vip_name_tv)));
        // 99.0-199.0 is not among the values seeded here, so it relies on the VIP type record the
        // server already holds, printed as doubles.
        assertEquals("99.0-199.0", text(card.findViewById(R.id.item_my_vip_price_tv)));
        // Dates are shown with dots instead of dashes, so 2024-05-01 becomes 2024.05.01.
        assertEquals("(有效期：2024.05.01-2025.05.01)", text(card.findViewById(R.id.item_my_vip_time)));
        assertEquals("升级成为年会员(￥269)", text(card.findViewById(R.id.item_my_vip_year)));
        // The no-membership panel is hidden while a membership is listed.
        assertEquals(View.GONE, myVip.findViewById(R.id.my_vip_no_vip_ll).getVisibility());

        myVip.findViewById(R.id.title_right_text).performClick();
        Intent records = shadowOf(myVip).getNextStartedActivity();
        assertEquals(MemberPurchaseRecordActivity.class.getName(), records.getComponent().getClassName());
        MemberPurchaseRecordActivity recordScreen = Robolectric.buildActivity(MemberPurchaseRecordActivity.class, records).setup().get();
        RecyclerView rows = recordScreen.findViewById(R.id.member_purchase_record_rv);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        // Settles once more after the wait, so a late second row would still fail the count of
        // one.
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("VIP会员", text(rows.getChildAt(0).findViewById(R.id.item_member_purchase_record_name_tv)));
        assertEquals("(用券抵扣10元)", text(rows.getChildAt(0).findViewById(R.id.item_member_purchase_record_coupon_tv)));
    }

    // VIP-3
    @Test
    public void withoutAMembershipMyVipOffersToOpenOne() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "55");
        user.addProperty("phone", "13800000055");
        logIn(user);
        MyVIPActivity myVip = Robolectric.buildActivity(MyVIPActivity.class).setup().get();
        // With no userXVip record for user 55, the list is hidden and the open-membership panel is
        // shown.
        idleUntil(() -> myVip.findViewById(R.id.my_vip_rv).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, myVip.findViewById(R.id.my_vip_no_vip_ll).getVisibility());
        myVip.findViewById(R.id.my_vip_to_pay_tv).performClick();
        // The open button closes this screen.
        assertTrue(myVip.isFinishing());
    }

    // VIP-5
    @Test
    public void invitingByPhoneChecksTheNumberAndListsTheInvitee() {
        member("56");
        JsonObject friend = new JsonObject();
        friend.addProperty("id", "57");
        friend.addProperty("phone", "13900000057");
        friend.addProperty("name", "小美");
        server.put("user", friend);
        MyVIPActivity myVip = Robolectric.buildActivity(MyVIPActivity.class).setup().get();
        RecyclerView list = myVip.findViewById(R.id.my_vip_rv);
        idleUntil(() -> list.getChildCount() == 1);
        View card = list.getChildAt(0);

        card.findViewById(R.id.item_vip_invitation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_edt)).setText("1390000");
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请输入正确电话号码后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.phone_edt)).setText("13900000057");
        dialog.findViewById(R.id.confirm_tv).performClick();
        // The seeded friend's full 11-digit phone creates exactly one invitation record.
        idleUntil(() -> server.records("vipInvated").size() == 1);
        assertEquals("13900000057", server.records("vipInvated").get(0).get("invatedPhone").getAsString());

        // the same phone can't be invited twice: the shop's refusal is shown
        card.findViewById(R.id.item_vip_invitation).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.phone_edt)).setText("13900000057");
        again.findViewById(R.id.confirm_tv).performClick();
        // A second invite of the same phone is refused by the server, whose message is shown as a
        // toast, and no record is added.
        idleUntil(() -> "该手机号已被邀请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.records("vipInvated").size());

        card.findViewById(R.id.item_vip_invitation_list).performClick();
        Intent invited = shadowOf(myVip).getNextStartedActivity();
        assertEquals(VipInvitationListActivity.class.getName(), invited.getComponent().getClassName());
        VipInvitationListActivity listScreen = Robolectric.buildActivity(VipInvitationListActivity.class, invited).setup().get();
        RecyclerView rows = listScreen.findViewById(R.id.vip_rec);
        // The invitee is listed with the name and phone of the matching user record.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("小美", text(rows.getChildAt(0).findViewById(R.id.item_my_invited_name_tv)));
        assertEquals("13900000057", text(rows.getChildAt(0).findViewById(R.id.item_my_invited_phone)));
    }

    /**
     * Casts without a check, so a view that is not a TextView throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
