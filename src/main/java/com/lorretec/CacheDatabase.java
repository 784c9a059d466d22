/*
 * Process-wide Room database holding the cache and server_config tables, built lazily on the
 * application that CommonUtils returns.
 */
package com.lorretec;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {CacheEntry.class, ServerConfig.class}, version = 1, exportSchema = false)
public abstract class CacheDatabase extends RoomDatabase {
    // Package-visible and mutable so tests can close it and set it back to null.
    static CacheDatabase instance;

    public abstract CacheDao cacheDao();

    public abstract ServerConfigDao serverConfigDao();

    /**
     * Main-thread queries are allowed, as getSerializable answers at once.
     */
    public static synchronized CacheDatabase getInstance() {
        // Synchronized, so concurrent first calls build one database; after a reset to null, the
        // next call builds a new one.
        if (instance == null) {
            instance = Room.databaseBuilder(CommonUtils.getApplication(), CacheDatabase.class, "cache.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
