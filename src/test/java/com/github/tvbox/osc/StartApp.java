/*
 * Looks up the launcher activity from the package's launch intent, drives it through setup and
 * lets queued main-thread work finish. It then walks the view tree depth-first, printing lists and
 * text.
 */
package com.github.tvbox.osc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start: runs the app's launcher activity under Robolectric and prints what
 * its screen shows. Only README's start command runs it (its name is outside surefire's patterns).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity; its component gives the class
        // to build.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the screen is laid out with its adapters set.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // Runs anything posted to the main looper during setup before the screen is read.
        shadowOf(activity.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Checked before ViewGroup, since a ListView is a ViewGroup. Its items come from the
        // adapter, so rows not yet laid out still print.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            System.out.println("[list: " + list.getCount() + " items]");
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println("  " + list.getItemAtPosition(i));
            }
        } else if (view instanceof TextView) {
            // Buttons and other TextView subclasses land here too, tagged with their simple class
            // name.
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
