/*
 * Checks the senior-member application screen. A member with a year membership sees the apply
 * button, reads the agreement, applies, and then sees the pending and rejected states. A user
 * without a membership is refused. user logs in, copies the first appConfig record into
 * MyApplication.appConfig and returns the server's user record. The tests read and change that
 * record directly to set the review result, and each newly built activity shows whatever status it
 * holds.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.StandInTest;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** VIP-6: a member applies to become a senior member (高级优享) and sees the review status. */
public class MyVipUploudTest extends StandInTest {

    private static JsonObject user(String id) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("phone", "138000000" + id);
        logIn(user);
        // as MainActivity keeps the app's settings (applyEnjoy 1)
        MyApplication.appConfig = new Gson().fromJson(server.records("appConfig").get(0), AppConfig.class);
        // Returns the server's own record rather than the object passed to logIn, so later checks
        // and changes act on what the server holds. get throws if no user with this id is stored.
        return server.records("user").stream().filter(u -> u.get("id").getAsString().equals(id)).findFirst().get();
    }

    // VIP-6
    @Test
    public void aMemberAppliesAndThenSeesThePendingAndRejectedStatus() {
        JsonObject user = user("71");
        JsonObject membership = new JsonObject();
        membership.addProperty("userId", "71");
        membership.addProperty("vipTypeId", "1");
        membership.addProperty("createTime", "2024-05-01");
        membership.addProperty("pastdueTime", "2025-05-01");
        // With automaticRenewal 2 and ifYearVip 1, the apply button is expected to be visible.
        membership.addProperty("automaticRenewal", "2");
        membership.addProperty("ifYearVip", "1");
        membership.addProperty("ifDifferent", "0");
        membership.addProperty("inviteFriends", 0);
        server.put("userXVip", membership);

        MyVIPActivity myVip = Robolectric.buildActivity(MyVIPActivity.class).setup().get();
        View apply = myVip.findViewById(R.id.my_vip_to_uploud);
        // Waits for the membership to be listed before checking the apply button.
        idleUntil(() -> ((RecyclerView) myVip.findViewById(R.id.my_vip_rv)).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, apply.getVisibility());
        apply.performClick();
        Intent open = shadowOf(myVip).getNextStartedActivity();
        assertEquals(MyVipUploudActivity.class.getName(), open.getComponent().getClassName());

        MyVipUploudActivity screen = Robolectric.buildActivity(MyVipUploudActivity.class, open).setup().get();
        WebView agreement = screen.findViewById(R.id.my_vip_uploud_message);
        idleUntil(() -> shadowOf(agreement).getLastLoadDataWithBaseURL() != null);
        // The agreement HTML is loaded with loadDataWithBaseURL, and the check looks for the
        // seeded paragraph inside it.
        assertTrue(shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains("<p>高级优享协议正文</p>"));
        idle();
        screen.findViewById(R.id.my_vip_uploud_btn).performClick();
        idleUntil(screen::isFinishing);
        // Applying sets identityEnjoyStatus 1 on the server's user record and closes the screen.
        assertEquals("1", user.get("identityEnjoyStatus").getAsString());

        // A fresh screen from the same intent reads status 1 and shows a disabled 申请中 button.
        MyVipUploudActivity pending = Robolectric.buildActivity(MyVipUploudActivity.class, open).setup().get();
        TextView button = pending.findViewById(R.id.my_vip_uploud_btn);
        idleUntil(() -> "申请中".equals(button.getText().toString()));
        assertFalse(button.isEnabled());

        // the shop's review turns it down, with its reason
        user.addProperty("identityEnjoyStatus", "3");
        user.addProperty("identityEnjoyReason", "资料不全");
        MyVipUploudActivity rejected = Robolectric.buildActivity(MyVipUploudActivity.class, open).setup().get();
        TextView reason = rejected.findViewById(R.id.my_vip_uploud_fail_message);
        idleUntil(() -> "驳回原因：资料不全".equals(reason.getText().toString()));
        assertEquals(View.VISIBLE, reason.getVisibility());
    }

    // VIP-6
    @Test
    public void applyingWithoutAMembershipIsRefused() {
        JsonObject user = user("72");
        // User 72 has no userXVip record.
        MyVipUploudActivity screen = Robolectric.buildActivity(MyVipUploudActivity.class).setup().get();
        idle();
        screen.findViewById(R.id.my_vip_uploud_btn).performClick();
        idleUntil(() -> "开通VIP后才能申请高级优享".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The refusal leaves the user record without any status field.
        assertFalse(user.has("identityEnjoyStatus"));
    }
}
