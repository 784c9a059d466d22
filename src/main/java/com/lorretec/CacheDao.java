/*
 * Room access to the key/value cache table: writes replace by key, and reads return the row for
 * one key.
 */
package com.lorretec;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public abstract class CacheDao {

    /**
     * REPLACE makes a second write under the same key overwrite the stored bytes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSync(CacheEntry entry);

    /**
     * Stores the entry in the background, on the cached pool.
     */
    public void insert(CacheEntry entry) {
        // Returns before the row is written, so an immediate read may still see the old value or
        // null.
        ThreadPool.getExecutor(-2).execute(() -> insertSync(entry));
    }

    /**
     * Null when no row has this key.
     */
    @Query("SELECT * FROM cache WHERE `key` = :key")
    public abstract CacheEntry getByKey(String key);
}
