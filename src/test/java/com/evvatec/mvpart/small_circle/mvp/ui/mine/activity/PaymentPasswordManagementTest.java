/*
 * Checks payment-password management through its screens. One test opens it from the settings
 * screen, requests and enters an SMS code, and sets the password. The other shows that an empty or
 * unknown code stops at the first screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PaymentPasswordManagementTest extends AccountTestSupport {

    // SEC-2
    @Test
    public void aPaymentPasswordIsSetAfterAnSmsCheck() {
        logIn(user("101", "13900000101", "abc123"));
        SettingCenterActivity settings = open(SettingCenterActivity.class, new Intent());
        tap(settings, R.id.setting_center_pay_password_ll);
        PaymentPasswordManagementActivity check = follow(settings, PaymentPasswordManagementActivity.class);
        assertEquals("支付密码管理", text(check, R.id.title_center_text));
        // The shown phone keeps the first three and last four digits and masks the middle four, so
        // '13900000101' becomes '139****0101'.
        assertEquals("139****0101", text(check, R.id.payment_password_management_phone_tv));

        tap(check, R.id.payment_password_management_code_tv);
        // smsCode returns null until a code for that phone exists, so this waits for the code
        // request to reach the server.
        idleUntil(() -> smsCode("13900000101") != null);
        type(check, R.id.payment_password_management_code_edt, smsCode("13900000101"));
        tap(check, R.id.payment_password_management_next_tv);
        // The check screen finishes on success, and only then does the test open the screen it
        // started.
        idleUntil(check::isFinishing);
        PaymentPasswordSettingActivity setting = follow(check, PaymentPasswordSettingActivity.class);

        // No submit tap follows: typing all six digits must by itself save the password and close
        // the screen.
        type(setting, R.id.payment_password_setting_password_edt, "135790");
        idleUntil(setting::isFinishing);
        assertTrue(ShadowToast.showedToast("支付密码设置成功"));
        assertEquals("135790", userWithPhone("13900000101").get("payPwd").getAsString());
    }

    // SEC-2
    @Test
    public void anEmptyOrWrongCodeGoesNoFurther() {
        logIn(user("102", "13900000102", "abc123"));
        PaymentPasswordManagementActivity check = open(PaymentPasswordManagementActivity.class,
                new Intent().putExtra("type", "1"));
        tap(check, R.id.payment_password_management_next_tv);
        // Asserted without idling, because the empty code is refused before any request is made.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(check, R.id.payment_password_management_code_edt, "000000");
        tap(check, R.id.payment_password_management_next_tv);
        idleUntil(() -> ShadowToast.showedToast("验证码错误"));
        // The code '000000' was never requested, so it is refused and no next screen starts.
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
