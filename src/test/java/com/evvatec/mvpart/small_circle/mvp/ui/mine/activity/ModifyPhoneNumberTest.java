/*
 * Checks changing the account phone. From settings the user first enters an SMS code sent to the
 * current number on the payment-password screen, which then finishes and starts the modify screen.
 * There a code sent to the new number must be typed before submitting. Success moves the number on
 * the server user and in the cached login info. Empty fields, a wrong code and an already
 * registered number are refused and leave the phone unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ModifyPhoneNumberTest extends AccountTestSupport {

    // SEC-3
    @Test
    public void thePhoneIsChangedAfterTheOldOneIsVerified() {
        logIn(user("111", "13900000111", "abc123"));
        SettingCenterActivity settings = open(SettingCenterActivity.class, new Intent());
        tap(settings, R.id.setting_modify_phone_number_ll);
        PaymentPasswordManagementActivity check = follow(settings, PaymentPasswordManagementActivity.class);
        assertEquals("修改手机号", text(check, R.id.title_center_text));
        tap(check, R.id.payment_password_management_code_tv);
        // smsCode returns null until a code has been sent to that number, so the test waits before
        // typing it.
        idleUntil(() -> smsCode("13900000111") != null);
        type(check, R.id.payment_password_management_code_edt, smsCode("13900000111"));
        tap(check, R.id.payment_password_management_next_tv);
        idleUntil(check::isFinishing);
        ModifyPhoneNumberActivity modify = follow(check, ModifyPhoneNumberActivity.class);

        type(modify, R.id.init_phone_ed, "13900000112");
        tap(modify, R.id.get_code_tv);
        idleUntil(() -> smsCode("13900000112") != null);
        type(modify, R.id.init_code_edt, smsCode("13900000112"));
        tap(modify, R.id.forget_btn);
        idleUntil(modify::isFinishing);

        // The user holding the new number is still id 111, so the number was changed rather than a
        // new user created.
        assertEquals("111", userWithPhone("13900000112").get("id").getAsString());
        assertEquals("13900000112", LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
    }

    // SEC-3
    @Test
    public void aTakenPhoneOrAWrongCodeIsRefused() {
        logIn(user("113", "13900000113", "abc123"));
        ModifyPhoneNumberActivity modify = open(ModifyPhoneNumberActivity.class, new Intent());
        tap(modify, R.id.forget_btn);
        // Empty fields are checked before any request, so these toasts are read at once.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.init_phone_ed, "13800000001");
        tap(modify, R.id.forget_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.init_code_edt, "000000");
        tap(modify, R.id.forget_btn);
        // showedToast looks at every toast shown, so a later toast cannot hide this one.
        idleUntil(() -> ShadowToast.showedToast("验证码错误"));

        tap(modify, R.id.get_code_tv);
        idleUntil(() -> smsCode("13800000001") != null);
        type(modify, R.id.init_code_edt, smsCode("13800000001"));
        tap(modify, R.id.forget_btn);
        // The code is correct but the number is already registered, so the screen stays open and
        // the cached phone is unchanged.
        idleUntil(() -> ShadowToast.showedToast("该手机号已注册"));
        assertFalse(modify.isFinishing());
        assertEquals("13900000113", LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
    }
}
