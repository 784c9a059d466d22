/*
 * Runs ToastShowTask directly on the test thread and inspects the toast left in
 * ToastUtils.OooO0O0_2, the weak reference to the toast showing now. The show helper returns that
 * toast's view. Through it, the tests check the text size, the icons, a caller's own view, the
 * cancelling of an earlier toast, and the in-activity toast used when notifications are off.
 */
package com.lorretec;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.R;
import com.blankj.utilcode.util.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {

    private static View show(ToastUtils owner, View view, CharSequence message) {
        new ToastShowTask(owner, view, message, Toast.LENGTH_SHORT).run();
        // The cast assumes the task produced an OooO00o subclass; the reference is weak, so it is
        // read right after run.
        return ((ToastUtils.OooO00o) ToastUtils.OooO0O0_2.get()).OooO0OO;
    }

    @Test
    public void messageShowsInTheToastWithTheOwnersTextSize() {
        new ToastShowTask(new ToastUtils(), null, "hello", Toast.LENGTH_SHORT).run();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("hello", message.getText().toString());
        // With OooO0o left at -1 the layout's own size is kept, which reads as 14 here.
        assertEquals(14f, message.getTextSize(), 0.01f);

        ToastUtils owner = new ToastUtils();
        // The check expects 30 sp to read back as 30 pixels at the test's default density.
        owner.OooO0o = 30;
        TextView larger = show(owner, null, "big").findViewById(android.R.id.message);
        assertEquals(30f, larger.getTextSize(), 0.01f);
    }

    @Test
    public void anIconShowsOnlyItsView() {
        ToastUtils owner = new ToastUtils();
        // Only slot 1, the top one, gets a drawable, so only the top icon view should show.
        owner.OooO0oo[1] = new ColorDrawable(0xFF2196F3);
        View view = show(owner, null, "icon");
        assertSame(view, ShadowToast.getLatestToast().getView());
        assertEquals(View.VISIBLE, view.findViewById(R.id.utvTopIconView).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.utvLeftIconView).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.utvRightIconView).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.utvBottomIconView).getVisibility());
    }

    @Test
    public void aCallersViewShowsAsItIs() {
        View own = new TextView(RuntimeEnvironment.getApplication());
        // Given the caller's view and no message, the toast must carry that exact view object.
        show(new ToastUtils(), own, null);
        assertSame(own, ShadowToast.getLatestToast().getView());
    }

    @Test
    public void aSecondToastCancelsTheFirst() {
        show(new ToastUtils(), null, "first");
        ToastUtils.OooO00o first = (ToastUtils.OooO00o) ToastUtils.OooO0O0_2.get();
        show(new ToastUtils(), null, "second");
        // first.OooO00o is the first Toast; its shadow records the cancel made when the second one
        // is shown.
        assertTrue(shadowOf(first.OooO00o).isCancelled());
        assertNotSame(first, ToastUtils.OooO0O0_2.get());
    }

    @Test
    public void withoutNotificationsTheToastShowsInTheFrontActivities() {
        Context app = RuntimeEnvironment.getApplication();
        // With notifications off, the task is expected to pick OooO0O0, which shows the view
        // inside the front activity; the cast below fails otherwise.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Activity first = Robolectric.setupActivity(Activity.class);
        View view = show(new ToastUtils(), null, "inside");
        ToastUtils.OooO0O0 toast = (ToastUtils.OooO0O0) ToastUtils.OooO0O0_2.get();
        // OooO0O0.OooO00o adds the view to the top activity's decor view and registers a
        // ToastActivityResumer.
        assertSame(first.getWindow().getDecorView(), view.getRootView());

        Activity second = Robolectric.setupActivity(Activity.class);
        // Resuming a second activity moves the view: OooO0o first removes it from its old parent,
        // so it now sits only under the second decor view.
        assertSame(second.getWindow().getDecorView(), view.getRootView());

        // cancel detaches the view, unregisters the callback and clears OooO0o0.
        toast.cancel();
        assertNull(toast.OooO0o0);
        assertNull(view.getParent());
        Robolectric.setupActivity(Activity.class);
        // With the callback gone, a newly resumed activity no longer takes the view.
        assertNull(view.getParent());
    }
}
