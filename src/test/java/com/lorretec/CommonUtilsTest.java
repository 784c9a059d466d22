/*
 * Robolectric tests of the CommonUtils helpers and the pieces behind them. They cover application
 * lookup, the tracked activity stack, safe activity starts, brief click disabling, main-thread
 * posting, preferences, screen metrics, view and collection helpers, and form posting to a local
 * mock server. Several tests drive the main looper by hand, since posted work runs only when the
 * test idles it.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    /**
     * A second activity class, so class-based lookups and the top-activity check can tell two
     * activities apart.
     */
    public static class OtherActivity extends Activity {
    }

    @Test
    public void getApplicationIsTheAppAndFoundByReflectionWhenUnset() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, CommonUtils.getApplication());
        // With the cached field cleared, getApplication must still find the same application by
        // itself.
        CommonUtils.sApplication = null;
        assertSame(app, CommonUtils.getApplication());
    }

    @Test
    public void topActivityIsTheFrontOneThatIsNotFinishing() {
        Activity first = Robolectric.setupActivity(Activity.class);
        // Kept as a controller so the test can later drive pause, stop and destroy.
        ActivityController<OtherActivity> second = Robolectric.buildActivity(OtherActivity.class).setup();
        // The most recently set-up activity is on top.
        assertSame(second.get(), CommonUtils.getTopActivity());
        second.get().finish();
        // A finishing activity is passed over, even though it is still listed first.
        assertSame(first, CommonUtils.getTopActivity());
        // Only destroy removes it from the tracker's list; finish alone leaves it there.
        second.pause().stop().destroy();
        assertEquals(Collections.singletonList(first), ActivityStack.getActivities());
    }

    @Test
    public void finishActivitiesByClassFinishesOnlyThatClass() {
        Activity plain = Robolectric.setupActivity(Activity.class);
        Activity other = Robolectric.setupActivity(OtherActivity.class);
        Activity other2 = Robolectric.setupActivity(OtherActivity.class);
        // Both instances of the class must end up finishing, and the plain Activity must be left
        // untouched.
        CommonUtils.finishActivitiesByClass(OtherActivity.class);
        assertTrue(other.isFinishing() && other2.isFinishing());
        assertFalse(plain.isFinishing());
    }

    @Test
    public void startActivitySafelyStartsFromTheFrontActivityOrAsNewTask() {
        Intent fromApp = new Intent(Intent.ACTION_VIEW);
        // With no activity set up in this test, the start is expected to go through the
        // application context.
        assertTrue(CommonUtils.startActivitySafely(fromApp));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag must be
        // set.
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        Activity front = Robolectric.setupActivity(Activity.class);
        Intent fromActivity = new Intent(Intent.ACTION_SEND);
        CommonUtils.startActivitySafely(fromActivity);
        // Now the front activity starts this same intent object, and no new-task flag is added.
        assertSame(fromActivity, shadowOf(front).getNextStartedActivity());
        assertEquals(0, fromActivity.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void disableClickBrieflyReenablesAfter500ms() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Expected to be disabled at once and re-enabled by a task due 500 ms later on the main
        // looper.
        CommonUtils.disableClickBriefly(view);
        assertFalse(view.isClickable());
        // At 499 ms the re-enable task has not run yet; one more millisecond brings it due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(view.isClickable());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(view.isClickable());
    }

    @Test
    public void threadPoolRunsOnTheMainThread() throws InterruptedException {
        AtomicBoolean ran = new AtomicBoolean();
        // Called from a worker thread, execute posts the task to the main looper rather than
        // running it.
        Thread worker = new Thread(() -> ThreadPool.execute(() -> ran.set(true)));
        worker.start();
        worker.join();
        // The main looper is paused under Robolectric, so the posted task waits until idle()
        // below.
        assertFalse(ran.get());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ran.get());
    }

    @Test
    public void remoteHostIsTheStoredValueOrNull() {
        // With nothing stored under "remote_tvbox_host" yet, the result is null.
        assertNull(CommonUtils.getRemoteTvboxHost());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("remote_tvbox_host", "http://127.0.0.1:9978").commit();
        assertEquals("http://127.0.0.1:9978", CommonUtils.getRemoteTvboxHost());
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void screenWidthAndDpToPx() {
        assertEquals(800, CommonUtils.getScreenWidth());
        assertEquals(20, CommonUtils.dpToPx(10));
    }

    @Test
    public void viewAndCollectionHelpers() {
        View view = new View(RuntimeEnvironment.getApplication());
        CommonUtils.hideView(view);
        // hideView sets GONE, not INVISIBLE.
        assertEquals(View.GONE, view.getVisibility());
        CommonUtils.showView(view);
        assertEquals(View.VISIBLE, view.getVisibility());

        // Null counts as empty.
        assertTrue(CommonUtils.isCollectionEmpty(null));
        assertTrue(CommonUtils.isCollectionEmpty(new ArrayList<>()));
        List<Integer> numbers = new ArrayList<>(Arrays.asList(1, 4, 6));
        assertFalse(CommonUtils.isCollectionEmpty(numbers));
        // Only the first even number, 4, is removed; 6 stays.
        assertTrue(CommonUtils.removeFirstMatch(numbers, n -> n % 2 == 0));
        assertEquals(Arrays.asList(1, 6), numbers);
        // No match leaves the list unchanged and returns false.
        assertFalse(CommonUtils.removeFirstMatch(numbers, n -> n > 9));
    }

    @Test
    public void postFormAsyncPostsTheFormAndReportsRefusal() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("saved"));
        // Port 0 binds any free port on the loopback address, and server.url reports the real one.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Map<String, String> params = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so the body's field order is fixed; the space must
        // be encoded as %20, not '+'.
        params.put("name", "a b");
        params.put("id", "7");
        String url = server.url("/save").toString();
        AtomicReference<Object> answer = new AtomicReference<>();
        post(url, params, answer);
        assertEquals("saved", answer.get());
        // The body joins the form fields with '&' in insertion order.
        assertEquals("name=a%20b&id=7", server.takeRequest().getBody().readUtf8());

        // After shutdown nothing listens on the port, so the second post must fail with an
        // IOException through onFailure.
        server.shutdown();
        post(url, params, answer);
        assertTrue(answer.get() instanceof IOException);
    }

    private static void post(String url, Map<String, String> params, AtomicReference<Object> answer)
            throws InterruptedException {
        // The callback may run on another thread, so the latch holds the test until it fires, for
        // at most 10 seconds.
        CountDownLatch done = new CountDownLatch(1);
        CommonUtils.postFormAsync(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Either the exception or the body text is stored, letting the caller check which
                // path ran.
                answer.set(e);
                done.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                answer.set(response.body().string());
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
