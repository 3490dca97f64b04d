package com.taltevo.android.support.json;

/**
 * Thrown when a text cannot be read as JSON.
 */
public class JSONException extends Exception {
    /**
     * Only the parser's message is kept; the cause is dropped.
     */
    public JSONException(String message) {
        super(message);
    }
}
