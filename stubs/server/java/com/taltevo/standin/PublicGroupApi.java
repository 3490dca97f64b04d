// Stand-in for the app's backend server: public group endpoints (/group/*: get, search, nearby, leave, members, managers, admin requests, delete), on SocialApi's groups.
package com.taltevo.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Works on the groups that SocialApi creates and lists (and those seeded from /standin/groups.json),
 * under the same lock.
 *
 * <p>A member's role is 4 (creator), 5 (manager) or 7 (member); its admin request status is 0 none,
 * 1 requesting, 2 accepted, 3 rejected. Public groups have privateFlag 0. Only the creator deletes
 * the group, hands on the creator role, makes or unmakes managers (10003 otherwise); managers also
 * remove plain members; the creator cannot leave (10003). Unknown groups: 10001; a caller who is not
 * an active member where one must be: 10002. Member pages go PAGE at a time from pageAnchor (an
 * index), search pages from pageAnchor (a group id), nearby pages by pageOffset from 1.
 */
final class PublicGroupApi {
    private static final int PAGE = 20;
    private static final long CREATOR = 4;
    private static final long MANAGER = 5;
    private static final long MEMBER = 7;
    private static final int ACTIVE = 3;

    private final StandInServer server;
    private final JsonArray categories;
    private final List<JsonObject> groups;

    private PublicGroupApi(StandInServer server, JsonArray categories, List<JsonObject> groups) {
        this.server = server;
        this.categories = categories;
        this.groups = groups;
        try (InputStream in = PublicGroupApi.class.getResourceAsStream("/standin/groups.json")) {
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("groups")) {
                groups.add(e.getAsJsonObject().deepCopy());
            }
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/groups.json missing", e);
        }
    }

    /** Registers the endpoints; lock is the object SocialApi's own group endpoints lock on. */
    static void register(StandInServer s, Object lock, JsonArray categories, List<JsonObject> groups) {
        PublicGroupApi api = new PublicGroupApi(s, categories, groups);
        String[] paths = {"getGroup", "search", "leave", "listMembersInStatus", "listMembersInRole", "getAdminRoleStatus",
                "requestToBeAdmin", "resignAdminRole", "revokeAdminRole", "inviteToBeAdmin", "revokeGroupMember",
                "transferCreatorPrivilege", "deleteGroupById"};
        for (String path : paths) {
            s.on("/group/" + path, (p, u) -> {
                synchronized (lock) {
                    return api.handle(path, p, StandInServer.needUser(u).uid);
                }
            });
        }
        s.on("/ui/group/listNearbyGroupsByScene", (p, u) -> {
            synchronized (lock) {
                return api.nearby(p, StandInServer.needUser(u).uid);
            }
        });
    }

    private Object handle(String path, Map<String, String> p, long uid) {
        if (path.equals("search")) {
            return search(p, uid);
        }
        JsonObject g = group(p);
        JsonObject me = member(g, uid);
        switch (path) {
            case "getGroup":
                return dto(g, uid);
            case "leave":
                active(me);
                if (role(g, me) == CREATOR) {
                    throw new ApiError(10003, "创建者不能退出");
                }
                g.getAsJsonArray("members").remove(me);
                return null;
            case "listMembersInStatus":
                return members(g, me, p, num(p, "status", ACTIVE), null);
            case "listMembersInRole":
                List<Long> roles = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(StandInServer.need(p, "roleIds")).getAsJsonArray()) {
                    roles.add(e.getAsLong());
                }
                return members(g, me, p, ACTIVE, roles);
            case "getAdminRoleStatus":
                return me == null || !me.has("adminStatus") ? 0L : me.get("adminStatus").getAsLong();
            case "requestToBeAdmin":
                active(me);
                if (role(g, me) != MEMBER) {
                    throw new ApiError(10003, "已是管理员");
                }
                me.addProperty("adminStatus", 1);
                return null;
            case "resignAdminRole":
                active(me);
                if (role(g, me) != MANAGER) {
                    throw new ApiError(10003, "不是管理员");
                }
                setRole(me, MEMBER, 0);
                return null;
            case "deleteGroupById":
                creator(g, me);
                groups.remove(g);
                return null;
            default:
                return manage(path, g, me, p);
        }
    }

    /** The requests on another member (the userId): only the creator, or a manager removing a member. */
    private Object manage(String path, JsonObject g, JsonObject me, Map<String, String> p) {
        JsonObject target = member(g, num(p, "userId", -1));
        active(target);
        if (path.equals("revokeGroupMember") && role(g, me) == MANAGER && role(g, target) == MEMBER) {
            g.getAsJsonArray("members").remove(target);
            return null;
        }
        creator(g, me);
        if (target == me) {
            throw new ApiError(10003, "不能对自己操作");
        }
        switch (path) {
            case "revokeGroupMember":
                g.getAsJsonArray("members").remove(target);
                break;
            case "inviteToBeAdmin":
                setRole(target, MANAGER, 2);
                break;
            case "revokeAdminRole":
                setRole(target, MEMBER, 0);
                break;
            case "transferCreatorPrivilege":
                setRole(target, CREATOR, 0);
                setRole(me, MEMBER, 0);
                g.addProperty("creatorUid", target.get("uid").getAsLong());
                break;
        }
        return null;
    }

    private JsonObject search(Map<String, String> p, long uid) {
        String query = StandInServer.need(p, "queryString").toLowerCase(Locale.ROOT);
        long anchor = num(p, "pageAnchor", 0);
        JsonArray page = new JsonArray();
        Long next = null;
        for (JsonObject g : publicGroups()) {
            String text = (str(g, "name") + " " + str(g, "tag") + " " + str(g, "description")).toLowerCase(Locale.ROOT);
            if (g.get("id").getAsLong() < anchor || !text.contains(query)) {
                continue;
            }
            if (page.size() == PAGE) {
                next = g.get("id").getAsLong();
                break;
            }
            page.add(dto(g, uid));
        }
        JsonObject r = new JsonObject();
        r.add("groups", page);
        r.addProperty("nextPageAnchor", next);
        return r;
    }

    /** There are no places of groups here: every public group is near, pageOffset (from 1) pages them. */
    private JsonObject nearby(Map<String, String> p, long uid) {
        List<JsonObject> all = publicGroups();
        JsonArray page = new JsonArray();
        int from = (int) (Math.max(1, num(p, "pageOffset", 1)) - 1) * PAGE;
        for (int i = from; i < all.size() && i < from + PAGE; i++) {
            page.add(dto(all.get(i), uid));
        }
        JsonObject r = new JsonObject();
        r.add("groups", page);
        return r;
    }

    private JsonObject members(JsonObject g, JsonObject me, Map<String, String> p, long status, List<Long> roles) {
        active(me);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("status").getAsLong() == status && (roles == null || roles.contains(role(g, m)))) {
                found.add(m);
            }
        }
        int from = (int) num(p, "pageAnchor", 0);
        JsonArray page = new JsonArray();
        for (int i = from; i < found.size() && i < from + PAGE; i++) {
            page.add(memberDto(g, found.get(i)));
        }
        JsonObject r = new JsonObject();
        r.add("members", page);
        r.addProperty("nextPageAnchor", from + PAGE < found.size() ? Long.valueOf(from + PAGE) : null);
        return r;
    }

    private JsonObject memberDto(JsonObject g, JsonObject m) {
        long uid = m.get("uid").getAsLong();
        JsonObject dto = new JsonObject();
        dto.addProperty("id", uid);
        dto.addProperty("groupId", g.get("id").getAsLong());
        dto.addProperty("memberId", uid);
        dto.addProperty("memberRole", role(g, m));
        JsonObject user = user(uid);
        dto.addProperty("memberNickName", user != null ? str(user, "nickName") : str(m, "nickName"));
        if (user != null && user.has("avatarUrl")) {
            dto.addProperty("memberAvatarUrl", user.get("avatarUrl").getAsString().replace("${host}", server.getContentServer()));
        }
        if (m.has("approveTime")) {
            // the app reads it with Gson's default date form
            dto.add("approveTime", new Gson().toJsonTree(new Timestamp(m.get("approveTime").getAsLong())));
        }
        return dto;
    }

    private JsonObject dto(JsonObject g, long uid) {
        JsonObject dto = g.deepCopy();
        JsonArray members = (JsonArray) dto.remove("members");
        long active = 0;
        for (JsonElement e : members) {
            active += e.getAsJsonObject().get("status").getAsInt() == ACTIVE ? 1 : 0;
        }
        dto.addProperty("memberCount", active);
        JsonObject me = member(g, uid);
        if (me != null) {
            dto.addProperty("memberStatus", me.get("status").getAsInt());
        }
        for (JsonElement c : categories) {
            if (g.has("categoryId") && c.getAsJsonObject().get("id").getAsLong() == g.get("categoryId").getAsLong()) {
                dto.addProperty("categoryName", c.getAsJsonObject().get("name").getAsString());
            }
        }
        return dto;
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> publicGroups() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : groups) {
            if (g.has("privateFlag") && g.get("privateFlag").getAsInt() == 0) {
                list.add(g);
            }
        }
        list.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
        return list;
    }

    private JsonObject group(Map<String, String> p) {
        long id = num(p, "groupId", -1);
        for (JsonObject g : groups) {
            if (g.get("id").getAsLong() == id) {
                return g;
            }
        }
        throw new ApiError(10001, "群组不存在");
    }

    private static JsonObject member(JsonObject g, long uid) {
        for (JsonElement e : g.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long role(JsonObject g, JsonObject m) {
        if (m.has("role")) {
            return m.get("role").getAsLong();
        }
        return m.get("uid").getAsLong() == g.get("creatorUid").getAsLong() ? CREATOR : MEMBER;
    }

    private static void setRole(JsonObject m, long role, int adminStatus) {
        m.addProperty("role", role);
        m.addProperty("adminStatus", adminStatus);
    }

    private static void active(JsonObject m) {
        if (m == null || m.get("status").getAsInt() != ACTIVE) {
            throw new ApiError(10002, "不是群组成员");
        }
    }

    private static void creator(JsonObject g, JsonObject me) {
        active(me);
        if (role(g, me) != CREATOR) {
            throw new ApiError(10003, "没有权限");
        }
    }

    private JsonObject user(long uid) {
        for (JsonElement e : server.seed().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsLong() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static long num(Map<String, String> p, String name, long fallback) {
        String v = p.get(name);
        try {
            return v == null || v.isEmpty() ? fallback : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Invalid parameter: " + name);
        }
    }
}
