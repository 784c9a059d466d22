package com.lorretec;

/**
 * Start-up work: opens the cache database off the main thread.
 */
public final class InitTaskRunnable implements Runnable {

    @Override
    public void run() {
        // Asking for the writable database makes Room create or open the file now.
        CacheDatabase.getInstance().getOpenHelper().getWritableDatabase();
    }
}
