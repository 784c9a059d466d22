/*
 * One cache row: a unique string key and the bytes of the object stored under it.
 */
package com.lorretec;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "cache")
public class CacheEntry {
    @PrimaryKey
    @NonNull
    public String key = "";
    /**
     * The serialized object.
     */
    public byte[] data;
}
