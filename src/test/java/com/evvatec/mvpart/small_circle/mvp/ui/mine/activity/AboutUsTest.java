/*
 * Checks the About Us screen reached from the settings centre. The version label is read at once,
 * while the hotline arrives asynchronously and is awaited before its row is tapped. That tap must
 * start an intent whose data is a tel: URI of the same number.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;

import org.junit.Test;

public class AboutUsTest extends AccountTestSupport {

    // SET-2
    @Test
    public void aboutUsShowsTheVersionAndTheHotline() {
        logIn(user("161", "13900000161", "abc123"));
        SettingCenterActivity settings = open(SettingCenterActivity.class, new Intent());
        tap(settings, R.id.setting_about_us_ll);
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        assertEquals("V1.0", text(about, R.id.about_us_vision_tv));

        idleUntil(() -> text(about, R.id.about_us_phone_tv).equals("400-800-0000"));
        tap(about, R.id.about_us_phone_ll);
        assertEquals("tel:400-800-0000", shadowOf(about).getNextStartedActivity().getData().toString());
    }
}
