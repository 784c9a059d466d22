/*
 * Static access to the tracker's activity list, plus a check that an activity is still usable.
 */
package com.lorretec;

import android.app.Activity;

import java.util.List;

public final class ActivityStack {

    public static List<Activity> getActivities() {
        return ActivityLifecycleTracker.INSTANCE.getActivities();
    }

    /**
     * Not null, not finishing and not destroyed.
     */
    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
