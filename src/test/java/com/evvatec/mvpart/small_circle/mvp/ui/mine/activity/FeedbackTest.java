/*
 * Opens feedback from the settings screen and checks that an empty submit is refused with a toast.
 * Text padded with spaces is then sent trimmed with the logged-in user's id, and the screen
 * closes.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evvatec.mvpart.small_circle.AccountTestSupport;
import com.evvatec.mvpart.small_circle.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AccountTestSupport {

    // SET-1
    @Test
    public void feedbackIsSentWithTheUser() {
        logIn(user("151", "13900000151", "abc123"));
        SettingCenterActivity settings = open(SettingCenterActivity.class, new Intent());
        tap(settings, R.id.setting_feedback_ll);
        FeedbackActivity feedback = follow(settings, FeedbackActivity.class);

        tap(feedback, R.id.feedback_submit_tv);
        // Read at once, because the empty check runs before any request is made.
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_content_edt, "  希望增加夜间模式  ");
        tap(feedback, R.id.feedback_submit_tv);
        idleUntil(feedback::isFinishing);

        // Takes the first feedback record, so it relies on this being the only feedback stored in
        // the test.
        JsonObject sent = server.records("feedback").get(0);
        assertEquals("151", sent.get("userId").getAsString());
        assertEquals("希望增加夜间模式", sent.get("content").getAsString());
    }
}
