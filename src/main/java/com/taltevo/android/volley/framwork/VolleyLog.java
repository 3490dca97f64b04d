package com.taltevo.android.volley.framwork;

/**
 * Log tag of the request layer.
 */
public class VolleyLog {
    public static String TAG = "Volley";
}
