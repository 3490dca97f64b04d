/*
 * Holds one outcome of a request, built only through success or error, along with the listener
 * interfaces that receive each outcome.
 */
package com.taltevo.android.volley.framwork;

/**
 * The parsed result of a request: either a value or an error.
 */
public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final VolleyError error;

    private Response(T result, VolleyError error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Response<T> success(T result) {
        return new Response<T>(result, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<T>(null, error);
    }

    /**
     * Success is judged by the missing error alone, so success(null) is still a success, with a
     * null result.
     */
    public boolean isSuccess() {
        return error == null;
    }
}
