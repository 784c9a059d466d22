/*
 * Room queries over server_config: read every row, or add one with a generated id.
 */
package com.lorretec;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ServerConfigDao {

    @Query("SELECT * FROM server_config")
    List<ServerConfig> getAll();

    @Insert
    void insert(ServerConfig config);
}
