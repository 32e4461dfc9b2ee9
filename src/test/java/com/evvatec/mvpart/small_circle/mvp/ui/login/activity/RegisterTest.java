/*
 * Covers RegisterActivity, reached from LoginActivity's register link. A full registration
 * requests a code and types it back from smsCode. It ends with MainActivity started and the new
 * user logged in, including the invitaCode stored for that user. The second test walks the form
 * checks one toast at a time. It then reaches the request-level refusals of a wrong code and a
 * phone that is already registered.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AccountTestSupport {

    // LOGIN-4
    @Test
    public void aNewUserRegistersAndIsLoggedIn() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.login_register_tv);
        RegisterActivity register = follow(login, RegisterActivity.class);
        // The form is filled only after the agreement link shows its text, so the screen has
        // finished setting itself up.
        idleUntil(() -> text(register, R.id.register_user_agreement_tv).equals("《用户协议》"));

        type(register, R.id.register_account_edt, "13900000041");
        tap(register, R.id.register_code_tv);
        idleUntil(() -> smsCode("13900000041") != null);
        type(register, R.id.register_code_edt, smsCode("13900000041"));
        type(register, R.id.register_password_edt, "abc123");
        // The typed invitation code is stored as referrerInvitaCode; the user's own invitaCode is
        // never typed.
        type(register, R.id.register_invitation_code_edt, "112233");
        ((CheckBox) register.findViewById(R.id.register_user_agreement_check)).setChecked(true);
        tap(register, R.id.register_btn);
        idleUntil(register::isFinishing);

        assertTrue(ShadowToast.showedToast("注册成功"));
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = userWithPhone("13900000041");
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals("112233", user.get("referrerInvitaCode").getAsString());
        assertEquals("13900000041", LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
        // invitaCode is set outside the form, so the logged-in value is compared with the stored
        // record rather than a fixed string.
        assertEquals(user.get("invitaCode").getAsString(), LoginUserInfoUtil.getLoginUserInfoBean().getInvitaCode());
    }

    // LOGIN-4
    @Test
    public void theFormIsCheckedAndATakenPhoneOrWrongCodeIsRefused() {
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        // Each tap fills the field the previous toast named: account, code, password, strength,
        // then agreement.
        tap(register, R.id.register_btn);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_account_edt, "13800000001");
        tap(register, R.id.register_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_code_edt, "000000");
        tap(register, R.id.register_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // 123456 has no letter, so it fails the strength rule.
        type(register, R.id.register_password_edt, "123456");
        tap(register, R.id.register_btn);
        assertEquals("请输入6位以上的数字和字母密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_password_edt, "abc123");
        tap(register, R.id.register_btn);
        assertEquals("请阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.register_user_agreement_check)).setChecked(true);
        // With every form check passed, 000000 reaches the request and is refused as a wrong code.
        tap(register, R.id.register_btn);
        idleUntil(() -> ShadowToast.showedToast("验证码错误"));
        // A correct code for 13800000001 then leaves only the phone itself to refuse, as already
        // registered.
        tap(register, R.id.register_code_tv);
        idleUntil(() -> smsCode("13800000001") != null);
        type(register, R.id.register_code_edt, smsCode("13800000001"));
        tap(register, R.id.register_btn);
        idleUntil(() -> ShadowToast.showedToast("该手机号已注册"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
