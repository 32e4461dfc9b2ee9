/*
 * Checks the Mine tab of the main screen, once for a logged-in account and once with nobody logged
 * in. The first test logs in user "71" and then adds profile fields to that user object. It also
 * stores coupon, cart and collection rows keyed to the same userId, opens MainActivity and taps
 * the tab. It waits for the name to appear before checking the other tiles and the screens two
 * taps start. The second test taps each guarded tile and expects a log-in toast plus a started
 * LoginActivity. The record helper builds every per-user row both tests rely on.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgentActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.PersonalInformationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AccountTestSupport {

    // PROF-1
    @Test
    public void theMineTabShowsTheAccountFromTheServer() {
        JsonObject user = user("71", "13900000071", "abc123");
        logIn(user);
        // What the server holds by now: more than the log-in stored, and an agent's role.
        user.addProperty("name", "小美");
        user.addProperty("invitaCode", "771771");
        user.addProperty("blance", "12.50");
        // identityType "5" is what both identity labels below are expected to read as "代理商", and
        // what sends the user_type_bg tap to AgentActivity.
        user.addProperty("identityType", "5");
        user.addProperty("ifShareholder", "0");
        // In the role cases of SupervisionMainTest, ifForbidden "0" produces a disabled-role toast
        // instead of a started screen, so "1" here is what lets the user_type_bg tap reach
        // AgentActivity.
        user.addProperty("ifForbidden", "1");
        user.addProperty("ifPastDue", "0");
        // and its records: two coupons taken, one of them used; two cart lines; a collection
        server.put("couponTaken", record("couponId", "1"));
        // Only this second coupon carries status "1", and the coupon tile is expected to read "1",
        // so the marked record must be left out of that count.
        server.put("couponTaken", record("couponId", "2")).addProperty("status", "1");
        server.put("shoppingCart", record("productId", "1"));
        // Two cart rows with no number field give "2件商品", so the tile counts rows rather than
        // summing quantities.
        server.put("shoppingCart", record("productId", "2"));
        server.put("collect", record("collectId", "1"));
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main, R.id.mine_fl);
        // The name is the signal that the account has loaded; the checks that follow do not wait,
        // so they rely on the other fields being filled in the same pass.
        idleUntil(() -> text(main, R.id.mine_user_name_tv).equals("小美"));

        assertEquals("13900000071", text(main, R.id.mine_user_phone_tv));
        assertEquals("邀请码：771771", text(main, R.id.mine_invitation_code_tv));
        // The stored "12.50" is shown unchanged after a "¥" prefix.
        assertEquals("¥12.50", text(main, R.id.mine_my_purse_tv));
        // the wallet tile shows its word above the balance it holds
        ViewGroup purse = main.findViewById(R.id.mine_my_purse_rl);
        assertEquals("我的钱包", ((TextView) purse.getChildAt(0)).getText().toString());
        // This proves the balance text sits inside the same wallet tile whose first child holds
        // the label.
        assertEquals(purse, main.findViewById(R.id.mine_my_purse_tv).getParent());
        assertEquals("1", text(main, R.id.mine_coupon_tv));
        assertEquals("1", text(main, R.id.mine_my_collection_store_tv));
        assertEquals("2件商品", text(main, R.id.mine_my_shopcar_tv));
        assertEquals("代理商", text(main, R.id.mine_user_identity_tv));
        assertEquals("代理商", text(main, R.id.user_type_name));
        tap(main, R.id.mine_user_avatar_iv);
        // getNextStartedActivity removes the intent it returns, so the next tap's check sees only
        // its own started screen.
        assertEquals(PersonalInformationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.user_type_bg);
        assertEquals(AgentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // PROF-1
    @Test
    public void loggedOutEveryTileAsksToLogIn() {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main, R.id.mine_fl);
        // A plain idle is enough here, since no account data is awaited.
        idle();
        assertEquals("未登录", text(main, R.id.mine_user_name_tv));
        // With no account, the balance falls back to "¥0.00".
        assertEquals("¥0.00", text(main, R.id.mine_my_purse_tv));
        // Every guarded tile must show the same toast and start LoginActivity; consuming the
        // started intent each round keeps one tile's launch from satisfying the next.
        for (int tile : new int[]{R.id.mine_my_purse_rl, R.id.mine_setting_center_ll, R.id.user_type_bg}) {
            tap(main, tile);
            assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A record of user 71 holding the field. */
    private static JsonObject record(String field, String value) {
        // The userId matches the "71" logged in above, which is what ties these rows to the
        // account; each call builds a new object.
        JsonObject record = new JsonObject();
        record.addProperty("userId", "71");
        record.addProperty(field, value);
        return record;
    }
}
