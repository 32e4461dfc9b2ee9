package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        user.addProperty("coupon", "3");
        user.addProperty("shopCard", "2");
        user.addProperty("identityType", "5");
        user.addProperty("ifShareholder", "0");
        user.addProperty("ifForbidden", "1");
        user.addProperty("ifPastDue", "0");
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main, R.id.mine_fl);
        idleUntil(() -> text(main, R.id.mine_user_name_tv).equals("小美"));

        assertEquals("13900000071", text(main, R.id.mine_user_phone_tv));
        assertEquals("邀请码：771771", text(main, R.id.mine_invitation_code_tv));
        assertEquals("¥12.50", text(main, R.id.mine_my_purse_tv));
        assertEquals("3", text(main, R.id.mine_coupon_tv));
        assertEquals("2件商品", text(main, R.id.mine_my_shopcar_tv));
        assertEquals("代理商", text(main, R.id.mine_user_identity_tv));
        assertEquals("代理商", text(main, R.id.user_type_name));
        tap(main, R.id.mine_user_avatar_iv);
        assertEquals(PersonalInformationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.user_type_bg);
        assertEquals(AgentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // PROF-1
    @Test
    public void loggedOutEveryTileAsksToLogIn() {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main, R.id.mine_fl);
        idle();
        assertEquals("未登录", text(main, R.id.mine_user_name_tv));
        assertEquals("¥0.00", text(main, R.id.mine_my_purse_tv));
        for (int tile : new int[]{R.id.mine_my_purse_rl, R.id.mine_setting_center_ll, R.id.user_type_bg}) {
            tap(main, tile);
            assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
