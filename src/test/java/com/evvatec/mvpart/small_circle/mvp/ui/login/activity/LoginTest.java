/*
 * Covers LoginActivity's sign-in paths: phone and password, WeChat through WXEntryActivity, and
 * QQ. Each test seeds users with server.put, drives the screen, then reads the outcome from
 * toasts, LoginUserInfoUtil and the activities started. The WeChat reply is simulated by opening
 * WXEntryActivity with an intent from weChatAgrees or weChatAnswers, after the WeChat icon has
 * been tapped and while LoginActivity is still open. An openId with no bound user goes on to
 * BindingPhoneActivity and a bound one logs in. A refused or cancelled reply shows the failure
 * toast and changes nothing.
 */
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
import com.evvatec.mvpart.small_circle.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AccountTestSupport {

    // LOGIN-1
    @Test
    public void phoneAndPasswordLogTheUserIn() {
        // user builds a record from id, phone and password; the name is added so the logged-in
        // user can be recognised through getName.
        JsonObject user = user("11", "13900000011", "abc123");
        user.addProperty("name", "小美");
        server.put("user", user);
        LoginActivity login = open(LoginActivity.class, new Intent());

        type(login, R.id.login_account_edt, "13900000011");
        type(login, R.id.login_password_edt, "abc123");
        tap(login, R.id.login_btn);
        // The login screen finishing marks a successful sign-in.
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

        // wrong1 passes the form checks and is refused only by the sign-in request, which is why
        // its toast is awaited with idleUntil.
        type(login, R.id.login_password_edt, "wrong1");
        tap(login, R.id.login_btn);
        idleUntil(() -> ShadowToast.showedToast("手机号或密码错误"));
        // On failure the screen stays open and no user is logged in.
        assertFalse(login.isFinishing());
        assertFalse(LoginUserInfoUtil.isLogin());
    }

    // LOGIN-2
    @Test
    public void aWeChatAccountNotYetBoundGoesOnToBindAPhone() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // The icon tap comes before the reply is delivered, the same order as a user going through
        // WeChat.
        tap(login, R.id.login_wechat_iv);
        // weChatAgrees builds a successful reply that resolves to wx-new, an openId no seeded user
        // holds.
        WXEntryActivity weChat = open(WXEntryActivity.class, weChatAgrees("wx-new"));
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        // The binding screen is started from LoginActivity, not from WXEntryActivity, and carries
        // the openId and type "1".
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-new", next.getStringExtra("openId"));
        assertEquals("1", next.getStringExtra("type"));
        assertFalse(LoginUserInfoUtil.isLogin());
        // WXEntryActivity closes itself once the reply has been handled.
        assertTrue(weChat.isFinishing());
    }

    // LOGIN-2
    @Test
    public void aWeChatAccountAlreadyBoundLogsIn() {
        JsonObject user = user("12", "13900000012", "abc123");
        // The wx field holding this openId is what makes the account count as bound.
        user.addProperty("wx", "wx-bound");
        user.addProperty("name", "阿玲");
        server.put("user", user);
        LoginActivity login = open(LoginActivity.class, new Intent());

        tap(login, R.id.login_wechat_iv);
        open(WXEntryActivity.class, weChatAgrees("wx-bound"));
        idleUntil(login::isFinishing);

        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals("阿玲", LoginUserInfoUtil.getLoginUserInfoBean().getName());
    }

    // LOGIN-2
    @Test
    public void aQqAccountAlreadyBoundLogsIn() {
        JsonObject user = user("13", "13900000013", "abc123");
        user.addProperty("qq", "qq-bound");
        user.addProperty("name", "小周");
        server.put("user", user);
        LoginActivity login = open(LoginActivity.class, new Intent());

        // The QQ openId is read from this system property during the tap. It is cleared in
        // finally, before the wait, so it cannot carry into other tests even if the tap throws.
        System.setProperty("small_circle.qq_openid", "qq-bound");
        try {
            tap(login, R.id.login_qq_iv);
        } finally {
            System.clearProperty("small_circle.qq_openid");
        }
        idleUntil(login::isFinishing);

        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals("小周", LoginUserInfoUtil.getLoginUserInfoBean().getName());
    }

    // LOGIN-2: WeChat's answer is refused (a code its sign-in service doesn't know) or cancelled
    @Test
    public void aWeChatAnswerWithNoAccountShowsTheFailure() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.login_wechat_iv);
        // The reply reports ERR_OK but carries a code the sign-in service does not know, so the
        // failure comes only after that lookup; hence idleUntil.
        SendAuth.Resp unknown = new SendAuth.Resp();
        unknown.errCode = BaseResp.ErrCode.ERR_OK;
        unknown.code = "code-never-given";
        WXEntryActivity weChat = open(WXEntryActivity.class, weChatAnswers(unknown));
        idleUntil(weChat::isFinishing);
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());

        tap(login, R.id.login_wechat_iv);
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The reset ensures the second failure toast comes from the cancelled reply, not from the
        // first case.
        ShadowToast.reset();
        // A cancelled reply closes WXEntryActivity at once: isFinishing is checked straight after
        // opening, with no wait.
        assertTrue(open(WXEntryActivity.class, weChatAnswers(cancelled)).isFinishing());
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());

        idle();
        // Neither failed reply may start a screen, close the login screen or log anyone in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(LoginUserInfoUtil.isLogin());
    }
}
