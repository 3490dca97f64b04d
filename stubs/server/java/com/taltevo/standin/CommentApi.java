// Stand-in for the app's backend server: comments on an owner (owner type + owner token), kept in memory.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Comments are listed newest first, ten a page, the page anchor being the id to start from, with
 * the owner's total. A new comment needs a signed-in user, text or attachments (content-server
 * URIs, answered with their URLs), and a parent comment, if named, of the same owner.
 */
final class CommentApi {

    private static final int PAGE_SIZE = 10;

    private final StandInServer s;
    private final JsonArray seedComments;
    private final List<JsonObject> comments = new ArrayList<>();
    private JsonObject seenSeed;
    private long nextId;

    private CommentApi(StandInServer s) {
        this.s = s;
        try (InputStream in = CommentApi.class.getResourceAsStream("/standin/comments.json")) {
            seedComments = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("comments");
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/comments.json missing", e);
        }
    }

    static void register(StandInServer s) {
        CommentApi api = new CommentApi(s);
        s.on("/comment/listComments", (p, u) -> {
            synchronized (api) {
                api.followReset();
                return api.list(p);
            }
        });
        s.on("/comment/addComment", (p, u) -> {
            synchronized (api) {
                api.followReset();
                return api.add(p, StandInServer.needUser(u));
            }
        });
    }

    /** Back to the seed whenever the server is reset. */
    private void followReset() {
        if (seenSeed != s.seed()) {
            seenSeed = s.seed();
            comments.clear();
            nextId = 1;
            for (JsonElement e : seedComments) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("id", nextId++);
                comments.add(c);
            }
        }
    }

    private static boolean sameOwner(JsonObject c, String ownerType, String ownerToken) {
        return c.get("ownerType").getAsString().equals(ownerType) && c.get("ownerToken").getAsString().equals(ownerToken);
    }

    private Object list(Map<String, String> p) {
        String ownerType = StandInServer.need(p, "ownerType");
        String ownerToken = StandInServer.need(p, "ownerToken");
        long anchor;
        try {
            anchor = p.containsKey("pageAnchor") ? Long.parseLong(p.get("pageAnchor")) : Long.MAX_VALUE;
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Not a number: pageAnchor");
        }
        JsonArray page = new JsonArray();
        Long next = null;
        long total = 0;
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (!sameOwner(c, ownerType, ownerToken)) {
                continue;
            }
            total++;
            if (c.get("id").getAsLong() > anchor) {
                continue;
            }
            if (page.size() == PAGE_SIZE) {
                if (next == null) {
                    next = c.get("id").getAsLong();
                }
                continue;
            }
            page.add(c);
        }
        JsonObject r = new JsonObject();
        r.add("comments", page);
        r.addProperty("nextPageAnchor", next);
        r.addProperty("totalNum", total);
        return r;
    }

    private Object add(Map<String, String> p, StandInServer.User u) {
        String ownerType = StandInServer.need(p, "ownerType");
        String ownerToken = StandInServer.need(p, "ownerToken");
        String contentType = StandInServer.need(p, "contentType");
        String content = p.getOrDefault("content", "").trim();
        JsonArray attachments = new JsonArray();
        if (p.containsKey("attachments")) {
            for (JsonElement e : JsonParser.parseString(p.get("attachments")).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                String uri = a.has("contentUri") ? a.get("contentUri").getAsString() : "";
                if (!uri.startsWith("cs://") || !a.has("contentType")) {
                    throw ApiError.badRequest("Attachment needs a content type and a content-server URI");
                }
                a.addProperty("contentUrl", s.fileUrl(uri));
                attachments.add(a);
            }
        }
        if ("text".equals(contentType) ? content.isEmpty() : attachments.size() == 0) {
            throw ApiError.badRequest("Empty comment");
        }
        JsonObject c = new JsonObject();
        if (p.containsKey("parentCommentId")) {
            long parent = Long.parseLong(p.get("parentCommentId"));
            boolean found = false;
            for (JsonObject o : comments) {
                found |= o.get("id").getAsLong() == parent && sameOwner(o, ownerType, ownerToken);
            }
            if (!found) {
                throw ApiError.badRequest("No such parent comment");
            }
            c.addProperty("parentCommentId", parent);
        }
        c.addProperty("id", nextId++);
        c.addProperty("ownerType", Integer.parseInt(ownerType));
        c.addProperty("ownerToken", ownerToken);
        c.addProperty("creatorUid", u.uid);
        c.addProperty("creatorNickName", u.record.get("nickName").getAsString());
        c.addProperty("contentType", contentType);
        c.addProperty("content", content);
        if (attachments.size() > 0) {
            c.add("attachments", attachments);
        }
        comments.add(c);
        return c;
    }
}
