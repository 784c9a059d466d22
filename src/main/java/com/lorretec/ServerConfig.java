package com.lorretec;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "server_config")
public class ServerConfig {
    /**
     * Room assigns the id on insert. A value of 0 counts as not yet stored.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public int type;
    /**
     * The server's settings as JSON, "url" among them.
     */
    public String configJson;
}
