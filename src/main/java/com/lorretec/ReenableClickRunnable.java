/*
 * Task that makes the given view clickable again when run, undoing a temporary disable.
 */
package com.lorretec;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
