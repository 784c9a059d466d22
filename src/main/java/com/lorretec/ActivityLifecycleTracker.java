/*
 * Follows the activity lifecycle events it receives, keeping a front-first list of live activities
 * and a background flag. Creation and resume move an activity to the front, and destruction drops
 * it. Starts and stops are counted, so the app counts as background only when none is started.
 * Each resume is also handed to the registered ActivityCallbacks, and callers read copies of the
 * list through getActivities, which ActivityStack exposes.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the app's live activities, the most recently resumed first, and whether the app is in the
 * background; hands each resume on to the registered ActivityCallbacks.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * The one shared tracker; ActivityStack reads its list through this field.
     */
    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    /**
     * Index 0 is the most recently created or resumed activity; an activity stays listed through
     * pause and stop until it is destroyed.
     */
    public final LinkedList<Activity> activityList = new LinkedList<>();
    /**
     * True while no activity of the app is started.
     */
    public boolean isBackground = true;
    /**
     * Started minus stopped activities. When one activity opens another, the new one starts before
     * the old one stops, so the count stays above zero across the switch.
     */
    private int startedCount;
    /**
     * Copy-on-write, so a callback can add or remove callbacks while onActivityResumed iterates,
     * without a ConcurrentModificationException.
     */
    private final List<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addActivityCallback(ActivityCallback callback) {
        callbacks.add(callback);
    }

    public void removeActivityCallback(ActivityCallback callback) {
        callbacks.remove(callback);
    }

    public List<Activity> getActivities() {
        // A copy, so callers can iterate while lifecycle events change the live list.
        return new ArrayList<>(activityList);
    }

    /**
     * The process's current android.app.ActivityThread, or null when it can't be had.
     */
    public Object getActivityThread() {
        try {
            // currentActivityThread is static, hence the null receiver. A missing class or method,
            // or a failed invocation, lands in the catch and gives null.
            return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void moveToFront(Activity activity) {
        // Removing first keeps each activity listed once: with [A, B], resuming B gives [B, A]
        // rather than [B, A, B].
        activityList.remove(activity);
        activityList.addFirst(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // A new activity is put in front on creation, before it resumes.
        moveToFront(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        isBackground = false;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        moveToFront(activity);
        // Callbacks run in registration order, after the list already has this activity in front.
        for (ActivityCallback callback : callbacks) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        // With two started activities, the first stop leaves 1 and foreground; the second leaves 0
        // and marks the app as background.
        isBackground = startedCount <= 0;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only destruction takes an activity out; pause and stop leave it listed.
        activityList.remove(activity);
    }
}
