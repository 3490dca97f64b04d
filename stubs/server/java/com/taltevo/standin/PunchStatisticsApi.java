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
 * Seeded from /standin/punchstatistics.json, kept in memory per server.
 * /techpark/punch/monthlyStatisticsByDepartment (organizationId, departmentId, statisticsMonth
 * "yyyy-MM") -> {statisticsMonth, punchStatusStatisticsList: [{itemType, itemName, num}],
 * exceptionRequestStatisticsList: [...], lastUpdateTime}: for each status (request type), the
 * number of day results (requests) of the department's members in that month. A department not
 * known, or a month not "yyyy-MM": 10001.
 */
final class PunchStatisticsApi {

    private final JsonObject data;

    private PunchStatisticsApi() {
        try (InputStream in = PunchStatisticsApi.class.getResourceAsStream("/standin/punchstatistics.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/punchstatistics.json missing", e);
        }
    }

    static void register(StandInServer s) {
        PunchStatisticsApi api = new PunchStatisticsApi();
        s.on("/techpark/punch/monthlyStatisticsByDepartment", (p, u) -> api.monthly(p, StandInServer.needUser(u)));
    }

    private Object monthly(Map<String, String> p, StandInServer.User u) {
        String month = StandInServer.need(p, "statisticsMonth");
        JsonElement members = data.getAsJsonObject("departments").get(StandInServer.need(p, "departmentId"));
        if (members == null || !month.matches("\\d{4}-\\d{2}")) {
            throw new ApiError(10001, "No statistics for this department or month");
        }
        JsonObject r = new JsonObject();
        r.addProperty("statisticsMonth", month);
        r.add("punchStatusStatisticsList", count(data.getAsJsonArray("statusItems"), "status", data.getAsJsonArray("dayResults"), members.getAsJsonArray(), month));
        r.add("exceptionRequestStatisticsList", count(data.getAsJsonArray("requestItems"), "type", data.getAsJsonArray("requests"), members.getAsJsonArray(), month));
        r.addProperty("lastUpdateTime", System.currentTimeMillis());
        return r;
    }

    private static JsonArray count(JsonArray items, String key, JsonArray records, JsonArray members, String month) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int num = 0;
            for (JsonElement r : records) {
                JsonObject record = r.getAsJsonObject();
                if (members.contains(record.get("uid")) && record.get("date").getAsString().startsWith(month + "-")
                        && record.get(key).getAsString().equals(item.get(key).getAsString())) {
                    num++;
                }
            }
            JsonObject o = new JsonObject();
            o.add("itemType", item.get("itemType"));
            o.add("itemName", item.get("itemName"));
            o.addProperty("num", num);
            out.add(o);
        }
        return out;
    }
}
