/*
 * Exercises phone binding after a third-party sign-in. BindingPhoneActivity opens with an openId
 * and a type extra and verifies a phone by SMS code. An unregistered phone then goes on to
 * SetPasswordActivity; a registered one logs straight in. Results are checked against the user
 * record found by phone, the logged-in user held by LoginUserInfoUtil, and the MainActivity intent
 * started at the end. verifyPhone keeps the order the screen needs: phone, code request, a wait
 * for its toast, then the code and the confirm tap.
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

public class BindingPhoneTest extends AccountTestSupport {

    // LOGIN-3
    @Test
    public void aNewPhoneGetsAPasswordAndTheWeChatAccountIsBoundToIt() {
        // Type "1" goes with a wx- openId; the stored user later carries that openId under "wx".
        BindingPhoneActivity binding = open(BindingPhoneActivity.class, thirdParty("wx-31", "1"));
        verifyPhone(binding, "13900000031");
        // An unregistered phone does not finish the binding screen; it starts the next activity,
        // which follow then picks up.
        idleUntil(() -> shadowOf(binding).peekNextStartedActivity() != null);

        SetPasswordActivity password = follow(binding, SetPasswordActivity.class);
        // The form is filled only after the agreement link shows its text, so the screen has
        // finished setting itself up.
        idleUntil(() -> text(password, R.id.set_password_user_agreement_tv).equals("《用户协议》"));
        type(password, R.id.set_password_pwd_edt, "abc123");
        // The invite code typed here is stored on the new user as referrerInvitaCode.
        type(password, R.id.set_password_invite_code_edt, "654321");
        ((CheckBox) password.findViewById(R.id.set_password_user_agreement_check)).setChecked(true);
        tap(password, R.id.set_password_ok_btn);
        // The password screen finishing marks the request as done; the assertions below read its
        // outcome.
        idleUntil(password::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("登录成功"));
        // The record joins the whole flow: openId from the binding intent, password and invite
        // code from this form, and phone from verifyPhone.
        JsonObject user = userWithPhone("13900000031");
        assertEquals("wx-31", user.get("wx").getAsString());
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals("654321", user.get("referrerInvitaCode").getAsString());
        assertEquals("13900000031", LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
    }

    // LOGIN-3
    @Test
    public void aRegisteredPhoneIsBoundAndLoggedInAtOnce() {
        // Seeding a user with this phone sends the flow down the registered-phone branch, with no
        // password screen.
        server.put("user", user("32", "13900000032", "abc123"));
        BindingPhoneActivity binding = open(BindingPhoneActivity.class, thirdParty("qq-32", "0"));
        verifyPhone(binding, "13900000032");
        // Here the binding screen itself finishes and starts MainActivity.
        idleUntil(binding::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(binding).getNextStartedActivity().getComponent().getClassName());
        assertEquals("qq-32", userWithPhone("13900000032").get("qq").getAsString());
        // The logged-in id is the seeded "32", so the existing account was reused, not a new one
        // created.
        assertEquals("32", LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    // LOGIN-3
    @Test
    public void missingFieldsAWrongCodeAndAWeakPasswordAreRefused() {
        BindingPhoneActivity binding = open(BindingPhoneActivity.class, thirdParty("wx-33", "1"));
        // Asking for a code with an empty phone field is refused with a toast at once.
        tap(binding, R.id.binding_phone_code_tv);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(binding, R.id.binding_phone_account_edt, "13900000033");
        tap(binding, R.id.binding_phone_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // 000000 is not the code sent to this phone, so it is refused by the request; idleUntil
        // waits for that toast.
        type(binding, R.id.binding_phone_code_edt, "000000");
        tap(binding, R.id.binding_phone_btn);
        idleUntil(() -> ShadowToast.showedToast("验证码错误"));
        assertNull(shadowOf(binding).getNextStartedActivity());

        // SetPasswordActivity is opened directly with the phone extra, so its form checks run
        // without going through binding.
        SetPasswordActivity password = open(SetPasswordActivity.class,
                thirdParty("wx-33", "1").putExtra("phone", "13900000033"));
        // abcdef has no digit and fails the letters-and-digits rule; abc123 passes it, and the
        // agreement checkbox is the next check.
        type(password, R.id.set_password_pwd_edt, "abcdef");
        tap(password, R.id.set_password_ok_btn);
        assertEquals("请输入6位以上的数字和字母密码", ShadowToast.getTextOfLatestToast());
        type(password, R.id.set_password_pwd_edt, "abc123");
        tap(password, R.id.set_password_ok_btn);
        assertEquals("请阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());
        idle();
        // After every refusal, no user with this phone may exist.
        assertNull(userWithPhone("13900000033"));
    }

    /** Asks for the code, waits for the answer, types the code the phone got and confirms. */
    private static void verifyPhone(BindingPhoneActivity binding, String phone) {
        type(binding, R.id.binding_phone_account_edt, phone);
        tap(binding, R.id.binding_phone_code_tv);
        // Any toast counts as the answer to the code request, so this assumes no toast was shown
        // before it.
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        // smsCode gives back the code sent to this phone, so the typed code matches it.
        type(binding, R.id.binding_phone_code_edt, smsCode(phone));
        tap(binding, R.id.binding_phone_btn);
    }

    /**
     * Builds the intent that the binding and password screens read; in these tests type "1" ends
     * up stored under "wx" and "0" under "qq".
     */
    private static Intent thirdParty(String openId, String type) {
        return new Intent().putExtra("openId", openId).putExtra("type", type);
    }
}
