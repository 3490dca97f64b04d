// Stand-in for the app's backend server: property-repair (pmtask) endpoints, with tasks, their state and log kept in memory.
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
 * Tasks: created by organisation members (/pmtask/createTaskByOrg), listed per owner and state
 * (to-do = unprocessed or processing, done = processed, closed or revisited; newest first, paged by
 * the id anchor), assigned, completed with a report and attachments, closed with a reason or given
 * a priority; each step adds a log entry. Also the lookups the repair screens use (categories,
 * privileges, operators, departments, communities, buildings, apartments, owners, addresses).
 */
final class PmTaskApi {

    static final byte UNPROCESSED = 1, PROCESSING = 2, PROCESSED = 3, CLOSED = 4, REVISITED = 5;

    private final StandInServer s;
    private final JsonObject seed;
    private final List<JsonObject> tasks = new ArrayList<>();
    private JsonArray historyAddresses = new JsonArray();
    private long nextTaskId = 1;
    private long nextHistoryId = 1;
    /** The server's seed when the store was last emptied: a server reset brings a new one. */
    private JsonObject seenSeed;

    private PmTaskApi(StandInServer s) {
        this.s = s;
        try (InputStream in = PmTaskApi.class.getResourceAsStream("/standin/pmtask.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/pmtask.json missing", e);
        }
    }

    /** Like the rest of the server's data, the tasks are forgotten when the server is reset. */
    private synchronized void followReset() {
        if (seenSeed != s.seed()) {
            seenSeed = s.seed();
            tasks.clear();
            historyAddresses = new JsonArray();
            nextTaskId = 1;
            nextHistoryId = 1;
        }
    }

    static void register(StandInServer s) {
        PmTaskApi api = new PmTaskApi(s);
        java.util.function.BiConsumer<String, StandInServer.Handler> on = (path, h) -> s.on(path, (p, u) -> {
            api.followReset();
            return h.handle(p, u);
        });
        on.accept("/pmtask/createTaskByOrg", (p, u) -> api.create(p, StandInServer.needUser(u)));
        on.accept("/pmtask/listUserTasks", (p, u) -> api.list(p, StandInServer.needUser(u)));
        on.accept("/pmtask/getTaskDetail", (p, u) -> api.task(p, StandInServer.needUser(u)));
        on.accept("/pmtask/assignTask", (p, u) -> api.assign(p, StandInServer.needUser(u)));
        on.accept("/pmtask/completeTask", (p, u) -> api.complete(p, StandInServer.needUser(u)));
        on.accept("/pmtask/closeTask", (p, u) -> api.close(p, StandInServer.needUser(u)));
        on.accept("/pmtask/updateTaskByOrg", (p, u) -> api.update(p, StandInServer.needUser(u)));
        on.accept("/pmtask/listTaskCategories", (p, u) -> api.categories(p));
        on.accept("/pmtask/getPrivileges", (p, u) -> api.privileges(p, StandInServer.needUser(u)));
        on.accept("/pmtask/listOperatePersonnels", (p, u) -> api.operators(p, StandInServer.needUser(u)));
        on.accept("/admin/org/listAllChildrenOrganizations", (p, u) -> api.departments(p, StandInServer.needUser(u)));
        on.accept("/pmtask/listAuthorizationCommunityByUser", (p, u) -> api.communities(p, StandInServer.needUser(u)));
        on.accept("/pmtask/listOrganizationCommunityByUser", (p, u) -> api.communities(p, StandInServer.needUser(u)));
        on.accept("/pmtask/liskPmtaskBuildings", (p, u) -> api.buildings(p));
        on.accept("/pmtask/listApartmentsByBuildingName", (p, u) -> api.apartments(p));
        on.accept("/pm/searchOrganizationOwners", (p, u) -> api.owners(p, StandInServer.needUser(u)));
        on.accept("/pmtask/getUserRelatedAddressesByCommunity", (p, u) -> api.relatedAddresses(p, StandInServer.needUser(u)));
        on.accept("/pmtask/deleteTaskHistoryAddress", (p, u) -> api.deleteHistoryAddress(p, StandInServer.needUser(u)));
    }

    // ---- tasks

    private synchronized Object create(Map<String, String> p, StandInServer.User u) {
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.badRequest("The description must not be empty");
        }
        long orgId = num(p, "organizationId");
        member(u, orgId);
        JsonObject t = new JsonObject();
        t.addProperty("id", nextTaskId++);
        t.addProperty("organizationId", orgId);
        t.addProperty("ownerType", StandInServer.need(p, "ownerType"));
        t.addProperty("ownerId", num(p, "ownerId"));
        t.addProperty("content", content.trim());
        JsonObject type = category(p.get("taskCategoryId"));
        if (type != null) {
            t.addProperty("taskCategoryId", type.get("id").getAsLong());
            t.addProperty("taskCategoryName", type.get("name").getAsString());
        }
        JsonObject category = category(p.get("categoryId"));
        if (category != null) {
            t.addProperty("categoryId", category.get("id").getAsLong());
            t.addProperty("categoryName", category.get("name").getAsString());
        }
        t.addProperty("requestorName", p.get("requestorName"));
        t.addProperty("requestorPhone", p.get("requestorPhone"));
        String address = p.get("address") != null ? p.get("address") : ownerAddress(p.get("addressId"));
        if (address != null) {
            t.addProperty("address", address);
            rememberHistoryAddress(p.get("requestorPhone"), address);
        }
        t.add("attachments", attachments(p.get("attachments")));
        t.addProperty("status", UNPROCESSED);
        t.addProperty("unprocessedTime", System.currentTimeMillis());
        t.add("taskLogs", new JsonArray());
        log(t, u, UNPROCESSED, content.trim(), null);
        tasks.add(t);
        return t;
    }

    private synchronized Object list(Map<String, String> p, StandInServer.User u) {
        long orgId = num(p, "organizationId");
        member(u, orgId);
        long ownerId = num(p, "ownerId");
        boolean todo = (byte) num(p, "status") == 1;
        long anchor = p.get("pageAnchor") == null ? Long.MAX_VALUE : num(p, "pageAnchor");
        int pageSize = seed.get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        Long next = null;
        for (int i = tasks.size() - 1; i >= 0; i--) {
            JsonObject t = tasks.get(i);
            byte status = t.get("status").getAsByte();
            if (t.get("organizationId").getAsLong() != orgId || t.get("ownerId").getAsLong() != ownerId
                    || todo != (status == UNPROCESSED || status == PROCESSING) || t.get("id").getAsLong() >= anchor) {
                continue;
            }
            if (page.size() == pageSize) {
                next = page.get(pageSize - 1).getAsJsonObject().get("id").getAsLong();
                break;
            }
            page.add(t);
        }
        JsonObject r = new JsonObject();
        r.add("requests", page);
        r.addProperty("nextPageAnchor", next);
        return r;
    }

    private synchronized Object task(Map<String, String> p, StandInServer.User u) {
        return find(p, u);
    }

    private synchronized Object assign(Map<String, String> p, StandInServer.User u) {
        JsonObject t = find(p, u);
        byte status = t.get("status").getAsByte();
        if (status != UNPROCESSED && status != PROCESSING) {
            throw ApiError.badRequest("Only an open task can be assigned");
        }
        long target = num(p, "targetId");
        JsonObject person = null;
        for (JsonElement e : operatorsOf(t.get("organizationId").getAsLong())) {
            if (e.getAsJsonObject().get("targetId").getAsLong() == target) {
                person = e.getAsJsonObject();
            }
        }
        if (person == null) {
            throw ApiError.badRequest("No such operator");
        }
        t.addProperty("status", PROCESSING);
        t.addProperty("processingTime", System.currentTimeMillis());
        t.addProperty("operatorId", target);
        log(t, u, PROCESSING, "指派给" + person.get("contactName").getAsString(), null);
        return null;
    }

    private synchronized Object complete(Map<String, String> p, StandInServer.User u) {
        JsonObject t = find(p, u);
        String content = StandInServer.need(p, "content");
        if (t.get("status").getAsByte() != UNPROCESSED && t.get("status").getAsByte() != PROCESSING) {
            throw ApiError.badRequest("Only an open task can be completed");
        }
        t.addProperty("status", PROCESSED);
        t.addProperty("processedTime", System.currentTimeMillis());
        log(t, u, PROCESSED, content, attachments(p.get("attachments")));
        return null;
    }

    private synchronized Object close(Map<String, String> p, StandInServer.User u) {
        JsonObject t = find(p, u);
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.badRequest("A reason is needed to close a task");
        }
        byte status = t.get("status").getAsByte();
        if (status != UNPROCESSED && status != PROCESSING) {
            throw ApiError.badRequest("Only an open task can be closed");
        }
        t.addProperty("status", CLOSED);
        t.addProperty("closedTime", System.currentTimeMillis());
        log(t, u, CLOSED, content.trim(), null);
        return null;
    }

    private synchronized Object update(Map<String, String> p, StandInServer.User u) {
        Map<String, String> q = new java.util.HashMap<>(p);
        q.put("id", StandInServer.need(p, "taskId"));
        JsonObject t = find(q, u);
        byte priority = (byte) num(p, "priority");
        if (priority != 1 && priority != 2) {
            throw ApiError.badRequest("Unknown priority");
        }
        t.addProperty("priority", priority);
        return null;
    }

    private JsonObject find(Map<String, String> p, StandInServer.User u) {
        long id = num(p, "id");
        for (JsonObject t : tasks) {
            if (t.get("id").getAsLong() == id) {
                if (p.get("ownerId") != null && t.get("ownerId").getAsLong() != num(p, "ownerId")) {
                    break;
                }
                member(u, t.get("organizationId").getAsLong());
                return t;
            }
        }
        throw new ApiError(10004, "No such task");
    }

    private void log(JsonObject t, StandInServer.User u, byte status, String content, JsonArray attachments) {
        JsonObject l = new JsonObject();
        l.addProperty("status", status);
        l.addProperty("content", content);
        l.addProperty("operatorName", u.record.get("nickName").getAsString());
        l.addProperty("operatorTime", System.currentTimeMillis());
        if (attachments != null) {
            l.add("attachments", attachments);
        }
        t.getAsJsonArray("taskLogs").add(l);
    }

    /** AttachmentDescriptor JSON -> PmTaskAttachmentDTO, with the URL the uploaded file is served at. */
    private JsonArray attachments(String json) {
        JsonArray out = new JsonArray();
        if (json == null || json.isEmpty()) {
            return out;
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            String uri = e.getAsJsonObject().get("contentUri").getAsString();
            JsonObject a = new JsonObject();
            a.addProperty("contentType", e.getAsJsonObject().get("contentType").getAsString());
            a.addProperty("contentUrl", "http://" + s.getContentServer() + "/files/" + uri.substring(uri.lastIndexOf('/') + 1));
            out.add(a);
        }
        return out;
    }

    // ---- lookups

    private Object categories(Map<String, String> p) {
        JsonArray list = seed.getAsJsonArray("categories");
        if (p.get("parentId") != null) {
            JsonObject parent = category(p.get("parentId"));
            list = parent == null || !parent.has("childrens") ? new JsonArray() : parent.getAsJsonArray("childrens");
        } else if (p.get("taskCategoryId") != null) {
            JsonObject only = category(p.get("taskCategoryId"));
            list = new JsonArray();
            if (only != null) {
                list.add(only);
            }
        }
        JsonObject r = new JsonObject();
        r.add("requests", list);
        return r;
    }

    private JsonObject category(String id) {
        return id == null ? null : categoryIn(seed.getAsJsonArray("categories"), Long.parseLong(id));
    }

    private static JsonObject categoryIn(JsonArray list, long id) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsLong() == id) {
                return c;
            }
            if (c.has("childrens")) {
                JsonObject found = categoryIn(c.getAsJsonArray("childrens"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Object privileges(Map<String, String> p, StandInServer.User u) {
        long orgId = num(p, "organizationId");
        JsonObject r = new JsonObject();
        JsonArray granted = new JsonArray();
        if (isMember(u, orgId) && managed(orgId).contains(num(p, "communityId")) && seed.getAsJsonObject("privileges").has(String.valueOf(orgId))) {
            granted = seed.getAsJsonObject("privileges").getAsJsonArray(String.valueOf(orgId));
        }
        r.add("privileges", granted);
        return r;
    }

    private synchronized Object operators(Map<String, String> p, StandInServer.User u) {
        long orgId = num(p, "organizationId");
        member(u, orgId);
        JsonArray members = new JsonArray();
        for (JsonElement e : operatorsOf(orgId)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            int busy = 0;
            for (JsonObject t : tasks) {
                if (t.get("status").getAsByte() == PROCESSING && t.has("operatorId")
                        && t.get("operatorId").getAsLong() == m.get("targetId").getAsLong()) {
                    busy++;
                }
            }
            m.addProperty("proccesingTaskCount", busy);
            members.add(m);
        }
        JsonObject r = new JsonObject();
        r.add("members", members);
        return r;
    }

    private JsonArray operatorsOf(long orgId) {
        JsonObject all = seed.getAsJsonObject("operators");
        return all.has(String.valueOf(orgId)) ? all.getAsJsonArray(String.valueOf(orgId)) : new JsonArray();
    }

    private Object departments(Map<String, String> p, StandInServer.User u) {
        long orgId = num(p, "id");
        member(u, orgId);
        JsonObject r = new JsonObject();
        r.add("organizationMenu", seed.getAsJsonObject("organizationMenus").get(String.valueOf(orgId)));
        return r;
    }

    private Object communities(Map<String, String> p, StandInServer.User u) {
        long orgId = num(p, "organizationId");
        member(u, orgId);
        String keyword = p.get("keyword");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.seed().getAsJsonArray("communities")) {
            JsonObject c = e.getAsJsonObject();
            if (managed(orgId).contains(c.get("id").getAsLong())
                    && (keyword == null || c.get("name").getAsString().toLowerCase().contains(keyword.toLowerCase()))) {
                list.add(c);
            }
        }
        JsonObject r = new JsonObject();
        r.add("communities", list);
        return r;
    }

    private Object buildings(Map<String, String> p) {
        JsonObject all = seed.getAsJsonObject("buildings");
        String community = StandInServer.need(p, "communityId");
        JsonArray names = all.has(community) ? all.getAsJsonArray(community) : new JsonArray();
        int from = p.get("pageAnchor") == null ? 0 : (int) num(p, "pageAnchor");
        int pageSize = seed.get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        for (int i = from; i < names.size() && i < from + pageSize; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("id", Long.parseLong(community) * 100 + i + 1);
            b.addProperty("buildingName", names.get(i).getAsString());
            page.add(b);
        }
        JsonObject r = new JsonObject();
        r.add("buildings", page);
        r.addProperty("nextPageAnchor", from + pageSize < names.size() ? Long.valueOf(from + pageSize) : null);
        return r;
    }

    private Object apartments(Map<String, String> p) {
        String community = StandInServer.need(p, "communityId");
        String building = StandInServer.need(p, "buildingName");
        JsonObject all = seed.getAsJsonObject("buildings");
        JsonArray names = all.has(community) ? all.getAsJsonArray(community) : new JsonArray();
        JsonArray list = new JsonArray();
        for (int b = 0; b < names.size(); b++) {
            if (!names.get(b).getAsString().equals(building)) {
                continue;
            }
            for (int floor = 1; floor <= seed.get("floors").getAsInt(); floor++) {
                for (JsonElement unit : seed.getAsJsonArray("apartmentsPerFloor")) {
                    JsonObject a = new JsonObject();
                    String name = String.format("%02d%s", floor, unit.getAsString());
                    a.addProperty("addressId", Long.parseLong(community) * 100000 + (b + 1) * 1000 + Long.parseLong(name));
                    a.addProperty("apartmentName", name);
                    list.add(a);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.add("apartmentList", list);
        return r;
    }

    private Object owners(Map<String, String> p, StandInServer.User u) {
        member(u, num(p, "organizationId"));
        String keyword = p.get("keyword");
        long community = num(p, "communityId");
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("owners")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("communityId").getAsLong() == community && (keyword == null || o.get("phone").getAsString().contains(keyword))) {
                list.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.add("owners", list);
        return r;
    }

    private synchronized Object relatedAddresses(Map<String, String> p, StandInServer.User u) {
        String phone = StandInServer.need(p, "keyword");
        long community = num(p, "ownerId");
        JsonObject r = new JsonObject();
        JsonArray family = new JsonArray();
        JsonArray org = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("owners")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("phone").getAsString().equals(phone) && o.get("communityId").getAsLong() == community) {
                r.addProperty("userName", o.get("contactName").getAsString());
                for (JsonElement a : o.getAsJsonArray("addresses")) {
                    JsonObject f = new JsonObject();
                    f.addProperty("addressId", a.getAsJsonObject().get("addressId").getAsLong());
                    f.addProperty("address", a.getAsJsonObject().get("address").getAsString());
                    f.addProperty("buildingName", a.getAsJsonObject().get("building").getAsString());
                    family.add(f);
                }
                org = o.getAsJsonArray("organizationAddresses");
            }
        }
        JsonArray history = new JsonArray();
        for (JsonElement e : historyAddresses) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                history.add(e);
            }
        }
        r.add("familyList", family);
        r.add("organizationList", org);
        r.add("historyAddresses", history);
        return r;
    }

    private synchronized Object deleteHistoryAddress(Map<String, String> p, StandInServer.User u) {
        long id = num(p, "id");
        for (int i = 0; i < historyAddresses.size(); i++) {
            if (historyAddresses.get(i).getAsJsonObject().get("id").getAsLong() == id) {
                historyAddresses.remove(i);
                return null;
            }
        }
        throw new ApiError(10004, "No such address");
    }

    private void rememberHistoryAddress(String phone, String address) {
        if (phone == null) {
            return;
        }
        for (JsonElement e : historyAddresses) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString()) && address.equals(e.getAsJsonObject().get("address").getAsString())) {
                return;
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("id", nextHistoryId++);
        h.addProperty("phone", phone);
        h.addProperty("address", address);
        historyAddresses.add(h);
    }

    private String ownerAddress(String addressId) {
        if (addressId == null) {
            return null;
        }
        for (JsonElement e : seed.getAsJsonArray("owners")) {
            for (JsonElement a : e.getAsJsonObject().getAsJsonArray("addresses")) {
                if (a.getAsJsonObject().get("addressId").getAsString().equals(addressId)) {
                    return a.getAsJsonObject().get("address").getAsString();
                }
            }
        }
        return null;
    }

    // ---- helpers

    private List<Long> managed(long orgId) {
        List<Long> ids = new ArrayList<>();
        JsonObject all = seed.getAsJsonObject("managedCommunities");
        if (all.has(String.valueOf(orgId))) {
            for (JsonElement e : all.getAsJsonArray(String.valueOf(orgId))) {
                ids.add(e.getAsLong());
            }
        }
        return ids;
    }

    private static boolean isMember(StandInServer.User u, long orgId) {
        JsonArray ids = u.record.getAsJsonArray("organizationIds");
        if (ids != null) {
            for (JsonElement e : ids) {
                if (e.getAsLong() == orgId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void member(StandInServer.User u, long orgId) {
        if (!isMember(u, orgId)) {
            throw new ApiError(403, "Not a member of the organisation");
        }
    }

    private static long num(Map<String, String> p, String name) {
        try {
            return Long.parseLong(StandInServer.need(p, name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Bad number: " + name);
        }
    }
}
