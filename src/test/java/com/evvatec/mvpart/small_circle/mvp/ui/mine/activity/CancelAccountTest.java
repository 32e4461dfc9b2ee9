/*
 * Checks deleting an account from the settings centre with an SMS code. The cancel screen shows
 * the logged-in phone. After a sent code is entered, the account is removed from the server, the
 * user is logged out and the settings screen closes as well. An empty code is refused locally and
 * a wrong one by the server, and in both cases the user stays logged in and stored.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CancelAccountTest extends AccountTestSupport {

    // SEC-5
    @Test
    public void theAccountIsDeletedWithAnSmsCode() {
        logIn(user("121", "13900000121", "abc123"));
        SettingCenterActivity settings = open(SettingCenterActivity.class, new Intent());
        tap(settings, R.id.setting_unbind);
        CancelAccountActivity cancel = follow(settings, CancelAccountActivity.class);
        assertEquals("13900000121", text(cancel, R.id.cancel_account_account_edt));

        tap(cancel, R.id.cancel_account_code_tv);
        // The code must have been sent before smsCode can read it.
        idleUntil(() -> ShadowToast.showedToast("发送成功"));
        type(cancel, R.id.cancel_account_code_edt, smsCode("13900000121"));
        tap(cancel, R.id.cancel_account_btn);
        idleUntil(cancel::isFinishing);

        assertTrue(ShadowToast.showedToast("注销账户成功"));
        // Success finishes the settings screen too, not only the cancel screen.
        assertTrue(settings.isFinishing());
        assertFalse(LoginUserInfoUtil.isLogin());
        assertNull(userWithPhone("13900000121"));
    }

    // SEC-5
    @Test
    public void anEmptyOrWrongCodeKeepsTheAccount() {
        logIn(user("122", "13900000122", "abc123"));
        CancelAccountActivity cancel = open(CancelAccountActivity.class, new Intent());
        tap(cancel, R.id.cancel_account_btn);
        // The empty-code check is local, so its toast is read at once.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(cancel, R.id.cancel_account_code_edt, "000000");
        tap(cancel, R.id.cancel_account_btn);
        // A wrong code needs the server's reply, so the toast is awaited.
        idleUntil(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(cancel.isFinishing());
        assertTrue(LoginUserInfoUtil.isLogin());
        assertEquals("122", userWithPhone("13900000122").get("id").getAsString());
    }
}
