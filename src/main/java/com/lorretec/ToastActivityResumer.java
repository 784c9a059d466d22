/*
 * On each activity resume, calls OooO0o on the stored toast with that activity and the stored
 * duration, but only while the toast's OooO0o0 field is non-null.
 */
package com.lorretec;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

public class ToastActivityResumer extends ActivityCallback {

    public final ToastUtils.OooO0O0 toast;
    public final int duration;

    public ToastActivityResumer(ToastUtils.OooO0O0 toast, int duration) {
        this.toast = toast;
        this.duration = duration;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (toast.OooO0o0 != null) {
            toast.OooO0o(activity, duration, false);
        }
    }
}
