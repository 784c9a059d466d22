package com.lorretec;

import android.app.AlertDialog;
import android.view.View;

import com.github.tvbox.osc.ui.activity.HistoryActivity;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public ClearHistoryClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity.context);
        dialog.setPositiveButton("确定", new ConfirmDeleteAllListener(activity));
        dialog.setNegativeButton("取消", CancelDialogListener.INSTANCE);
        dialog.setTitle("确定要删除所有记录吗?");
        dialog.create().show();
    }

    public final HistoryActivity activity;
}
