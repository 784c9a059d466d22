package com.lorretec;

import android.content.DialogInterface;

/**
 * Closes the dialog and leaves the records as they are.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
