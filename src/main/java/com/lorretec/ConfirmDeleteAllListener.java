package com.lorretec;

import android.content.DialogInterface;

import com.github.tvbox.osc.ui.activity.HistoryActivity;

import java.util.ArrayList;

/**
 * Deletes every play record from the cache and from the list on screen.
 */
public final class ConfirmDeleteAllListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;

    public ConfirmDeleteAllListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Written synchronously, so the cache is already empty when the list on screen is cleared.
        CommonUtils.putSerializableSync(HistoryActivity.RECORDS_KEY, new ArrayList<String>());
        // Also empties the records list the adapter was built on.
        activity.adapter.clear();
    }
}
