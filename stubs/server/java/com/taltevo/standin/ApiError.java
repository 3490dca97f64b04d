// Stand-in for the app's backend server: the error a handler throws to answer with an error envelope.
package com.taltevo.standin;

/**
 * Thrown by a {@link StandInServer.Handler} to answer with an error envelope (still HTTP 200):
 * {"errorScope":scope,"errorCode":code,"errorDescription":description,"response":null}.
 */
public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public final String scope;
    public final int code;

    public ApiError(int code, String description) {
        this("default", code, description);
    }

    public ApiError(String scope, int code, String description) {
        super(description);
        this.scope = scope;
        this.code = code;
    }

    public static ApiError badRequest(String description) {
        return new ApiError(400, description);
    }

    public static ApiError unauthorized() {
        return new ApiError(401, "Unauthorized");
    }
}
