// Stand-in for the app's backend server: the push (message) channel, a loopback WebSocket server on path /pusher.
package com.taltevo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Frames are JSON text: {"version":"1.0","appId":long,"name":"...","requestId":long (optional),
 * "payload":"payload as a JSON string"}. A client registers with name "registerConnectionRequest"
 * and payload {"loginToken":"..."}; the answer is appId 0, name "registerConnectionResponse",
 * payload {"result":0} (registered) or {"result":1} (bad token, then the connection is closed).
 */
public class PushChannelServer extends WebSocketServer {

    public static final String PATH = "/pusher";
    public static final String REGISTER_REQUEST = "registerConnectionRequest";
    public static final String REGISTER_RESPONSE = "registerConnectionResponse";

    private static final class Registration {
        final long uid;
        final String token;

        Registration(long uid, String token) {
            this.uid = uid;
            this.token = token;
        }
    }

    private final Function<String, Long> tokenToUid;
    private final Map<WebSocket, Registration> registrations = new ConcurrentHashMap<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    /** @param tokenToUid resolves a login token to its uid, or null for an invalid token */
    public PushChannelServer(int port, Function<String, Long> tokenToUid) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.tokenToUid = tokenToUid;
        setReuseAddr(true);
    }

    /** Starts the server and waits until its socket is bound. */
    public void startAndWait() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("push channel did not start in time");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (startError != null) {
            throw new IllegalStateException("push channel failed to start", startError);
        }
    }

    public void stopQuietly() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (java.nio.channels.ClosedSelectorException e) {
            // the server's selector closed while a connection was being closed: it is stopped
        }
    }

    /** Uids of the open connections that registered with a valid token (one entry per connection). */
    public List<Long> connectedUids() {
        List<Long> uids = new ArrayList<>();
        for (Map.Entry<WebSocket, Registration> e : registrations.entrySet()) {
            if (e.getKey().isOpen()) {
                uids.add(e.getValue().uid);
            }
        }
        return uids;
    }

    /** Every text frame the server has received, in order. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    /** Sends one frame to every registered connection of the user; returns how many got it. */
    public int sendToUser(long uid, long appId, String name, String payloadJson) {
        String frame = frame(appId, name, null, payloadJson);
        int sent = 0;
        for (Map.Entry<WebSocket, Registration> e : registrations.entrySet()) {
            if (e.getValue().uid == uid && e.getKey().isOpen()) {
                e.getKey().send(frame);
                sent++;
            }
        }
        return sent;
    }

    /** Closes the connections registered with this token (used on logoff). */
    public void dropToken(String token) {
        for (Map.Entry<WebSocket, Registration> e : registrations.entrySet()) {
            if (e.getValue().token.equals(token)) {
                registrations.remove(e.getKey());
                e.getKey().close(CloseFrame.NORMAL, "logged off");
            }
        }
    }

    static String frame(long appId, String name, Long requestId, String payloadJson) {
        JsonObject f = new JsonObject();
        f.addProperty("version", "1.0");
        f.addProperty("appId", appId);
        f.addProperty("name", name);
        if (requestId != null) {
            f.addProperty("requestId", requestId);
        }
        f.addProperty("payload", payloadJson);
        return f.toString();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String resource = handshake.getResourceDescriptor();
        String path = resource == null ? "" : resource.split("\\?", 2)[0];
        if (!PATH.equals(path)) {
            conn.close(CloseFrame.POLICY_VALIDATION, "unknown path " + path);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        registrations.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        received.add(message);
        JsonObject f;
        try {
            f = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return; // not a frame: ignored
        }
        if (!REGISTER_REQUEST.equals(str(f.get("name")))) {
            return;
        }
        Long requestId = f.has("requestId") && !f.get("requestId").isJsonNull() ? f.get("requestId").getAsLong() : null;
        String token = null;
        try {
            JsonElement p = f.get("payload");
            JsonObject payload = p != null && p.isJsonPrimitive()
                    ? JsonParser.parseString(p.getAsString()).getAsJsonObject() : p.getAsJsonObject();
            token = str(payload.get("loginToken"));
        } catch (RuntimeException ignored) {
            // a missing or malformed payload counts as an invalid token
        }
        Long uid = token == null ? null : tokenToUid.apply(token);
        conn.send(frame(0, REGISTER_RESPONSE, requestId, uid != null ? "{\"result\":0}" : "{\"result\":1}"));
        if (uid != null) {
            registrations.put(conn, new Registration(uid, token));
        } else {
            conn.close(CloseFrame.POLICY_VALIDATION, "invalid token");
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { // the server socket itself failed (e.g. port in use)
            startError = ex;
            started.countDown();
        }
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
