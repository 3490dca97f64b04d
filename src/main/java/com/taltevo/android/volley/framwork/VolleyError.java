package com.taltevo.android.volley.framwork;

/**
 * A failed request: no connection, an HTTP error status or an answer that could not be parsed.
 */
public class VolleyError extends Exception {

    /** The HTTP status, or 0 when no answer arrived. */
    public final int statusCode;

    public VolleyError(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
