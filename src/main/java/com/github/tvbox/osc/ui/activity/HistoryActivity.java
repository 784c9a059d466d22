/*
 * Shows the stored play-record titles as a plain list and wires the clear button. The public
 * adapter field is what ConfirmDeleteAllListener empties after it writes an empty list to the
 * cache entry.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.tvbox.osc.R;
import com.lorretec.ClearHistoryClickListener;
import com.lorretec.CommonUtils;

import java.util.ArrayList;

/**
 * Lists the play records, the titles kept in the cache under RECORDS_KEY.
 */
public class HistoryActivity extends Activity {
    public static final String RECORDS_KEY = "play_records";

    public HistoryActivity context;
    public ArrayAdapter<String> adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_history);
        // Null when nothing was ever stored under RECORDS_KEY.
        ArrayList<String> records = (ArrayList<String>) CommonUtils.getSerializable(RECORDS_KEY);
        // An empty list stands in for a missing entry so the adapter always has a backing list,
        // and adapter.clear() later empties that same list.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                records == null ? new ArrayList<>() : records);
        ((ListView) findViewById(R.id.history_list)).setAdapter(adapter);
        findViewById(R.id.history_clear).setOnClickListener(new ClearHistoryClickListener(this));
    }
}
