// Stand-in for the IMKit fork's StringUtils: JSON text to an object (null when it can't be read).
package io.rong.imkit.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class StringUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJsonString(String json, Class<T> type) {
        if (json == null || json.isEmpty()) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public static String toJsonString(Object value) {
        return GSON.toJson(value);
    }
}
