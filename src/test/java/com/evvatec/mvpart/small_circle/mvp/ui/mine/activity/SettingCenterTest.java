/*
 * Checks the settings screen: binding QQ and WeChat accounts to the logged-in user, clearing the
 * cache with its size shown, and logging out so that the mine tab returns to its logged-out state.
 * Third-party logins are driven from the test. QQ uses a system property, and WeChat uses an
 * opened WeChat entry activity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.small_circle.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class SettingCenterTest extends AccountTestSupport {

    // SEC-4
    @Test
    public void qqAndWeChatAccountsAreBoundToTheUser() {
        logIn(user("131", "13900000131", "abc123"));
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main, R.id.mine_fl);
        // The mine tab fills in the user after a load, so the test waits for the phone number
        // before opening the settings.
        idleUntil(() -> text(main, R.id.mine_user_phone_tv).equals("13900000131"));
        tap(main, R.id.mine_setting_center_ll);
        SettingCenterActivity settings = follow(main, SettingCenterActivity.class);
        assertEquals("未绑定", text(settings, R.id.setting_wechat_bind_status_tv));
        assertEquals("未绑定", text(settings, R.id.setting_qq_bind_status_tv));

        // The system property supplies the QQ openid that the bind step stores. It is cleared in
        // finally so that it cannot leak into later tests, even if the tap throws.
        System.setProperty("small_circle.qq_openid", "qq-131");
        try {
            tap(settings, R.id.setting_qq_bind_ll);
        } finally {
            System.clearProperty("small_circle.qq_openid");
        }
        idleUntil(() -> text(settings, R.id.setting_qq_bind_status_tv).equals("已绑定"));
        assertEquals("qq-131", userWithPhone("13900000131").get("qq").getAsString());
        assertEquals("未绑定", text(settings, R.id.setting_wechat_bind_status_tv));

        tap(settings, R.id.setting_wechat_bind_ll);
        // WeChat's reply is simulated by opening its entry activity with an agreeing intent, and
        // the entry activity finishes itself afterwards.
        WXEntryActivity weChat = open(WXEntryActivity.class, weChatAgrees("wx-131"));
        idleUntil(() -> text(settings, R.id.setting_wechat_bind_status_tv).equals("已绑定"));
        assertEquals("wx-131", userWithPhone("13900000131").get("wx").getAsString());
        assertTrue(weChat.isFinishing());
        // Once WeChat is bound, a second tap only reports that it is already bound.
        tap(settings, R.id.setting_wechat_bind_ll);
        assertEquals("微信已绑定", ShadowToast.getTextOfLatestToast());
    }

    // SET-2
    @Test
    public void theCacheIsClearedAndItsSizeShown() throws Exception {
        logIn(user("132", "13900000132", "abc123"));
        SettingCenterActivity settings = open(SettingCenterActivity.class, new Intent());
        File cached = new File(settings.getCacheDir(), "picture.jpg");
        // A 2048-byte file gives the cache a nonzero size, so the shown text must not be the
        // zero-byte form, and the file must be gone afterwards.
        Files.write(cached.toPath(), new byte[2048]);

        tap(settings, R.id.setting_clear_cache_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = ((TextView) dialog.findViewById(R.id.clear_cache_tv)).getText().toString();
        assertTrue(shown.startsWith("已清除缓存"));
        assertNotEquals("已清除缓存0.0B", shown);
        assertFalse(cached.exists());
    }

    // SET-3
    @Test
    public void loggingOutClosesTheSettingsAndTheMineTabShowsLoggedOut() {
        JsonObject user = user("133", "13900000133", "abc123");
        user.addProperty("name", "小美");
        logIn(user);
        ActivityController<MainActivity> home = controller(MainActivity.class, new Intent());
        MainActivity main = home.get();
        tap(main, R.id.mine_fl);
        idleUntil(() -> text(main, R.id.mine_user_name_tv).equals("小美"));
        tap(main, R.id.mine_setting_center_ll);
        SettingCenterActivity settings = follow(main, SettingCenterActivity.class);
        // Pausing and stopping the main screen mirrors it being hidden behind the settings. Its
        // restart below is then what must refresh the mine tab.
        home.pause().stop();
        idle();

        tap(settings, R.id.setting_center_logout_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(LoginUserInfoUtil.isLogin());
        // After logging out, the token reads as the empty string.
        assertEquals("", LoginUserInfoUtil.getToken());

        home.restart().resume();
        idle();
        assertEquals("未登录", text(main, R.id.mine_user_name_tv));
    }
}
