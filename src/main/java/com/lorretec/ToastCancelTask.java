/*
 * Cancels the toast held in the shared weak reference ToastUtils.OooO0O0_2 if it can still be
 * reached, then clears the reference so a second run does nothing.
 */
package com.lorretec;

import com.blankj.utilcode.util.ToastUtils;

public class ToastCancelTask implements Runnable {

    @Override
    public void run() {
        if (ToastUtils.OooO0O0_2 != null) {
            final ToastUtils.OooO0OO currentToast = ToastUtils.OooO0O0_2.get();
            if (currentToast != null) {
                currentToast.cancel();
            }
            ToastUtils.OooO0O0_2 = null;
        }
    }
}
