/*
 * Sends a JSON object as a UTF-8 POST body and parses a 2xx answer into a JSONObject on the
 * network thread. The listener then gets it on the main thread.
 */
package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * POSTs a JSON object to a URL and parses the answer as a JSON object.
 */
public class JsonObjectRequest extends Request<JSONObject> {

    private final JSONObject mBody;
    private final Response.Listener<JSONObject> mListener;

    public JsonObjectRequest(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mBody = body;
        mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public byte[] getBody() {
        // A null body still makes a POST, just with nothing written to the stream.
        return mBody == null ? null : mBody.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(int statusCode, byte[] data) {
        try {
            return Response.success(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            return Response.error(new VolleyError("unparseable answer", statusCode, e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
