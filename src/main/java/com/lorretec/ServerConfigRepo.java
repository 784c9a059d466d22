/*
 * Static helpers over the server_config table that go through the shared CacheDatabase.
 */
package com.lorretec;

import com.google.gson.JsonObject;

import java.util.List;

public final class ServerConfigRepo {

    public static List<ServerConfig> getAll() {
        return CacheDatabase.getInstance().serverConfigDao().getAll();
    }

    public static void addConfig(String name, int type, JsonObject config) {
        ServerConfig serverConfig = new ServerConfig();
        serverConfig.name = name;
        serverConfig.type = type;
        // The whole JSON object is kept as text; readers parse it back to get fields such as
        // "url".
        serverConfig.configJson = config.toString();
        // id is left at 0, so autoGenerate assigns the next id on insert.
        CacheDatabase.getInstance().serverConfigDao().insert(serverConfig);
    }
}
