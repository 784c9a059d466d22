/*
 * Base callback whose onActivityResumed does nothing until a subclass overrides it.
 */
package com.lorretec;

import android.app.Activity;

import androidx.annotation.NonNull;

public class ActivityCallback {

    public void onActivityResumed(@NonNull Activity activity) {

    }
}
