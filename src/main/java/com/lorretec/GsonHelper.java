/*
 * Keeps Gson instances in a shared cache and wraps them in JSON helpers; fromJson, toJson and
 * fromJsonType all go through getGson, so a Gson stored under "delegateGson" in the public cache
 * takes over from the default.
 */
package com.lorretec;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GsonHelper {
    public static final Map<String, Gson> gsonCache = new ConcurrentHashMap<>();

    /**
     * The default is built lazily and writes null fields without escaping HTML characters; two
     * threads that arrive at once may each build one, and the later put replaces the earlier.
     */
    public static Gson getGson() {
        Gson gson = gsonCache.get("delegateGson");
        if (gson != null) {
            return gson;
        }
        gson = gsonCache.get("defaultGson");
        if (gson == null) {
            gson = new GsonBuilder()
                    .serializeNulls()
                    .disableHtmlEscaping()
                    .create();
            gsonCache.put("defaultGson", gson);
        }
        return gson;
    }

    public static <T> T fromJson(String json, @NonNull Class<T> clazz) {
        return getGson().fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return getGson().toJson(object);
    }

    public static <T> T fromJsonType(String json, @NonNull Type type) {
        return getGson().fromJson(json, type);
    }

    /**
     * Builds the runtime type for List of elementType, so fromJsonType(json, listOf(String.class))
     * decodes a JSON array of strings.
     */
    public static Type listOf(@NonNull Type elementType) {
        return TypeToken.getParameterized(List.class, elementType).getType();
    }
}
