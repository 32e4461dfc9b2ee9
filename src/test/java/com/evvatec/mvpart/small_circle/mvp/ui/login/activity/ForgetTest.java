/*
 * Covers password reset by SMS code in ForgetActivity, reached from LoginActivity's forget link or
 * opened directly. The reset test seeds a user, waits for smsCode to report the code sent to that
 * phone, and checks that the stored password changed. The second test walks the field checks in
 * order, one toast per missing or weak value. It then sends a correct code for a phone that has no
 * account.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetTest extends AccountTestSupport {

    // LOGIN-5
    @Test
    public void aForgottenPasswordIsResetBySmsCode() {
        // The old password old123 is seeded so that reading new456 afterwards shows a real change.
        server.put("user", user("51", "13900000051", "old123"));
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.login_forget_tv);
        ForgetActivity forget = follow(login, ForgetActivity.class);

        type(forget, R.id.forget_phone_edt, "13900000051");
        tap(forget, R.id.forget_code_tv);
        // smsCode stays null until the code request has been handled, so it serves as the wait
        // condition.
        idleUntil(() -> smsCode("13900000051") != null);
        type(forget, R.id.forget_code_edt, smsCode("13900000051"));
        type(forget, R.id.forget_password_edt, "new456");
        tap(forget, R.id.forget_ok_btn);
        // The reset screen finishing is the success signal; the toast and stored password are read
        // after it.
        idleUntil(forget::isFinishing);

        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals("new456", userWithPhone("13900000051").get("password").getAsString());
    }

    // LOGIN-5
    @Test
    public void theFormIsCheckedAndAnUnknownPhoneIsRefused() {
        ForgetActivity forget = open(ForgetActivity.class, new Intent());
        // Each tap adds one field, and the toast names the first check still failing: phone, then
        // code, then password, then strength.
        tap(forget, R.id.forget_code_tv);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forget_phone_edt, "13900000052");
        tap(forget, R.id.forget_ok_btn);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forget_code_edt, "000000");
        tap(forget, R.id.forget_ok_btn);
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forget_password_edt, "abcdef");
        tap(forget, R.id.forget_ok_btn);
        // abcdef has no digit, so it fails the strength rule even though it is six characters
        // long.
        assertEquals("请输入6位以上包含数字与字母的密码", ShadowToast.getTextOfLatestToast());

        // 13900000052 was never seeded, so even a correct code ends in the not-registered toast
        // and the screen stays open.
        tap(forget, R.id.forget_code_tv);
        idleUntil(() -> smsCode("13900000052") != null);
        type(forget, R.id.forget_code_edt, smsCode("13900000052"));
        type(forget, R.id.forget_password_edt, "new456");
        tap(forget, R.id.forget_ok_btn);
        idleUntil(() -> ShadowToast.showedToast("该手机号未注册"));
        assertFalse(forget.isFinishing());
    }
}
