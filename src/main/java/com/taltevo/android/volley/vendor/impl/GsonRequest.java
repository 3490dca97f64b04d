/*
 * Turns a RestRequestBase into an HTTP request and turns the server's JSON answer into that
 * request's response type. The constructor takes the method and URL from the command. For GET,
 * buildUrl puts the parameters into the query string; for POST, getBody form-encodes the same
 * parameters. getHeaders adds a token cookie when one is stored. parseNetworkResponse maps
 * unreadable or empty text to an error and passes envelopes with errorCode 200 to the command's
 * onParsed hook; deliverResponse then hands every parsed answer to the listener.
 */
package com.taltevo.android.volley.vendor.impl;

import android.net.Uri;

import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * Sends a RestRequestBase's command to its API path on the server base and parses the JSON answer
 * with Gson into the request's response class.
 */
public class GsonRequest<T extends RestResponseBase> extends Request<T> {

    private final RestRequestBase mRestRequest;
    private final Response.Listener<T> mListener;

    public GsonRequest(RestRequestBase restRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // buildUrl is static because it has to run inside the super call, before mRestRequest is
        // assigned.
        super(restRequest.getMethod(), buildUrl(restRequest), errorListener);
        mRestRequest = restRequest;
        mListener = listener;
    }

    private static String buildUrl(RestRequestBase restRequest) {
        String url = Preferences.getUrl(restRequest.getApi());
        // Only GET carries parameters in the URL, for example base plus ?a=1&b=2 with each key and
        // value encoded. Other methods get the bare API URL, and of those only POST sends the
        // parameters, in getBody.
        if (restRequest.getMethod() == Method.GET) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : restRequest.getParams().entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            url = builder.build().toString();
        }
        return url;
    }

    public RestRequestBase getRestRequest() {
        return mRestRequest;
    }

    @Override
    public Map<String, String> getHeaders() {
        String token = Preferences.getToken(VolleyTrigger.getContext());
        // With no stored token, or an empty one, no header is sent; otherwise a single Cookie
        // header reads token=<value>. Both maps returned are immutable.
        if (token == null || token.length() == 0) {
            return Collections.emptyMap();
        }
        return Collections.singletonMap("Cookie", "token=" + token);
    }

    @Override
    public byte[] getBody() {
        // Every method except POST returns null here, so only POST has a body.
        if (getMethod() != Method.POST) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> param : mRestRequest.getParams().entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        // With parameters a=1 and b=2 the body is a=1&b=2. With no parameters the encoded query is
        // null, so an empty byte array is sent instead.
        String query = builder.build().getEncodedQuery();
        return query == null ? new byte[0] : query.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(int statusCode, byte[] data) {
        T response;
        try {
            // Any RuntimeException thrown while decoding becomes an error that keeps the HTTP
            // status. The generic cast is unchecked, so a wrong class is not caught at this point.
            response = (T) GsonHelper.fromJson(new String(data, StandardCharsets.UTF_8), mRestRequest.getResponseClazz());
        } catch (RuntimeException e) {
            return Response.error(new VolleyError("unparseable answer", statusCode, e));
        }
        // GsonHelper returns null for empty text or malformed JSON, and that case ends up here.
        if (response == null) {
            return Response.error(new VolleyError("empty answer", statusCode, null));
        }
        // Only errorCode 200 triggers onParsed. Any other code is still returned as a success, so
        // listeners must check getErrorCode themselves.
        if (response.getErrorCode() == 200) {
            mRestRequest.onParsed(response);
        }
        return Response.success(response);
    }

    @Override
    protected void deliverResponse(T response) {
        // When the listener is null, the parsed answer is dropped without notice.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
