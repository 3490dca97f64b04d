/*
 * Runs a command without a dedicated request class. Two static maps, filled when the class loads,
 * link a command's class to its API path and to its response class. executeCommand looks both up
 * from the command's runtime class and builds an anonymous RestRequestBase with them. It then sets
 * the id and callback, builds the GsonRequest and queues it under the tag. The short overload uses
 * request id 0 and the context as the tag.
 */
package com.taltevo.android.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a bare command: the API path and the response class come from the command's class.
 */
public class RestConfigs {

    private static final Map<Class<?>, String> APIS = new HashMap<>();
    private static final Map<Class<?>, Class<? extends RestResponseBase>> RESPONSES = new HashMap<>();

    static {
        // Registered when the class loads; a command class with no entry makes executeCommand
        // throw IllegalArgumentException.
        register(com.taltevo.rest.user.FetchPastToRecentMessageCommand.class, "/user/fetchPastToRecentMessages",
                com.taltevo.rest.user.FetchPastToRecentMessagesRestResponse.class);
    }

    /**
     * Both maps are keyed by the same class, so a second call for that class replaces its path and
     * response class together.
     */
    static void register(Class<?> commandClass, String api, Class<? extends RestResponseBase> responseClass) {
        APIS.put(commandClass, api);
        RESPONSES.put(commandClass, responseClass);
    }

    public static GsonRequest executeCommand(Context context, Object command, RestCallback callback) {
        return executeCommand(context, command, callback, 0, context);
    }

    public static GsonRequest executeCommand(Context context, Object command, RestCallback callback, int requestId, Object tag) {
        // Looked up by the exact runtime class, so a subclass of a registered command finds no
        // path.
        final String api = APIS.get(command.getClass());
        if (api == null) {
            throw new IllegalArgumentException("no API path for " + command.getClass().getName());
        }
        final Class<? extends RestResponseBase> responseClass = RESPONSES.get(command.getClass());
        // The instance initializer runs after the super constructor, so the path and response
        // class are set before call() builds the request.
        RestRequestBase request = new RestRequestBase(context, command) {
            {
                setApi(api);
                setResponseClazz(responseClass);
            }
        };
        request.setId(requestId);
        request.setRestCallback(callback);
        GsonRequest gsonRequest = request.call();
        RestRequestManager.addRequest(gsonRequest, tag);
        return gsonRequest;
    }
}
