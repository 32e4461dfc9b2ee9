/*
 * Checks changing the login password from the settings centre. The form checks locally, in order,
 * that the old password is filled, that the new one is filled and that the two differ. Only then
 * does the server compare the old password, storing the new one on a match and answering with an
 * error toast otherwise.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordTest extends AccountTestSupport {

    // SEC-1
    @Test
    public void theLoginPasswordIsChanged() {
        logIn(user("91", "13900000091", "old123"));
        SettingCenterActivity settings = open(SettingCenterActivity.class, new Intent());
        tap(settings, R.id.setting_change_password_ll);
        ChangePasswordActivity change = follow(settings, ChangePasswordActivity.class);

        type(change, R.id.old_paw_edt, "old123");
        type(change, R.id.new_pwd_edt, "new456");
        tap(change, R.id.forget_btn);
        idleUntil(change::isFinishing);

        // The stored password is replaced by the new one.
        assertEquals("new456", userWithPhone("13900000091").get("password").getAsString());
    }

    // SEC-1
    @Test
    public void emptySameOrWrongPasswordsAreRefused() {
        logIn(user("92", "13900000092", "old123"));
        ChangePasswordActivity change = open(ChangePasswordActivity.class, new Intent());
        tap(change, R.id.forget_btn);
        assertEquals("请输入旧密码！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.old_paw_edt, "old123");
        tap(change, R.id.forget_btn);
        assertEquals("请输入新密码！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.new_pwd_edt, "old123");
        tap(change, R.id.forget_btn);
        assertEquals("两次输入密码一样！", ShadowToast.getTextOfLatestToast());

        // Distinct passwords pass the local checks, so the wrong old password is caught by the
        // server and the stored one stays unchanged.
        type(change, R.id.old_paw_edt, "guess1");
        type(change, R.id.new_pwd_edt, "new456");
        tap(change, R.id.forget_btn);
        idleUntil(() -> ShadowToast.showedToast("原密码错误"));
        assertFalse(change.isFinishing());
        assertEquals("old123", userWithPhone("13900000092").get("password").getAsString());
    }
}
