/*
 * Checks that each agreement and info page opens with the right title and body. Links in
 * SettingCenterActivity and AboutUsActivity open UserAgreementActivity. The privacy link opens
 * WebViewActivity on a URL, and the service agreement opens AgreementActivity with plain text.
 * Other pages are opened directly with a type extra; the banner page also needs bannerId.
 * assertPage taps a link and follows it to UserAgreementActivity, and assertShows waits for the
 * web view's loadDataWithBaseURL data before checking the title bar and body.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.AboutUsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.SettingCenterActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class UserAgreementTest extends AccountTestSupport {

    // LOGIN-6
    @Test
    public void eachAgreementPageShowsItsTitleAndText() {
        logIn(user("61", "13900000061", "abc123"));
        SettingCenterActivity settings = open(SettingCenterActivity.class, new Intent());
        assertPage(settings, R.id.setting_user_agreement_ll, "用户协议", "<p>用户协议正文</p>");
        assertPage(settings, R.id.to_join_ll, "加盟商权益协议", "<p>加盟商权益协议正文</p>");
        assertPage(settings, R.id.agency_ll, "代理权益协议", "<p>代理权益协议正文</p>");
        tap(settings, R.id.setting_privacy_agreement_ll);
        WebViewActivity privacy = follow(settings, WebViewActivity.class);
        // The privacy page is loaded from a URL, not inline data, so only the URL's ending is
        // checked.
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/v1/share/privacyAgreement"));

        AboutUsActivity about = open(AboutUsActivity.class, new Intent());
        assertPage(about, R.id.app_introduce_ll, "APP简介", "<p>线上商城与附近门店服务</p>");
        tap(about, R.id.sever_argment);
        AgreementActivity service = follow(about, AgreementActivity.class);
        assertEquals("服务协议", text(service, R.id.title_center_text));
        // The service agreement is plain text in tv_content, so only its opening is compared.
        assertTrue(text(service, R.id.tv_content).startsWith("一、特别提示"));

        // Each row holds the type extra, the expected title, and a fragment that the loaded body
        // must contain.
        String[][] others = {{"AutoPayAgreement", "自动续费协议", "<p>自动续费协议正文</p>"},
                {"AutomaticRenewal", "分期付费协议", "<p>支持分期付费的银行</p>"},
                {"invitation", "邀请说明", "<p>邀请好友注册即可获得奖励</p>"}};
        for (String[] page : others) {
            UserAgreementActivity shown = open(UserAgreementActivity.class, new Intent().putExtra("type", page[0]));
            assertShows(shown, page[1], page[2]);
        }
        // The banner type also needs bannerId to choose which banner's body is shown.
        UserAgreementActivity banner = open(UserAgreementActivity.class,
                new Intent().putExtra("type", "banner").putExtra("bannerId", "1"));
        assertShows(banner, "新店开业", "<p>新店开业，欢迎光临</p>");
    }

    /**
     * For links that open UserAgreementActivity; follow takes the intent started from the given
     * activity.
     */
    private void assertPage(Activity from, int link, String title, String body) {
        tap(from, link);
        assertShows(follow(from, UserAgreementActivity.class), title, body);
    }

    private static void assertShows(UserAgreementActivity page, String title, String body) {
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.user_agreement_web));
        // The checks wait for the first data load, and the body is matched as a fragment with
        // contains.
        idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals(title, text(page, R.id.title_center_text));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains(body));
    }
}
