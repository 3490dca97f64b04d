/*
 * Wraps one shared Gson, built without HTML escaping, to convert objects to and from JSON. Both
 * fromJson methods return null for null text, empty text or a JsonSyntaxException instead of
 * throwing. toParams flattens an object's serialized fields into an ordered map of strings for use
 * as request parameters.
 */
package com.taltevo.android.volley.vendor.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One shared Gson. fromJson answers null for null, empty or malformed text instead of throwing.
 */
public class GsonHelper {

    /**
     * Built once. newGson builds a separate instance with the same settings each time it is
     * called.
     */
    private static final Gson GSON = newGson();

    public static Gson newGson() {
        // With HTML escaping disabled, characters such as <, > and = stay literal in the output
        // instead of becoming unicode escapes.
        return new GsonBuilder().disableHtmlEscaping().create();
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            // Gson exceptions other than JsonSyntaxException still reach the caller.
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** An object's fields as request parameters: primitives as text, objects and arrays as JSON. */
    public static Map<String, String> toParams(Object object) {
        Map<String, String> params = new LinkedHashMap<>();
        if (object == null) {
            return params;
        }
        // An object whose tree is not a JSON object, such as a string or a number, yields an empty
        // map.
        JsonElement tree = GSON.toJsonTree(object);
        if (!tree.isJsonObject()) {
            return params;
        }
        JsonObject json = tree.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            // Example: id=5, name "a" and tags ["x"] give id -> 5, name -> a and tags -> ["x"].
            // Nested values stay as JSON text.
            params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return params;
    }
}
