// Stand-in for the app's backend server: stored user messages (send, fetch) and their push notice.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * /user/sendMessage stores a message for every user channel it names and pushes the frame
 * {appId 1, name "newMessage", payload {"appId": <message app>}} to those users;
 * /user/fetchPastToRecentMessages pages a user's messages of one app by store sequence.
 */
final class MessageApi {

    /** Push app id of user message frames. */
    static final long PUSH_APP_USER = 1L;
    static final String NEW_MESSAGE = "newMessage";

    private final Map<Long, List<JsonObject>> inbox = new ConcurrentHashMap<>();
    private final AtomicLong sequence = new AtomicLong();

    static void register(StandInServer s) {
        MessageApi api = new MessageApi();
        s.messages = api;
        // params: appId, channels (JSON [{channelType, channelToken}]), body, bodyType, meta (JSON object),
        // contextType, contextToken -> null
        s.on("/user/sendMessage", (p, u) -> {
            StandInServer.User user = StandInServer.needUser(u);
            long appId = Long.parseLong(StandInServer.need(p, "appId"));
            JsonArray channels = JsonParser.parseString(StandInServer.need(p, "channels")).getAsJsonArray();
            deliver(s, appId, user.uid, channels, p.get("body"), p.get("bodyType"),
                    p.get("meta") == null ? null : JsonParser.parseString(p.get("meta")));
            return null;
        });
        // params: appId, anchor (store sequence already seen, optional), count, removeOld, namespaceId
        // -> {messages: [MessageDTO], nextPageAnchor (set when more remain)}
        s.on("/user/fetchPastToRecentMessages", (p, u) -> {
            StandInServer.User user = StandInServer.needUser(u);
            long appId = Long.parseLong(StandInServer.need(p, "appId"));
            long anchor = p.get("anchor") == null ? 0 : Long.parseLong(p.get("anchor"));
            int count = p.get("count") == null ? 50 : Integer.parseInt(p.get("count"));
            JsonArray page = new JsonArray();
            Long next = null;
            List<JsonObject> mine = api.inbox.getOrDefault(user.uid, new ArrayList<>());
            synchronized (mine) {
                for (JsonObject m : mine) {
                    long seq = m.get("storeSequence").getAsLong();
                    if (m.get("appId").getAsLong() != appId || seq <= anchor) {
                        continue;
                    }
                    if (page.size() == count) {
                        next = page.get(count - 1).getAsJsonObject().get("storeSequence").getAsLong();
                        break;
                    }
                    page.add(m);
                }
            }
            JsonObject response = new JsonObject();
            response.add("messages", page);
            if (next != null) {
                response.addProperty("nextPageAnchor", next);
            }
            return response;
        });
    }

    /**
     * Stores a message from senderUid for every user channel named and pushes them the new-message
     * frame, as /user/sendMessage does; other areas send the server's own messages through it.
     */
    static void deliver(StandInServer s, long appId, long senderUid, JsonArray channels, String body, String bodyType,
            JsonElement meta) {
        MessageApi api = s.messages;
        JsonObject message = new JsonObject();
        message.addProperty("appId", appId);
        message.addProperty("senderUid", senderUid);
        message.add("channels", channels);
        message.addProperty("body", body);
        message.addProperty("bodyType", bodyType);
        if (meta != null) {
            message.add("meta", meta);
        }
        for (JsonElement c : channels) {
            JsonObject channel = c.getAsJsonObject();
            if ("user".equals(channel.get("channelType").getAsString())) {
                long uid = channel.get("channelToken").getAsLong();
                JsonObject copy = message.deepCopy();
                copy.addProperty("storeSequence", api.sequence.incrementAndGet());
                List<JsonObject> box = api.inbox.computeIfAbsent(uid, k -> new ArrayList<>());
                synchronized (box) {
                    box.add(copy);
                }
                JsonObject notice = new JsonObject();
                notice.addProperty("appId", appId);
                s.pushToUser(uid, PUSH_APP_USER, NEW_MESSAGE, notice);
            }
        }
    }
}
