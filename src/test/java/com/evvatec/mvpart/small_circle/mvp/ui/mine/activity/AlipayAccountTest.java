/*
 * Checks binding an Alipay account. An unbound user sees the bind link and no account panel, then
 * binds through AlipayAccountBindingActivity using the SMS code the server stored. After a
 * restart, the account screen shows the bound name and account. The second test walks the binding
 * form's checks in their order and then submits a code that was never sent.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.WalletTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AlipayAccountTest extends WalletTestSupport {

    // WAL-5
    @Test
    public void bindingWithTheSmsCodeShowsTheAccountOnReturn() {
        logIn(json("{'id': '51', 'phone': '13900000051', 'password': 'pw'}"));
        // Kept as a controller so the screen can be restarted later to reload the binding.
        ActivityController<AlipayAccountActivity> screen = Robolectric.buildActivity(AlipayAccountActivity.class).setup();
        AlipayAccountActivity account = screen.get();
        idleUntil(() -> "去绑定".equals(text(account, R.id.alipay_account_change_tv)));
        assertEquals(View.GONE, account.findViewById(R.id.alipay_account_msg_ll).getVisibility());

        tap(account, R.id.alipay_account_change_tv);
        AlipayAccountBindingActivity binding = open(AlipayAccountBindingActivity.class, started(account, AlipayAccountBindingActivity.class));
        // The phone is shown masked: the first three digits, four stars, then the last four.
        assertEquals("139****0051", text(binding, R.id.phone_tv));
        tap(binding, R.id.get_code_tv);
        // The code is read from the server's captcha records once the request has stored it, as
        // the user would read the SMS.
        idleUntil(() -> code("13900000051") != null);
        type(binding, R.id.code_edt, code("13900000051"));
        type(binding, R.id.name_edt, "王五");
        type(binding, R.id.alipay_edt, "wangwu@example.com");
        tap(binding, R.id.submit_tv);
        idleUntil(binding::isFinishing);

        // The account screen reloads on restart and is destroyed at the end.
        screen.pause().stop().restart().start().resume();
        idleUntil(() -> "去修改绑定".equals(text(account, R.id.alipay_account_change_tv)));
        assertEquals(View.VISIBLE, account.findViewById(R.id.alipay_account_msg_ll).getVisibility());
        assertEquals("王五", text(account, R.id.alipay_account_name_tv));
        assertEquals("wangwu@example.com", text(account, R.id.alipay_account_account_tv));
        screen.pause().stop().destroy();
    }

    // WAL-5
    @Test
    public void bindingAsksForEachFieldAndRefusesAWrongCode() {
        logIn(json("{'id': '52', 'phone': '13900000052', 'password': 'pw'}"));
        AlipayAccountBindingActivity binding = open(AlipayAccountBindingActivity.class);
        tap(binding, R.id.submit_tv);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(binding, R.id.code_edt, "123456");
        tap(binding, R.id.submit_tv);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(binding, R.id.name_edt, "赵六");
        tap(binding, R.id.submit_tv);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());

        // No code was sent to this phone.
        type(binding, R.id.alipay_edt, "zhaoliu@example.com");
        tap(binding, R.id.submit_tv);
        // With no captcha record for this phone, any code is wrong and the form stays open.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(binding.isFinishing());
    }

    /** The SMS code last sent to the phone, as the user reads it. */
    private static String code(String phone) {
        // The loop keeps overwriting, so the last matching record wins and a resent code replaces
        // an earlier one; the result is null when nothing was sent.
        String code = null;
        for (JsonObject sms : server.records("captcha")) {
            if (phone.equals(sms.get("phone").getAsString())) {
                code = sms.get("code").getAsString();
            }
        }
        return code;
    }
}
