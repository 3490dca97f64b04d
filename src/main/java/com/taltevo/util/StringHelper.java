package com.taltevo.util;

import com.google.gson.Gson;

/**
 * Text helpers of the REST DTOs.
 */
public class StringHelper {

    /** The object as JSON. */
    public static String toJsonString(Object object) {
        // A new Gson with default settings on each call, so fields that are null are left out of
        // the JSON.
        return new Gson().toJson(object);
    }
}
