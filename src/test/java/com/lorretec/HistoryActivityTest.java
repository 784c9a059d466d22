/*
 * Drives HistoryActivity's clear-all button through its confirmation dialog and checks both the
 * stored record list and the on-screen list after each answer. Records are seeded through
 * CommonUtils before the activity starts. The after-hook closes the database and clears its static
 * field so the closed instance is not left there for the next test.
 */
package com.lorretec;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.HistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private static final List<String> RECORDS = Arrays.asList("Film A", "Film B");

    @After
    public void closeDatabase() {
        CacheDatabase.getInstance().close();
        CacheDatabase.instance = null;
    }

    private static ListView answerClearAll(int button) {
        // Written synchronously before setupActivity, so the activity finds both records when it
        // builds its list.
        CommonUtils.putSerializableSync(HistoryActivity.RECORDS_KEY, new ArrayList<>(RECORDS));
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        ListView list = activity.findViewById(R.id.history_list);
        assertEquals(2, list.getCount());
        activity.findViewById(R.id.history_clear).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs the work the click posted to the main looper before anything is checked; whichever
        // button is pressed, the dialog must end up closed.
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return list;
    }

    @Test
    public void confirmingClearsTheCacheAndTheList() {
        ListView list = answerClearAll(DialogInterface.BUTTON_POSITIVE);
        // Confirming leaves an empty list in the cache rather than a missing entry, so the cast
        // and isEmpty succeed.
        assertTrue(((List<?>) CommonUtils.getSerializable(HistoryActivity.RECORDS_KEY)).isEmpty());
        assertEquals(0, list.getCount());
    }

    @Test
    public void cancellingKeepsTheRecords() {
        ListView list = answerClearAll(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling leaves the stored list equal to the seeded records.
        assertEquals(RECORDS, CommonUtils.getSerializable(HistoryActivity.RECORDS_KEY));
        assertEquals(2, list.getCount());
    }
}
