/*
 * Gives account tests ways to start screens under Robolectric, drive their views by id and read
 * what the server recorded. Every screen goes through controller(), which keeps it in started, so
 * open() and follow() screens are all torn down by destroyScreens, newest first, after each test.
 * The record lookups scan the server's lists in order, so their results depend on insertion order.
 */
package com.evvatec.mvpart.small_circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the account tests: screens they start are destroyed after each test, so that no
 * screen of an earlier test still answers the app's events.
 */
public abstract class AccountTestSupport extends StandInTest {
    /**
     * An instance field: JUnit builds a new test object for each test, so the list only ever holds
     * that test's screens.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        // Newest first, so a screen opened from another one goes down before the screen that
        // opened it.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            // Each step is tried on its own, so a screen that throws at pause still gets stop and
            // destroy.
            for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // a screen already past that step
                }
            }
        }
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and visible, so it is ready for
        // taps when returned.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c;
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return controller(screen, intent).get();
    }

    /** Opens the screen the activity started last, checking that it is of that class. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // When nothing was started, next is null and this line throws a NullPointerException
        // instead of an assertion message.
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The last SMS code the stand-in "sent" to the phone. */
    protected static String smsCode(String phone) {
        String code = null;
        // Every match overwrites code, so the last one wins: with two codes sent to one phone, the
        // second is returned; with none, null.
        for (JsonObject sms : server.records("captcha")) {
            if (sms.get("phone").getAsString().equals(phone)) {
                code = sms.get("code").getAsString();
            }
        }
        return code;
    }

    protected static JsonObject userWithPhone(String phone) {
        // The first user with that phone is returned; null when none matches.
        for (JsonObject user : server.records("user")) {
            if (user.get("phone").getAsString().equals(phone)) {
                return user;
            }
        }
        return null;
    }

    protected static JsonObject user(String id, String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        return user;
    }
}
