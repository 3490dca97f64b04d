// Stand-in for the app's backend server: social endpoints: meeting booking, forum topics, clubs and public groups, contacts and buildings.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Seeded from /standin/social.json, kept in memory per server.
 *
 * <p>Meetings: a reservation being booked (status 0) holds its room and time; booking it
 * (updateMeetingReservation, subject required, else 10001) checks the room exists (else 100000)
 * and that no other live reservation of the room overlaps (else 100008), then stores it with
 * status 2 (coming soon) and answers the full reservation; abandoning the lock drops a status-0
 * reservation; the detail answers a stored reservation (else 10001).
 *
 * <p>Groups (clubs): create needs a name (else 10001) and makes the creator its first active
 * member; its picture (avatar, an uploaded file's URI) is served at the file's URL (avatarUrl); a
 * user's public groups are those they are an active member of; a join request makes the requester
 * an active member of a free group, or a waiting one (with the request text) of a group
 * that needs approval (joining twice: 10002), which then sends the creator a user message whose tap
 * opens the request (route group/member-apply).
 *
 * <p>Forums: each group owns a forum (owningForumId). A new topic needs a subject (else 10001) and
 * a forumId; in a group's forum it carries the groupId. It gets the next createTime
 * ("yyyy-MM-dd HH:mm:ss", later than every earlier topic). A forum's topics are listed newest
 * first, PAGE a page from pageAnchor (a post id), with the next page's anchor, null on the last page.
 * The seed's posts come first; getTopic answers one post by topicId (else 10001); queryTopicsByCategory
 * (forumId) and queryOrgTopicsByCategory (organizationId) page the posts of that owner and
 * contentCategory (0 or none: all), less the excludeCategories (JSON [ids]). Some seeded posts carry
 * a tag; a forum entry names forums (forumEntries), and its topics are those of its forums, of one
 * tag when one is asked for.
 *
 * <p>Activity categories, and the scopes a post can be sent to (the user's communities, then their
 * organisations). Activities are the posts of the activity app (embeddedAppId 3): those of forums
 * other than a club's are the nearby ones, those of an organisation the official ones; both lists
 * page like a forum's, of one tag (the "tag" of the post's embeddedJson) when one is asked for. The
 * store has one activity entry, so the entry's categoryId narrows nothing.
 */
public final class SocialApi {

    private static final Map<StandInServer, SocialApi> APIS = new WeakHashMap<>();
    /** The app id of an activity post (the activity editor's embedded app). */
    private static final long ACTIVITY_APP_ID = 3;
    private final JsonObject seed;
    private final List<JsonObject> reservations = new ArrayList<>();
    /** Groups, each with "members": [{uid, status (1 waiting for approval, 3 active), requestText}]. */
    private final List<JsonObject> groups = new ArrayList<>();
    /** Forum posts (topics): id, forumId, groupId (of a group's forum), subject, tag (seeded ones), createTime, ... */
    private final List<JsonObject> posts = new ArrayList<>();
    private static final int PAGE = 20;
    private long nextId = 90001;
    private long lastPostTime;

    private SocialApi() {
        try (InputStream in = SocialApi.class.getResourceAsStream("/standin/social.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/social.json missing", e);
        }
        for (JsonElement e : seed.getAsJsonArray("meetingReservations")) {
            reservations.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            posts.add(e.getAsJsonObject().deepCopy());
        }
    }

    static void register(StandInServer s) {
        SocialApi api = new SocialApi();
        synchronized (APIS) {
            APIS.put(s, api);
        }
        s.on("/meeting/updateMeetingReservation", (p, u) -> api.bookMeeting(p, StandInServer.needUser(u)));
        s.on("/meeting/abandonMeetingReservationLockTime", (p, u) -> api.abandonMeetingLock(p, StandInServer.needUser(u)));
        s.on("/meeting/getMeetingReservationDetail", (p, u) -> api.meetingDetail(p, StandInServer.needUser(u)));
        s.on("/group/listGroupCategories", (p, u) -> api.seed.getAsJsonArray("groupCategories"));
        s.on("/group/create", (p, u) -> api.createGroup(s, p, StandInServer.needUser(u)));
        s.on("/group/listPublicGroups", (p, u) -> api.listPublicGroups(p, StandInServer.needUser(u)));
        s.on("/group/requestToJoin", (p, u) -> api.requestToJoin(s, p, StandInServer.needUser(u)));
        s.on("/group/listUserGroupPost", (p, u) -> api.listUserGroupPost(p, StandInServer.needUser(u)));
        PublicGroupApi.register(s, api, api.seed.getAsJsonArray("groupCategories"), api.groups);
        s.on("/ui/forum/newTopicByScene", (p, u) -> api.newTopic(p, StandInServer.needUser(u)));
        s.on("/forum/listTopics", (p, u) -> api.listTopics(p));
        s.on("/forum/getTopic", (p, u) -> api.getTopic(p));
        s.on("/forum/queryTopicsByCategory", (p, u) -> api.topicsByCategory(p, "forumId"));
        s.on("/org/queryOrgTopicsByCategory", (p, u) -> api.topicsByCategory(p, "organizationId"));
        s.on("/activity/listActivityCategories", (p, u) -> api.seed.getAsJsonArray("activityCategories"));
        s.on("/ui/activity/listNearbyActivitiesByScene", (p, u) -> api.activities(p, "forumId"));
        s.on("/ui/activity/listOfficialActivitiesByScene", (p, u) -> api.activities(p, "organizationId"));
        s.on("/ui/forum/getTopicSentScopes", (p, u) -> sentScopes(s, StandInServer.needUser(u)));
        s.on("/forum/listTopicsByForumEntryId", (p, u) -> api.listTopicsByForumEntryId(p));
    }

    /** Whether the server holds an activity of this id (a post of the activity app; an activity's id is its topic's). */
    static boolean isActivity(StandInServer s, long id) {
        SocialApi api;
        synchronized (APIS) {
            api = APIS.get(s);
        }
        synchronized (api) {
            JsonObject post = byId(api.posts, id);
            return post != null && post.has("embeddedAppId") && post.get("embeddedAppId").getAsLong() == ACTIVITY_APP_ID;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static long num(Map<String, String> p, String name) {
        try {
            return Long.parseLong(StandInServer.need(p, name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Invalid parameter: " + name);
        }
    }

    private static long num(Map<String, String> p, String name, long fallback) {
        String v = p.get(name);
        return v == null || v.isEmpty() ? fallback : num(p, name);
    }

    private static JsonArray array(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null || v.isEmpty() ? new JsonArray() : JsonParser.parseString(v).getAsJsonArray();
    }

    private static JsonObject byId(Iterable<? extends JsonElement> list, long id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- groups

    private synchronized Object createGroup(StandInServer s, Map<String, String> p, StandInServer.User user) {
        String name = p.get("name");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError(10001, "名称不能为空");
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", nextId++);
        g.addProperty("name", name.trim());
        g.addProperty("description", p.get("description"));
        g.addProperty("creatorUid", user.uid);
        g.addProperty("clubType", num(p, "clubType", 0));
        g.addProperty("joinPolicy", num(p, "joinPolicy", 0));
        g.addProperty("categoryId", num(p, "categoryId", 0));
        String avatar = p.get("avatar");
        g.addProperty("avatar", avatar);
        if (avatar != null) {
            g.addProperty("avatarUrl", s.fileUrl(avatar));
        }
        g.addProperty("privateFlag", num(p, "privateFlag", 0));
        g.addProperty("tag", p.get("tag"));
        g.addProperty("owningForumId", nextId++);
        g.add("members", new JsonArray());
        addMember(g, user.uid, 3, null);
        groups.add(g);
        return groupDto(g, user.uid);
    }

    private synchronized Object listPublicGroups(Map<String, String> p, StandInServer.User user) {
        long uid = num(p, "userId", user.uid);
        JsonArray list = new JsonArray();
        for (JsonObject g : groups) {
            JsonObject m = member(g, uid);
            if (m != null && m.get("status").getAsInt() == 3) {
                list.add(groupDto(g, user.uid));
            }
        }
        return list;
    }

    /** The posts of the user's active groups, newest first, PAGE a page from pageAnchor (a post id). */
    private synchronized Object listUserGroupPost(Map<String, String> p, StandInServer.User user) {
        return pageOfPosts(num(p, "pageAnchor", Long.MAX_VALUE), post -> {
            JsonObject g = post.has("groupId") ? byId(groups, post.get("groupId").getAsLong()) : null;
            JsonObject m = g == null ? null : member(g, user.uid);
            return m != null && m.get("status").getAsInt() == 3;
        });
    }

    /** The posts that pass the filter, newest first, PAGE a page from the anchor (a post id), with the next page's anchor. */
    private JsonObject pageOfPosts(long anchor, java.util.function.Predicate<JsonObject> filter) {
        JsonArray page = new JsonArray();
        Long next = null;
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject post = posts.get(i);
            if (post.get("id").getAsLong() > anchor || !filter.test(post)) {
                continue;
            }
            if (page.size() == PAGE) {
                next = post.get("id").getAsLong();
                break;
            }
            page.add(post);
        }
        JsonObject response = new JsonObject();
        response.add("posts", page);
        response.addProperty("nextPageAnchor", next);
        return response;
    }

    private synchronized Object newTopic(Map<String, String> p, StandInServer.User user) {
        String subject = p.get("subject");
        if (subject == null || subject.trim().isEmpty()) {
            throw new ApiError(10001, "标题不能为空");
        }
        long forumId = num(p, "forumId");
        JsonObject group = null;
        for (JsonObject g : groups) {
            if (g.get("owningForumId").getAsLong() == forumId) {
                group = g;
            }
        }
        lastPostTime = Math.max(System.currentTimeMillis() / 1000 * 1000, lastPostTime + 1000);
        JsonObject post = new JsonObject();
        post.addProperty("id", nextId++);
        post.addProperty("forumId", forumId);
        if (group != null) {
            post.addProperty("groupId", group.get("id").getAsLong());
        }
        post.addProperty("creatorUid", user.uid);
        post.addProperty("subject", subject.trim());
        for (String key : new String[]{"content", "contentType", "embeddedJson"}) {
            post.addProperty(key, p.get(key));
        }
        post.addProperty("embeddedAppId", num(p, "embeddedAppId", 0));
        post.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(lastPostTime)));
        posts.add(post);
        return post;
    }

    private synchronized Object listTopics(Map<String, String> p) {
        long forumId = num(p, "forumId");
        return pageOfPosts(num(p, "pageAnchor", Long.MAX_VALUE), post -> post.has("forumId") && post.get("forumId").getAsLong() == forumId);
    }

    private synchronized Object getTopic(Map<String, String> p) {
        JsonObject post = byId(posts, num(p, "topicId"));
        if (post == null) {
            throw new ApiError(10001, "帖子不存在");
        }
        return post;
    }

    private synchronized Object topicsByCategory(Map<String, String> p, String owner) {
        String category = p.get("contentCategory");
        JsonArray excluded = array(p, "excludeCategories");
        return pageOfPosts(num(p, "pageAnchor", Long.MAX_VALUE), post -> {
            JsonElement c = post.get("contentCategory");
            return post.has(owner) && (p.get(owner) == null || p.get(owner).equals(post.get(owner).getAsString()))
                    && (category == null || "0".equals(category) || (c != null && category.equals(c.getAsString())))
                    && (c == null || !excluded.contains(c));
        });
    }

    /** Two lists: the communities of the user's addresses (park), then the user's organisations (company). */
    private static Object sentScopes(StandInServer s, StandInServer.User user) {
        JsonArray parks = new JsonArray();
        for (JsonElement e : s.seed().getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject c = a.get("uid").getAsLong() == user.uid ? byId(s.seed().getAsJsonArray("communities"), a.get("communityId").getAsLong()) : null;
            if (c != null) {
                parks.add(scope(c));
            }
        }
        JsonArray companies = new JsonArray();
        JsonArray ids = user.record.getAsJsonArray("organizationIds");
        for (JsonElement o : s.seed().getAsJsonArray("organizations")) {
            if (ids != null && ids.contains(o.getAsJsonObject().get("id"))) {
                companies.add(scope(o.getAsJsonObject()));
            }
        }
        JsonArray r = new JsonArray();
        r.add(parks);
        r.add(companies);
        return r;
    }

    private static JsonObject scope(JsonObject o) {
        JsonObject scope = new JsonObject();
        scope.add("id", o.get("id"));
        scope.add("name", o.get("name"));
        return scope;
    }

    /** The topics of the forums that the seed's forum entry names (none for an unknown entry), of the tag when one is given. */
    private synchronized Object listTopicsByForumEntryId(Map<String, String> p) {
        JsonObject entry = byId(seed.getAsJsonArray("forumEntries"), num(p, "forumEntryId", 0));
        List<Long> forums = new ArrayList<>();
        for (JsonElement id : entry == null ? new JsonArray() : entry.getAsJsonArray("forumIds")) {
            forums.add(id.getAsLong());
        }
        String tag = p.get("tag");
        return pageOfPosts(num(p, "pageAnchor", Long.MAX_VALUE), post -> post.has("forumId") && forums.contains(post.get("forumId").getAsLong())
                && (tag == null || tag.isEmpty() || post.has("tag") && tag.equals(post.get("tag").getAsString())));
    }

    /** The activity posts that the owner field names (forumId: nearby, organizationId: official), not a club's, of the tag when one is given. */
    private synchronized Object activities(Map<String, String> p, String owner) {
        String tag = p.get("tag");
        return pageOfPosts(num(p, "pageAnchor", Long.MAX_VALUE), post -> {
            if (!post.has(owner) || post.has("groupId") || !post.has("embeddedAppId") || post.get("embeddedAppId").getAsLong() != ACTIVITY_APP_ID) {
                return false;
            }
            JsonElement json = post.get("embeddedJson");
            JsonElement postTag = json == null || json.isJsonNull() ? null : JsonParser.parseString(json.getAsString()).getAsJsonObject().get("tag");
            return tag == null || tag.isEmpty() || postTag != null && !postTag.isJsonNull() && tag.equals(postTag.getAsString());
        });
    }

    private synchronized Object requestToJoin(StandInServer s, Map<String, String> p, StandInServer.User user) {
        JsonObject g = byId(groups, num(p, "groupId"));
        if (g == null) {
            throw new ApiError(10001, "群组不存在");
        }
        if (member(g, user.uid) != null) {
            throw new ApiError(10002, "已申请或已加入");
        }
        JsonObject m = addMember(g, user.uid, g.get("joinPolicy").getAsInt() == 1 ? 1 : 3, p.get("requestText"));
        // a guild applicant's company details go with the request
        for (String key : new String[]{"name", "phone", "email", "organizationName", "registeredCapital", "industryType", "avatar"}) {
            m.addProperty(key, p.get(key));
        }
        if (m.get("status").getAsInt() == 1) {
            tellCreator(s, g, user, p.get("requestText"));
        }
        return null;
    }

    /**
     * Sends the club's creator a user message (app 1) from the applicant, whose ROUTER action (53)
     * opens the request: zl://group/member-apply?groupId, applicantUid, applicantName, requestText.
     */
    private static void tellCreator(StandInServer s, JsonObject g, StandInServer.User user, String requestText) {
        JsonElement nick = user.record.get("nickName");
        String name = nick != null && !nick.isJsonNull() ? nick.getAsString() : user.record.get("accountName").getAsString();
        JsonObject route = new JsonObject();
        route.addProperty("url", "zl://group/member-apply?groupId=" + g.get("id").getAsLong() + "&applicantUid=" + user.uid
                + "&applicantName=" + query(name) + "&requestText=" + query(requestText == null ? "" : requestText));
        JsonObject meta = new JsonObject();
        meta.addProperty("actionType", "53");
        meta.addProperty("actionData", route.toString());
        JsonObject channel = new JsonObject();
        channel.addProperty("channelType", "user");
        channel.addProperty("channelToken", String.valueOf(g.get("creatorUid").getAsLong()));
        JsonArray channels = new JsonArray();
        channels.add(channel);
        MessageApi.deliver(s, 1L, user.uid, channels, name + " 申请加入「" + g.get("name").getAsString() + "」", "TEXT", meta);
    }

    private static String query(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static JsonObject addMember(JsonObject g, long uid, int status, String requestText) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("status", status);
        m.addProperty("requestText", requestText);
        g.getAsJsonArray("members").add(m);
        return m;
    }

    private static JsonObject member(JsonObject g, long uid) {
        for (JsonElement e : g.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject groupDto(JsonObject g, long uid) {
        JsonObject dto = g.deepCopy();
        JsonArray members = (JsonArray) dto.remove("members");
        long active = 0;
        for (JsonElement e : members) {
            active += e.getAsJsonObject().get("status").getAsInt() == 3 ? 1 : 0;
        }
        dto.addProperty("memberCount", active);
        JsonObject m = member(g, uid);
        if (m != null) {
            dto.addProperty("memberStatus", m.get("status").getAsInt());
        }
        // what the user may do in the group's forum: an active member posts (100), the creator also deletes (101)
        JsonArray privileges = new JsonArray();
        if (m != null && m.get("status").getAsInt() == 3) {
            privileges.add(100);
            if (g.get("creatorUid").getAsLong() == uid) {
                privileges.add(101);
            }
        }
        dto.add("memberForumPrivileges", privileges);
        return dto;
    }

    // ---------------------------------------------------------------- meetings

    private synchronized Object bookMeeting(Map<String, String> p, StandInServer.User user) {
        String subject = p.get("subject");
        if (subject == null || subject.trim().isEmpty()) {
            throw new ApiError(10001, "会议主题不能为空");
        }
        long roomId = num(p, "meetingRoomId");
        JsonObject room = byId(seed.getAsJsonArray("meetingRooms"), roomId);
        if (room == null) {
            throw new ApiError(100000, "会议室不存在");
        }
        long begin = num(p, "beginTime");
        long end = num(p, "endTime");
        JsonObject r = byId(reservations, num(p, "meetingReservationId", 0));
        for (JsonObject other : reservations) {
            int status = other.get("status").getAsInt();
            if (other != r && other.get("meetingRoomId").getAsLong() == roomId && status != 3 && status != 4
                    && other.get("expectBeginTime").getAsLong() < end && begin < other.get("expectEndTime").getAsLong()) {
                throw new ApiError(100008, "该时段已被预定");
            }
        }
        if (r == null) {
            r = new JsonObject();
            r.addProperty("id", nextId++);
            reservations.add(r);
        }
        r.addProperty("organizationId", num(p, "organizationId", 0));
        r.addProperty("meetingRoomId", roomId);
        r.addProperty("meetingDate", num(p, "meetingDate"));
        r.addProperty("expectBeginTime", begin);
        r.addProperty("expectEndTime", end);
        r.addProperty("subject", subject.trim());
        r.addProperty("content", p.get("content"));
        r.addProperty("systemMessageFlag", num(p, "systemMessageFlag", 0));
        r.addProperty("emailMessageFlag", num(p, "emailMessageFlag", 0));
        r.add("meetingInvitationDTOS", array(p, "meetingInvitations"));
        r.add("meetingAttachments", array(p, "meetingAttachments"));
        r.addProperty("status", 2);
        r.addProperty("creatorUid", user.uid);
        return reservationDto(r);
    }

    private synchronized Object abandonMeetingLock(Map<String, String> p, StandInServer.User user) {
        JsonObject r = byId(reservations, num(p, "meetingReservationId"));
        if (r != null && r.get("status").getAsInt() == 0) {
            reservations.remove(r);
        }
        return null;
    }

    private synchronized Object meetingDetail(Map<String, String> p, StandInServer.User user) {
        JsonObject r = byId(reservations, num(p, "meetingReservationId"));
        if (r == null) {
            throw new ApiError(10001, "会议不存在");
        }
        return reservationDto(r);
    }

    private JsonObject reservationDto(JsonObject r) {
        JsonObject dto = r.deepCopy();
        JsonObject room = byId(seed.getAsJsonArray("meetingRooms"), r.get("meetingRoomId").getAsLong());
        dto.addProperty("meetingRoomName", room.get("name").getAsString());
        dto.addProperty("meetingRoomSeatCount", room.get("seatCount").getAsInt());
        return dto;
    }
}
