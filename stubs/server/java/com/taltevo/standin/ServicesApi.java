// Stand-in for the app's backend server: park services (hotlines, Wi-Fi, the community map, vehicle release, property bills, family details, activity check-in), kept in memory.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <ul>
 * <li>/hotline/listHotlines, /wifi/listWifiSettings and /communityMap/listBuildings (communityId): the
 * community's entries of services.json;</li>
 * <li>vehicle release: /parking/clearance/checkAuthority (actionType 50: a member of the organisation may
 * apply; 57: only its operators handle the tasks) -> {status 1 or 0, message};
 * createClearanceLog stores an application (status 1 waiting), searchClearanceLogs lists the
 * organisation's applications of a community (optionally of one status), doClearance releases a waiting
 * car (status 2, by an operator);</li>
 * <li>/asset/listNotSettledBill (addressId) -> the address's unpaid bills and their total; /asset/payBills
 * (billIds, comma separated) -> an order of the pay centre {orderId, amount}; the bills are settled once
 * the pay server has the billing service's notice of that order;</li>
 * <li>/family/get (familyId) -> the family of contacts.json with the user's membership (3 member, 1 waiting,
 * null none) and its members; /family/join asks to join (waiting);</li>
 * <li>/activity/checkin (activityId) -> records the user's check-in to an activity the forum holds; a second
 * one, or one to an unknown activity, is refused.</li>
 * </ul>
 */
final class ServicesApi {

    static final byte WAITING = 1, RELEASED = 2;

    private final StandInServer s;
    private final JsonObject seed;
    private final JsonArray families;
    private final List<JsonObject> clearanceLogs = new ArrayList<>();
    private final List<JsonObject> bills = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<String> joinRequests = new ArrayList<>();
    private final List<String> checkins = new ArrayList<>();
    private long nextLogId;
    private long nextOrderId;
    private JsonObject seenSeed;

    private ServicesApi(StandInServer s) {
        this.s = s;
        seed = read("/standin/services.json");
        families = read("/standin/contacts.json").getAsJsonArray("families");
    }

    private static JsonObject read(String resource) {
        try (InputStream in = ServicesApi.class.getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource " + resource + " missing", e);
        }
    }

    /** Like the rest of the server's data, the store goes back to the seed when the server is reset. */
    private void followReset() {
        if (seenSeed != s.seed()) {
            seenSeed = s.seed();
            clearanceLogs.clear();
            bills.clear();
            for (JsonElement e : seed.getAsJsonArray("bills")) {
                bills.add(e.getAsJsonObject().deepCopy());
            }
            orders.clear();
            joinRequests.clear();
            checkins.clear();
            nextLogId = 1;
            nextOrderId = 70001;
        }
    }

    static void register(StandInServer s) {
        ServicesApi api = new ServicesApi(s);
        java.util.function.BiConsumer<String, StandInServer.Handler> on = (path, h) -> s.on(path, (p, u) -> {
            synchronized (api) {
                api.followReset();
                return h.handle(p, StandInServer.needUser(u));
            }
        });
        on.accept("/hotline/listHotlines", (p, u) -> api.of("hotlines", num(p, "communityId")));
        on.accept("/wifi/listWifiSettings", (p, u) -> api.of("wifis", num(p, "communityId")));
        on.accept("/communityMap/listBuildings", (p, u) -> api.of("mapBuildings", num(p, "communityId")));
        on.accept("/parking/clearance/checkAuthority", api::checkAuthority);
        on.accept("/parking/clearance/createClearanceLog", api::createClearanceLog);
        on.accept("/parking/clearance/searchClearanceLogs", api::searchClearanceLogs);
        on.accept("/parking/clearance/doClearance", api::doClearance);
        on.accept("/asset/listNotSettledBill", api::notSettledBills);
        on.accept("/asset/payBills", api::payBills);
        on.accept("/family/get", api::family);
        on.accept("/family/join", api::joinFamily);
        on.accept("/activity/checkin", api::checkin);
    }

    private JsonArray of(String list, long communityId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("communityId").getAsLong() == communityId) {
                out.add(e);
            }
        }
        return out;
    }

    // ---- vehicle release

    private static boolean isMember(StandInServer.User u, long organizationId) {
        JsonArray ids = u.record.getAsJsonArray("organizationIds");
        return ids != null && ids.contains(new com.google.gson.JsonPrimitive(organizationId));
    }

    private boolean isOperator(StandInServer.User u, long organizationId) {
        JsonElement ids = seed.getAsJsonObject("clearanceOperators").get(String.valueOf(organizationId));
        return ids != null && ids.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(u.uid));
    }

    private Object checkAuthority(Map<String, String> p, StandInServer.User u) {
        long org = num(p, "organizationId");
        boolean task = num(p, "actionType") == 57;
        boolean allowed = task ? isOperator(u, org) : isMember(u, org);
        JsonObject out = new JsonObject();
        out.addProperty("status", allowed ? 1 : 0);
        if (!allowed) {
            out.addProperty("message", task ? "Only the organisation's release operators handle these tasks"
                    : "Only members of the organisation can apply for vehicle release");
        }
        return out;
    }

    private Object createClearanceLog(Map<String, String> p, StandInServer.User u) {
        long org = num(p, "organizationId");
        if (!isMember(u, org)) {
            throw new ApiError("parking", 10030, "Only members of the organisation can apply for vehicle release");
        }
        String plate = StandInServer.need(p, "plateNumber").trim();
        if (plate.isEmpty()) {
            throw ApiError.badRequest("The plate number is missing");
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", nextLogId++);
        log.addProperty("organizationId", org);
        log.addProperty("communityId", num(p, "communityId"));
        log.addProperty("applicantId", u.uid);
        log.addProperty("applicantName", u.record.get("nickName").getAsString());
        log.addProperty("plateNumber", plate);
        log.addProperty("remarks", p.get("remarks"));
        log.addProperty("status", WAITING);
        log.addProperty("createTime", System.currentTimeMillis());
        clearanceLogs.add(log);
        return log;
    }

    private Object searchClearanceLogs(Map<String, String> p, StandInServer.User u) {
        long org = num(p, "organizationId");
        long community = num(p, "communityId");
        String status = p.get("status");
        JsonArray out = new JsonArray();
        for (JsonObject log : clearanceLogs) {
            if (log.get("organizationId").getAsLong() == org && log.get("communityId").getAsLong() == community
                    && (status == null || status.equals(log.get("status").getAsString()))) {
                out.add(log);
            }
        }
        JsonObject r = new JsonObject();
        r.add("logs", out);
        return r;
    }

    private Object doClearance(Map<String, String> p, StandInServer.User u) {
        long id = num(p, "id");
        for (JsonObject log : clearanceLogs) {
            if (log.get("id").getAsLong() != id) {
                continue;
            }
            if (!isOperator(u, log.get("organizationId").getAsLong())) {
                throw new ApiError("parking", 10031, "Only the organisation's release operators handle these tasks");
            }
            if (log.get("status").getAsByte() != WAITING) {
                throw new ApiError("parking", 10032, "The car has been released already");
            }
            log.addProperty("status", RELEASED);
            log.addProperty("operatorId", u.uid);
            log.addProperty("clearanceTime", System.currentTimeMillis());
            return log;
        }
        throw new ApiError("parking", 10033, "No such application: " + id);
    }

    // ---- property bills

    /** Settles the bills of the orders the pay server says are paid. */
    private void settle() {
        for (JsonObject order : orders) {
            if (!order.has("paid") && PayApi.isPaid(s, order.get("orderId").getAsString())) {
                order.addProperty("paid", true);
                for (JsonElement id : order.getAsJsonArray("billIds")) {
                    for (JsonObject b : bills) {
                        if (b.get("id").equals(id)) {
                            b.addProperty("settled", true);
                        }
                    }
                }
            }
        }
    }

    private Object notSettledBills(Map<String, String> p, StandInServer.User u) {
        settle();
        long address = num(p, "addressId");
        JsonArray out = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject b : bills) {
            if (b.get("addressId").getAsLong() == address && !b.has("settled")) {
                out.add(b);
                total = total.add(b.get("amountOwed").getAsBigDecimal());
            }
        }
        JsonObject r = new JsonObject();
        r.add("bills", out);
        r.addProperty("amountOwed", total);
        return r;
    }

    private Object payBills(Map<String, String> p, StandInServer.User u) {
        settle();
        JsonArray ids = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        for (String id : StandInServer.need(p, "billIds").split(",")) {
            JsonObject bill = null;
            for (JsonObject b : bills) {
                if (b.get("id").getAsString().equals(id.trim()) && !b.has("settled")) {
                    bill = b;
                }
            }
            if (bill == null) {
                throw new ApiError("asset", 10040, "The bill is paid or unknown: " + id);
            }
            ids.add(bill.get("id"));
            amount = amount.add(bill.get("amountOwed").getAsBigDecimal());
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", nextOrderId++);
        order.addProperty("amount", amount);
        order.add("billIds", ids);
        orders.add(order);
        JsonObject out = new JsonObject();
        out.add("orderId", order.get("orderId"));
        out.add("amount", order.get("amount"));
        return out;
    }

    // ---- families

    private Object family(Map<String, String> p, StandInServer.User u) {
        String id = StandInServer.need(p, "familyId");
        for (JsonElement e : families) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("familyId").getAsString().equals(id)) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.add("id", f.get("familyId"));
            out.add("communityId", f.get("communityId"));
            out.add("buildingName", f.get("buildingName"));
            out.addProperty("address", f.get("buildingName").getAsString() + "-" + f.get("apartmentName").getAsString());
            for (JsonElement c : s.seed().getAsJsonArray("communities")) {
                if (c.getAsJsonObject().get("id").equals(f.get("communityId"))) {
                    out.add("communityName", c.getAsJsonObject().get("name"));
                }
            }
            JsonElement members = seed.getAsJsonObject("familyMembers").get(id);
            out.add("members", members == null ? new JsonArray() : members);
            for (JsonElement m : out.getAsJsonArray("members")) {
                if (m.getAsJsonObject().get("memberUid").getAsLong() == u.uid) {
                    out.addProperty("membershipStatus", 3);
                }
            }
            if (!out.has("membershipStatus") && joinRequests.contains(id + ":" + u.uid)) {
                out.addProperty("membershipStatus", 1);
            }
            return out;
        }
        throw new ApiError("family", 10050, "No such family: " + id);
    }

    private Object joinFamily(Map<String, String> p, StandInServer.User u) {
        JsonObject family = (JsonObject) family(p, u);
        if (family.has("membershipStatus")) {
            throw new ApiError("family", 10051, "You have joined this family or asked to already");
        }
        joinRequests.add(family.get("id").getAsString() + ":" + u.uid);
        return family(p, u);
    }

    // ---- activities

    private Object checkin(Map<String, String> p, StandInServer.User u) {
        if (!SocialApi.isActivity(s, num(p, "activityId"))) {
            throw new ApiError("activity", 10061, "No such activity");
        }
        String key = num(p, "activityId") + ":" + u.uid;
        if (checkins.contains(key)) {
            throw new ApiError("activity", 10060, "You have checked in already");
        }
        checkins.add(key);
        return null;
    }

    private static long num(Map<String, String> p, String name) {
        try {
            return Long.parseLong(StandInServer.need(p, name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Not a number: " + name);
        }
    }
}
