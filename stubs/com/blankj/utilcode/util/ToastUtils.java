/*
 * Stand-in for the toast part of an outside utility library: a small working replacement that holds
 * only the members this project calls, written from those callers (ToastShowTask, ToastCancelTask,
 * ToastActivityResumer).
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.ActivityCallback;
import com.lorretec.ActivityLifecycleTracker;
import com.lorretec.CommonUtils;
import com.lorretec.ToastActivityResumer;

import java.lang.ref.WeakReference;

public final class ToastUtils {
    /**
     * The toast showing now.
     */
    public static WeakReference<OooO0OO> OooO0O0_2;

    /**
     * Left, top, right and bottom icons; none by default.
     */
    public final Drawable[] OooO0oo = new Drawable[4];
    /**
     * Text size in sp; -1 keeps the layout's.
     */
    public int OooO0o = -1;

    static void postDelayed(Runnable runnable, int duration) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, duration == Toast.LENGTH_LONG ? 3500 : 2000);
    }

    public interface OooO0OO {
        void cancel();
    }

    public abstract static class OooO00o implements OooO0OO {
        public Toast OooO00o;
        /**
         * The toast's view.
         */
        public View OooO0OO;
        /**
         * The owning ToastUtils.
         */
        public ToastUtils OooO0O0_2;

        public OooO00o(ToastUtils owner) {
            OooO0O0_2 = owner;
            OooO00o = new Toast(CommonUtils.getApplication());
        }

        public void OooO0Oo(View view) {
            OooO0OO = view;
            OooO00o.setView(view);
        }

        /**
         * Finishes the filled view: a message view left without text is hidden.
         */
        public void OooO0OO() {
            TextView message = OooO0OO.findViewById(android.R.id.message);
            if (message != null && TextUtils.isEmpty(message.getText())) {
                message.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the toast for Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
         */
        public abstract void OooO00o(int duration);
    }

    /**
     * The system toast.
     */
    public static final class OooO0o extends OooO00o {

        public OooO0o(ToastUtils owner) {
            super(owner);
        }

        @Override
        public void OooO00o(int duration) {
            OooO00o.setDuration(duration);
            OooO00o.show();
        }

        @Override
        public void cancel() {
            OooO00o.cancel();
        }
    }

    /**
     * The view added through WindowManager with the given window type.
     */
    public static final class OooO extends OooO00o {
        public final int windowType;

        public OooO(ToastUtils owner, int windowType) {
            super(owner);
            this.windowType = windowType;
        }

        private WindowManager windowManager() {
            return (WindowManager) CommonUtils.getApplication().getSystemService(Context.WINDOW_SERVICE);
        }

        @Override
        public void OooO00o(int duration) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            windowManager().addView(OooO0OO, params);
            postDelayed(this::cancel, duration);
        }

        @Override
        public void cancel() {
            if (OooO0OO.getParent() != null) {
                windowManager().removeView(OooO0OO);
            }
        }
    }

    /**
     * The toast shown inside the app's front activity, and again in each activity resumed while it
     * lasts.
     */
    public static final class OooO0O0 extends OooO00o {
        /**
         * While the toast shows: the callback that shows it in each resumed activity.
         */
        public ActivityCallback OooO0o0;

        public OooO0O0(ToastUtils owner) {
            super(owner);
        }

        @Override
        public void OooO00o(int duration) {
            OooO0o0 = new ToastActivityResumer(this, duration);
            ActivityLifecycleTracker.INSTANCE.addActivityCallback(OooO0o0);
            Activity activity = CommonUtils.getTopActivity();
            if (activity != null) {
                OooO0o(activity, duration, true);
            }
            postDelayed(this::cancel, duration);
        }

        /**
         * Moves the view into the activity's window, fading it in when anim is set.
         */
        public void OooO0o(Activity activity, int duration, boolean anim) {
            removeView();
            ((ViewGroup) activity.getWindow().getDecorView()).addView(OooO0OO, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            if (anim) {
                OooO0OO.setAlpha(0f);
                OooO0OO.animate().alpha(1f).start();
            }
        }

        private void removeView() {
            if (OooO0OO.getParent() != null) {
                ((ViewGroup) OooO0OO.getParent()).removeView(OooO0OO);
            }
        }

        @Override
        public void cancel() {
            removeView();
            ActivityLifecycleTracker.INSTANCE.removeActivityCallback(OooO0o0);
            OooO0o0 = null;
        }
    }
}
