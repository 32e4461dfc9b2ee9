/*
 * Tracks open activities through lifecycle callbacks, so only activities created after register
 * runs are in the list. Creation appends an entry, resuming moves it to the end, and destruction
 * removes it, so the last entry is the most recently resumed one.
 */
package com.evvatec.mvpart.small_circle.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first, kept from the Application's lifecycle callbacks
 * (register is called once from the Application's onCreate).
 */
public class ActivityManager {
    /**
     * A shared static list whose order is the only record of which activity is current.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            // With A then B created and A resumed again, the list goes from [A, B] to [B, A]; an
            // activity that is not in the list is not added here.
            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed one becomes the current (last) entry.
                if (activities.remove(activity)) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    //当前 (most recently resumed) activity; null when none is open
    public static Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    //关闭该类的所有 activity
    public static void removeActivityByClass(Class<? extends Activity> cls) {
        // The loop runs over a copy so that removing from activities inside it does not break the
        // iteration. The class must match exactly, so subclasses of cls stay open. finish later
        // triggers onActivityDestroyed, whose remove then finds nothing.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
