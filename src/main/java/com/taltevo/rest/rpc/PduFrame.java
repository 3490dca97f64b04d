package com.taltevo.rest.rpc;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * One frame of the push channel, sent as JSON text:
 * {"version":"1.0","appId":0,"name":"...","requestId":1,"payload":"<payload as JSON text>"}.
 * The payload travels as a string holding JSON, not as a nested object.
 */
public class PduFrame {

    /**
     * Gson skips static fields, so GSON itself never appears in the toJson output.
     */
    private static final Gson GSON = new Gson();

    private String version;
    private Long appId;
    private String name;
    private Long requestId;
    /**
     * Kept as JSON text, so toJson writes it as an escaped string, e.g.
     * "payload":"{\"result\":0}".
     */
    private String payload;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    /** The payload as JSON text. */
    public String getPayload() {
        return payload;
    }

    /**
     * Stores the PDU as JSON text. A String is taken as JSON text already. If the PDU's class
     * declares {@code public static final String NAME}, the frame's name is set from it.
     */
    public void setPayload(Object pdu) {
        // A null PDU clears the payload but leaves the name as it was.
        if (pdu == null) {
            this.payload = null;
            return;
        }
        // A String goes in as given. It is not checked to be JSON, and the name is not touched.
        if (pdu instanceof String) {
            this.payload = (String) pdu;
            return;
        }
        this.payload = GSON.toJson(pdu);
        // The payload is set before the NAME lookup, so a PDU without NAME still carries its
        // payload.
        try {
            // getField sees only public fields, inherited ones included, so a non-public NAME is
            // never found.
            Field f = pdu.getClass().getField("NAME");
            // An instance field or a non-String NAME is skipped, because f.get(null) only works on
            // a static field.
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
                this.name = (String) f.get(null);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // a PDU without a NAME leaves the frame's name as it was
        }
    }

    /** The payload parsed into the given class; null if there is none or it does not parse. */
    public <T> T getPayload(Class<T> clazz) {
        if (payload == null) {
            return null;
        }
        // Any Gson failure, such as a type mismatch, gives null, the same as an absent payload.
        // Callers cannot tell the two apart.
        try {
            return GSON.fromJson(payload, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    /**
     * Parses a frame; null for text that is not a JSON object. A payload sent as a nested JSON
     * value instead of a string is kept as its JSON text.
     */
    public static PduFrame fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject o = root.getAsJsonObject();
            PduFrame frame = new PduFrame();
            frame.version = string(o.get("version"));
            frame.appId = number(o.get("appId"));
            frame.name = string(o.get("name"));
            frame.requestId = number(o.get("requestId"));
            JsonElement p = o.get("payload");
            if (p != null && !p.isJsonNull()) {
                // A primitive payload is taken as its string form, so 5 becomes "5". Objects and
                // arrays keep their compact JSON text.
                frame.payload = p.isJsonPrimitive() ? p.getAsString() : p.toString();
            }
            return frame;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonElement e) {
        // Absent and JSON null both give null; a number comes back as its text.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Long number(JsonElement e) {
        // A numeric string such as "7" also parses, but a non-numeric string throws.
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    @Override
    public String toString() {
        // toString is the wire JSON, payload string included.
        return toJson();
    }
}
