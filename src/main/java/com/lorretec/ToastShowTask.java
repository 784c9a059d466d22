/*
 * Builds one toast and hands it a duration. It first queues a cancel of the current toast, then
 * picks a toast kind from the notification and overlay permissions and records it in
 * ToastUtils.OooO0O0_2, the weak reference that ToastCancelTask reads and clears. It then fills in
 * either the caller's view or a message view, taking the icons and text size from the ToastUtils
 * instance attached to the toast.
 */
package com.lorretec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.R;
import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

public class ToastShowTask implements Runnable {
    public final ToastUtils toastUtils;
    public final View contentView;
    public final CharSequence message;
    public final int duration;

    public ToastShowTask(ToastUtils toastUtils, View view, CharSequence message, int duration) {
        this.toastUtils = toastUtils;
        this.contentView = view;
        this.message = message;
        this.duration = duration;
    }


    @Override
    public void run() {
        // Runs on ThreadPool rather than inline, and cancels whatever toast the shared reference
        // holds at the moment it runs.
        ThreadPool.execute(new ToastCancelTask());

        // choose the toast kind from the notification and overlay permissions
        ToastUtils.OooO00o toast;
        // With notifications on and no overlay permission (not checked before API 23), OooO0o is
        // used. Otherwise it uses a TYPE_TOAST window before API 25, an overlay window when the
        // permission is granted, and OooO0O0 as the last fallback.
        if (NotificationManagerCompat.from(CommonUtils.getApplication()).areNotificationsEnabled()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Settings.canDrawOverlays(CommonUtils.getApplication()))) {
            toast = new ToastUtils.OooO0o(toastUtils);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            toast = new ToastUtils.OooO(toastUtils, WindowManager.LayoutParams.TYPE_TOAST);
        } else if (Settings.canDrawOverlays(CommonUtils.getApplication())) {
            // TYPE_APPLICATION_OVERLAY exists only from API 26, so API 25 gets TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                toast = new ToastUtils.OooO(toastUtils, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                toast = new ToastUtils.OooO(toastUtils, WindowManager.LayoutParams.TYPE_PHONE);
            }
        } else {
            toast = new ToastUtils.OooO0O0(toastUtils);
        }
        // Held weakly so the shared slot does not keep a finished toast alive.
        ToastUtils.OooO0O0_2 = new WeakReference<>(toast);

        // A view supplied by the caller is used as given, and the message, icons and text size are
        // not applied to it.
        if (contentView != null) {
            toast.OooO0OO = contentView;
            toast.OooO00o.setView(contentView);
        } else {
            ToastUtils owner = toast.OooO0O0_2;
            // The four icon slots are read in the order left, top, right, bottom, to match the
            // icon views set below.
            Drawable[] icons = owner.OooO0oo;

            // no toast mode is set, so the styled layout is only used for icons
            View view;
            if (!"dark".equals(null) && !"light".equals(null) && icons[0] == null
                    && icons[1] == null && icons[2] == null && icons[3] == null) {
                view = null;
            } else {
                view = ((LayoutInflater) CommonUtils.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.utils_toast_view, null);
                // The bundled layout must give its text view the id android.R.id.message, because
                // the fallback branch below looks it up by the same id.
                TextView tv = view.findViewById(android.R.id.message);
                if ("dark".equals(null)) {
                    ((GradientDrawable) view.getBackground().mutate()).setColor(Color.parseColor("#BB000000"));
                    tv.setTextColor(Color.WHITE);
                }
                tv.setText(message);

                // Each icon view is filled and shown only when its slot is set; unset ones keep
                // the visibility the layout gives them.
                if (icons[0] != null) {
                    View img = view.findViewById(R.id.utvLeftIconView);
                    ViewCompat.setBackground(img, icons[0]);
                    img.setVisibility(View.VISIBLE);
                }
                if (icons[1] != null) {
                    View img = view.findViewById(R.id.utvTopIconView);
                    ViewCompat.setBackground(img, icons[1]);
                    img.setVisibility(View.VISIBLE);
                }
                if (icons[2] != null) {
                    View img = view.findViewById(R.id.utvRightIconView);
                    ViewCompat.setBackground(img, icons[2]);
                    img.setVisibility(View.VISIBLE);
                }
                if (icons[3] != null) {
                    View img = view.findViewById(R.id.utvBottomIconView);
                    ViewCompat.setBackground(img, icons[3]);
                    img.setVisibility(View.VISIBLE);
                }
            }

            // Both branches set toast.OooO0OO to the view in use before calling OooO0OO().
            if (view != null) {
                //设置自定义样式
                toast.OooO0OO = view;
                toast.OooO00o.setView(view);
                toast.OooO0OO();
            } else {
                // If the toast has no view, or its view has no android.R.id.message text view, the
                // bundled layout goes to OooO0Oo, and the message lookup below then reads
                // toast.OooO0OO again.
                View toastView = toast.OooO00o.getView();
                toast.OooO0OO = toastView;
                if (toastView == null || toastView.findViewById(android.R.id.message) == null) {
                    toast.OooO0Oo(((LayoutInflater) CommonUtils.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.utils_toast_view, null));
                }

                TextView tvMessage = toast.OooO0OO.findViewById(android.R.id.message);
                tvMessage.setText(message);

                // -1 means no size was set, so the layout's text size stays; any other value is
                // applied in sp by setTextSize.
                int size = toast.OooO0O0_2.OooO0o;
                if (size != -1) {
                    tvMessage.setTextSize(size);
                }
                toast.OooO0OO();
            }
        }
        // Reached on every path, and only once the view has been chosen and filled.
        toast.OooO00o(duration);
    }
}
