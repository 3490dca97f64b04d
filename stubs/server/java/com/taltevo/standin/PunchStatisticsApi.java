// Stand-in for the app's backend server: monthly attendance statistics of a department.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Members and items from /standin/punchstatistics.json; the figures come from what OaApi stores.
 * /techpark/punch/monthlyStatisticsByDepartment (organizationId, departmentId, statisticsMonth
 * "yyyy-MM") -> {statisticsMonth, punchStatusStatisticsList: [{itemType, itemName, num}],
 * exceptionRequestStatisticsList: [...], lastUpdateTime}: for each status (request type), the
 * number of day results (requests by scene) of the department's members in that month, a day
 * counting once it is over. The members of one status (request type), or all the members, with
 * their number: /techpark/punch/listMembersOfAPunchStatus (listMembersOfAPunchExceptionRequest,
 * listMembersOfDepartment) -> {members: [{userId, contactName, num}]}. A department not known,
 * or a month not "yyyy-MM": 10001.
 */
final class PunchStatisticsApi {

    private final StandInServer s;
    private final JsonObject data;

    private PunchStatisticsApi(StandInServer s) {
        this.s = s;
        try (InputStream in = PunchStatisticsApi.class.getResourceAsStream("/standin/punchstatistics.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/punchstatistics.json missing", e);
        }
    }

    static void register(StandInServer s) {
        PunchStatisticsApi api = new PunchStatisticsApi(s);
        s.on("/techpark/punch/monthlyStatisticsByDepartment", (p, u) -> api.monthly(p, StandInServer.needUser(u)));
        s.on("/techpark/punch/listMembersOfAPunchStatus", (p, u) -> api.members(p, "statusItems", StandInServer.needUser(u)));
        s.on("/techpark/punch/listMembersOfAPunchExceptionRequest", (p, u) -> api.members(p, "requestItems", StandInServer.needUser(u)));
        s.on("/techpark/punch/listMembersOfDepartment", (p, u) -> api.members(p, null, StandInServer.needUser(u)));
    }

    private JsonArray members(Map<String, String> p) {
        JsonElement members = data.getAsJsonObject("departments").get(StandInServer.need(p, "departmentId"));
        if (members == null || !StandInServer.need(p, "statisticsMonth").matches("\\d{4}-\\d{2}")) {
            throw new ApiError(10001, "No statistics for this department or month");
        }
        return members.getAsJsonArray();
    }

    /** How many of the member's day results (items "statusItems") or requests ("requestItems") of the month the item counts. */
    private int count(JsonObject item, String items, long uid, String month) {
        int num = 0;
        boolean status = items.equals("statusItems");
        for (int value : status ? OaApi.dayResults(s, uid, month) : OaApi.requestTypes(s, uid, month)) {
            int code = item.get(status ? "status" : "approvalType").getAsInt();
            // a day late and left early (4) counts as both
            num += value == code || (status && value == 4 && (code == 1 || code == 2)) ? 1 : 0;
        }
        return num;
    }

    private Object monthly(Map<String, String> p, StandInServer.User u) {
        JsonArray members = members(p);
        String month = p.get("statisticsMonth");
        JsonObject r = new JsonObject();
        r.addProperty("statisticsMonth", month);
        for (String items : new String[]{"statusItems", "requestItems"}) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray(items)) {
                int num = 0;
                for (JsonElement m : members) {
                    num += count(e.getAsJsonObject(), items, m.getAsLong(), month);
                }
                JsonObject o = new JsonObject();
                o.add("itemType", e.getAsJsonObject().get("itemType"));
                o.add("itemName", e.getAsJsonObject().get("itemName"));
                o.addProperty("num", num);
                out.add(o);
            }
            r.add(items.equals("statusItems") ? "punchStatusStatisticsList" : "exceptionRequestStatisticsList", out);
        }
        r.addProperty("lastUpdateTime", System.currentTimeMillis());
        return r;
    }

    /** The members the item (of "statusItems" or "requestItems") counts, or with items null all members with their days. */
    private Object members(Map<String, String> p, String items, StandInServer.User u) {
        String month = p.get("statisticsMonth");
        JsonArray list = new JsonArray();
        for (JsonElement m : members(p)) {
            int num = items == null ? OaApi.dayResults(s, m.getAsLong(), month).size() : 0;
            for (JsonElement e : items == null ? new JsonArray() : data.getAsJsonArray(items)) {
                if (e.getAsJsonObject().get("itemType").getAsString().equals(p.get("itemType"))) {
                    num = count(e.getAsJsonObject(), items, m.getAsLong(), month);
                }
            }
            if (num == 0 && items != null) continue;
            JsonObject o = new JsonObject();
            o.add("userId", m);
            o.add("contactName", data.getAsJsonObject("names").get(m.getAsString()));
            o.addProperty("num", num);
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("members", list);
        return r;
    }
}
