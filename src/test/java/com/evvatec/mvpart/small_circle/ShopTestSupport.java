/*
 * Opens home, search and product screens under Robolectric and keeps each controller in opened.
 * After each test closeScreens idles the main looper, so work the screens posted runs while they
 * are alive, then tears them down newest first. started and awaitStarted read Robolectric's queue
 * of started intents and skip the permission-request intents in it: awaitStarted peeks until an
 * intent appears, then started takes it and checks it. The layout helpers measure views at fixed
 * sizes, so lists, pagers and refresh layouts can be inspected without a display.
 */
package com.evvatec.mvpart.small_circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the home, search and product tests. Screens they open are destroyed after each test
 * (once what they posted has run), so that none of them still answers broadcasts in a later test.
 */
public abstract class ShopTestSupport extends StandInTest {
    /**
     * Action of the intents that permission requests start; such intents are passed over when
     * looking for a screen.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Runs what is already queued first, so callbacks posted during the test do not land on
        // destroyed screens.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // The chain stops at the first step that throws, so a screen that already finished
                // itself is skipped as a whole.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        // Emptied after teardown, so a second call has nothing to destroy.
        opened.clear();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** Opens the screen the activity started next, checked to be that screen. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    /** The screen the activity started next (past the system's permission requests), checked to be that screen. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Takes and drops permission-request intents until a screen's intent or null comes up.
        while (next != null && PERMISSIONS.equals(next.getAction())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        // A missing intent, or one with no component, is reported by its toString, so the failure
        // shows what was started instead of throwing.
        assertEquals(screen.getName(), next == null || next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName());
        return next;
    }

    /** Waits for the activity to start a screen (an answer from the stand-in leads there), then checks it. */
    protected static Intent awaitStarted(Activity from, Class<? extends Activity> screen) {
        idleUntil(() -> {
            // Peek leaves the intent queued, so started() below can still take it.
            Intent next = shadowOf(from).peekNextStartedActivity();
            while (next != null && PERMISSIONS.equals(next.getAction())) {
                // Permission intents are taken out here, so the next peek sees the intent behind
                // them.
                shadowOf(from).getNextStartedActivity();
                next = shadowOf(from).peekNextStartedActivity();
            }
            return next != null;
        });
        return started(from, screen);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row the list shows for the position, the list laid out at its full height. */
    protected static View row(RecyclerView list, int position) {
        // An exact width of 1080 and an unspecified height make the list lay out rows for its
        // whole content while measuring, so every position has a child.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matched by layout position, since a child's index need not equal its position once
            // rows are recycled or scrolled.
            if (list.getChildViewHolder(list.getChildAt(i)).getLayoutPosition() == position) {
                return list.getChildAt(i);
            }
        }
        // The message gives the item count, or -1 when the list has no adapter.
        throw new AssertionError("no row " + position + " of " + count(list));
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Lays out the view tree on a tall display, so pagers create their pages. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
    }

    /** The page a banner's pager shows at the position, after laying out the tree around it. */
    protected static View page(View root, View banner, int position) {
        ViewPager pager = find(banner, ViewPager.class);
        // false jumps without a scroll animation, so the layout below already has the page in
        // place.
        pager.setCurrentItem(position, false);
        layout(root);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset; with
            // pages 1080 wide and no margin, position 2 sits at left 2160.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** A finger pulling the refresh layout by dy pixels: down (dy > 0) refreshes, up loads more. */
    protected static void pull(View refreshLayout, float dy) {
        // Only a down and an up 100 ms apart, with no move between; the finger starts at y 1000,
        // so pull(v, 300) lifts at 1300.
        long now = SystemClock.uptimeMillis();
        refreshLayout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        refreshLayout.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 1000 + dy, 0));
    }

    /**
     * Depth-first: the view itself is checked before its children, and the first match in child
     * order wins; null when none matches.
     */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
