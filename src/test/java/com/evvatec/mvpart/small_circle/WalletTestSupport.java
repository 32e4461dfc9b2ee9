/*
 * Wallet test helpers: opened screens are kept in opened, torn down newest first after each test,
 * and then the main looper is idled so work their teardown posted runs before the next test. tap()
 * idles after each click, so consecutive taps all pass ButterKnife's gate, and pickToday relies on
 * that to find the picker the tap showed. TODAY is fixed when the class loads, so a test running
 * past midnight still compares against the load day.
 */
package com.evvatec.mvpart.small_circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Helpers of the wallet tests. Screens opened with open() are destroyed after each test, so that
 * none still takes the app's events. ButterKnife ignores a click until a re-enable it posts to the
 * main looper has run; tap() lets it run.
 */
public abstract class WalletTestSupport extends StandInTest {
    /**
     * Formatted with the default locale and time zone, as the screens' date fields are compared
     * against it.
     */
    protected static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Nothing catches here, so a screen that throws while closing fails the test's
            // teardown.
            opened.get(i).pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** The intent the screen started last; fails when it started none. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** A user's tap: the click, then what it posted to the main looper. */
    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the date picker of the field and confirms the date it shows (today). */
    protected static void pickToday(Activity screen, int field) {
        // tap() idles, so the picker is already added when the content is searched below.
        tap(screen, field);
        // The picker lies over the screen's content, as its last child.
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Only the last child is searched; if the picker is not there, findViewById returns null
        // and the click throws.
        content.getChildAt(content.getChildCount() - 1).findViewById(R.id.tv_finish).performClick();
        // The picker is confirmed without turning, so the field must show the current day.
        assertEquals(TODAY, text(screen, field));
    }

    /** Taps the label of a filter screen's LineBreakLayout. */
    protected static void tapLabel(Activity screen, String label) {
        ViewGroup labels = screen.findViewById(R.id.lineBreakLayout);
        // Every child with that label is clicked, not just the first; a child that is not a
        // TextView makes the cast throw.
        for (int i = 0; i < labels.getChildCount(); i++) {
            View child = labels.getChildAt(i);
            if (label.equals(((TextView) child).getText().toString())) {
                child.performClick();
            }
        }
    }

    /** The list's rows, laid out as on a screen. */
    protected static RecyclerView laidOut(RecyclerView list) {
        // A spec of 0 is UNSPECIFIED with size 0, so the list measures to its content before being
        // laid out in a 1000x2000 box.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    protected static JsonObject user(String id) {
        // The first user with that id; get() throws NoSuchElementException when the server has
        // none.
        return server.records("user").stream().filter(u -> id.equals(u.get("id").getAsString())).findFirst().get();
    }

    protected static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
