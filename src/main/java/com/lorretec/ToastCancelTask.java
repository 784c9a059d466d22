package com.lorretec;

/**
 * Cancels the toast referenced by OooO0O0_2, if still reachable, then clears that reference.
 */
public class ToastCancelTask implements Runnable {

    @Override
    public void run() {
        if (com.blankj.utilcode.util.ToastUtils.OooO0O0_2 != null) {
            final com.blankj.utilcode.util.ToastUtils.OooO0OO currentToast = com.blankj.utilcode.util.ToastUtils.OooO0O0_2.get();
            if (currentToast != null) {
                currentToast.cancel();
            }
            com.blankj.utilcode.util.ToastUtils.OooO0O0_2 = null;
        }
    }
}
