package com.taltevo.android.support.json;

/**
 * A JSON object read from text, over the platform's org.json parser.
 */
public class JSONObject {
    private final org.json.JSONObject mObject;

    public JSONObject() {
        mObject = new org.json.JSONObject();
    }

    public JSONObject(String text) throws JSONException {
        try {
            mObject = new org.json.JSONObject(text);
        } catch (org.json.JSONException e) {
            // The platform's checked exception becomes this package's own, with the same message.
            throw new JSONException(e.getMessage());
        }
    }

    public String optString(String key) {
        // org.json gives an empty string for a missing key.
        return mObject.optString(key);
    }

    public int optInt(String key, int fallback) {
        return mObject.optInt(key, fallback);
    }

    /** Sets the value (a string, number, boolean or null); returns this. */
    public JSONObject put(String key, Object value) {
        try {
            mObject.put(key, value);
        } catch (org.json.JSONException e) {
            // A value org.json refuses becomes an unchecked exception, so put can be chained
            // without a try.
            throw new IllegalArgumentException(e.getMessage());
        }
        return this;
    }

    @Override
    public String toString() {
        return mObject.toString();
    }
}
