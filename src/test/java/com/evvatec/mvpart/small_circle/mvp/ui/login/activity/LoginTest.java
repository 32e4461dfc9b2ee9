package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WXOpenBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

public class LoginTest extends AccountTestSupport {

    // LOGIN-1
    @Test
    public void phoneAndPasswordLogTheUserIn() {
        JsonObject user = user("11", "13900000011", "abc123");
        user.addProperty("name", "小美");
        server.put("user", user);
        LoginActivity login = open(LoginActivity.class, new Intent());

        type(login, R.id.login_account_edt, "13900000011");
        type(login, R.id.login_password_edt, "abc123");
        tap(login, R.id.login_btn);
        idleUntil(login::isFinishing);

        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals("小美", LoginUserInfoUtil.getLoginUserInfoBean().getName());
        assertTrue(LoginUserInfoUtil.isLogin());
    }

    // LOGIN-1
    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.login_btn);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_account_edt, "13800000001");
        tap(login, R.id.login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_password_edt, "wrong1");
        tap(login, R.id.login_btn);
        idleUntil(() -> ShadowToast.showedToast("手机号或密码错误"));
        assertFalse(login.isFinishing());
        assertFalse(LoginUserInfoUtil.isLogin());
    }

    // LOGIN-2
    @Test
    public void aWeChatAccountNotYetBoundGoesOnToBindAPhone() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Neither sign-in service can be had: the QQ stand-in reports a failure, which the
        // screen's listener drops, and the WeChat SDK can't reach a WeChat app.
        tap(login, R.id.login_qq_iv);
        tap(login, R.id.login_wechat_iv);
        idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // What WeChat's answer brings to the screen: the "WXLogin" event with the account.
        EventBus.getDefault().post(weChat("wx-new"), "WXLogin");
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-new", next.getStringExtra("openId"));
        assertEquals("1", next.getStringExtra("type"));
        assertFalse(LoginUserInfoUtil.isLogin());
    }

    // LOGIN-2
    @Test
    public void aWeChatAccountAlreadyBoundLogsIn() {
        JsonObject user = user("12", "13900000012", "abc123");
        user.addProperty("wx", "wx-bound");
        user.addProperty("name", "阿玲");
        server.put("user", user);
        LoginActivity login = open(LoginActivity.class, new Intent());

        EventBus.getDefault().post(weChat("wx-bound"), "WXLogin");
        idleUntil(login::isFinishing);

        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals("阿玲", LoginUserInfoUtil.getLoginUserInfoBean().getName());
    }

    private static WXOpenBean weChat(String openId) {
        JsonObject account = new JsonObject();
        account.addProperty("openid", openId);
        return new Gson().fromJson(account, WXOpenBean.class);
    }
}
