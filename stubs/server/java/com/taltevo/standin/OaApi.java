// Stand-in for the app's backend server: office (oa) endpoints: general forms (templates, posted values) and attendance.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * General forms: templates by source id (seeded from /standin/oa.json; unknown ones answer 10001),
 * the reminder shown before filling, the dismissal reasons; a posted form is checked against its
 * template (required fields must have a value, else 10001) and stored, and the answer echoes the
 * values plus a CUSTOM_DATA item naming its new flow case.
 *
 * <p>Attendance (one fixed rule of the seed, one interval a day: on duty at onDutyMinute, off duty
 * at offDutyMinute): the supported locations and Wi-Fi points; a punch is accepted only within a
 * point's distance (haversine) or on a listed Wi-Fi MAC (else 10008) and stored; the day status
 * says which punch is due (on duty, off duty, or FINISH) with the day's punches and their
 * statuses, and for today when that changes next (expiryTime) and the status the due punch would
 * get now (clockStatus: late, or leaving early); the month status lists each day
 * with punches (seeded history plus stored punches), NORMAL or EXCEPTION; admins add points and Wi-Fi with the QR token (else 10100).
 *
 * <p>Approvals by scene (leave 1, punch exception 2, overtime 3): the categories of a type; a
 * request of a type without categories answers 506 (no approval rule), else it is stored with its
 * category, reason, time ranges and attachments and answers its flow case route (FlowApi). The
 * user's requests (by scene and posted forms) are listed with the status their flow case gives;
 * one still waiting may be withdrawn.
 */
public final class OaApi {

    private static final Map<StandInServer, OaApi> APIS = new WeakHashMap<>();

    private final StandInServer s;
    private final JsonObject seed;
    private final List<JsonObject> forms = new ArrayList<>();
    private final List<JsonObject> approvalRequests = new ArrayList<>();
    /** Punches: uid, time (ms), punchType. */
    private final List<long[]> punches = new ArrayList<>();
    private final JsonObject rule;

    private OaApi(StandInServer s) {
        this.s = s;
        try (InputStream in = OaApi.class.getResourceAsStream("/standin/oa.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/oa.json missing", e);
        }
        rule = seed.getAsJsonObject("punch");
        for (JsonElement e : rule.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            long day = dayStart(System.currentTimeMillis() - h.get("daysAgo").getAsLong() * DAY);
            for (int type = 0; type < 2; type++) {
                String key = type == 0 ? "onDutyMinute" : "offDutyMinute";
                if (h.has(key)) punches.add(new long[]{h.get("uid").getAsLong(), day + h.get(key).getAsLong() * 60000, type});
            }
        }
    }

    private static final long DAY = 24L * 3600 * 1000;

    static void register(StandInServer s) {
        OaApi api = new OaApi(s);
        synchronized (APIS) {
            APIS.put(s, api);
        }
        s.on("/general_form/getTemplateBySourceId", (p, u) -> api.template(p, StandInServer.needUser(u)));
        s.on("/general_approval/listActiveGeneralApproval", (p, u) -> api.activeApprovals(StandInServer.needUser(u)));
        s.on("/general_form/getGeneralFormReminder", (p, u) -> api.reminder(p, StandInServer.needUser(u)));
        s.on("/general_form/postGeneralForm", (p, u) -> api.post(p, StandInServer.needUser(u)));
        s.on("/archives/listArchivesDismissCategories", (p, u) -> api.dismissReasons(StandInServer.needUser(u)));
        s.on("/ui/approval/listApprovalCategoryByScene", (p, u) -> api.approvalCategories(p, StandInServer.needUser(u)));
        s.on("/ui/approval/createApprovalRequestByScene", (p, u) -> api.createApprovalRequest(p, StandInServer.needUser(u)));
        s.on("/ui/approval/listApprovalRequestByScene", (p, u) -> api.listApprovalRequests(StandInServer.needUser(u)));
        s.on("/ui/approval/cancelApprovalRequestByScene", (p, u) -> api.cancelApprovalRequest(p, StandInServer.needUser(u)));
        s.on("/techpark/punch/listPunchSupportiveAddress", (p, u) -> api.addresses(StandInServer.needUser(u)));
        s.on("/techpark/punch/getPunchDayStatus", (p, u) -> api.dayStatus(p, StandInServer.needUser(u)));
        s.on("/techpark/punch/punchClock", (p, u) -> api.punch(p, StandInServer.needUser(u)));
        s.on("/techpark/punch/listPunchMonthStatus", (p, u) -> api.monthStatus(p, StandInServer.needUser(u)));
        s.on("/techpark/punch/getDayPunchLogs", (p, u) -> api.dayLogs(p, StandInServer.needUser(u)));
        s.on("/techpark/punch/checkAbnormalStatus", (p, u) -> api.abnormalStatus(StandInServer.needUser(u)));
        s.on("/techpark/punch/addPunchPoints", (p, u) -> api.addPoints(p, StandInServer.needUser(u)));
        s.on("/techpark/punch/addPunchWifis", (p, u) -> api.addWifis(p, StandInServer.needUser(u)));
    }

    /** The forms posted to the server so far (each: uid, sourceId, ownerId, values), for tests. */
    public static List<JsonObject> postedForms(StandInServer s) {
        synchronized (APIS) {
            return new ArrayList<>(APIS.get(s).forms);
        }
    }

    private JsonObject findTemplate(Map<String, String> p) {
        long sourceId = Long.parseLong(StandInServer.need(p, "sourceId"));
        for (JsonElement e : seed.getAsJsonArray("templates")) {
            if (e.getAsJsonObject().get("sourceId").getAsLong() == sourceId) return e.getAsJsonObject();
        }
        throw new ApiError("general_form", 10001, "表单不存在");
    }

    private synchronized Object template(Map<String, String> p, StandInServer.User u) {
        JsonObject t = findTemplate(p).deepCopy();
        t.remove("reminder");
        return t;
    }

    /** The forms of the seed as approvals to start: id (the template's source id) and name. */
    private Object activeApprovals(StandInServer.User u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("templates")) {
            JsonObject a = new JsonObject();
            a.add("id", e.getAsJsonObject().get("sourceId"));
            a.add("approvalName", e.getAsJsonObject().get("formName"));
            list.add(a);
        }
        return list;
    }

    private synchronized Object reminder(Map<String, String> p, StandInServer.User u) {
        return findTemplate(p).get("reminder");
    }

    private Object dismissReasons(StandInServer.User u) {
        JsonObject o = new JsonObject();
        o.add("reasons", seed.get("dismissReasons"));
        return o;
    }

    private synchronized Object post(Map<String, String> p, StandInServer.User u) {
        JsonObject template = findTemplate(p);
        JsonArray values = JsonParser.parseString(StandInServer.need(p, "values")).getAsJsonArray();
        for (JsonElement f : template.getAsJsonArray("formFields")) {
            JsonObject field = f.getAsJsonObject();
            if (field.has("requiredFlag") && field.get("requiredFlag").getAsInt() == 1 && !hasValue(values, field.get("fieldName").getAsString())) {
                throw new ApiError("general_form", 10001, field.get("fieldDisplayName").getAsString() + "必填");
            }
        }
        JsonObject form = new JsonObject();
        form.addProperty("uid", u.uid);
        form.addProperty("sourceId", template.get("sourceId").getAsLong());
        form.addProperty("ownerId", p.get("ownerId"));
        form.add("values", values);
        forms.add(form);
        long flowCaseId = FlowApi.open(s, u, template.get("formName").getAsString(), template.get("moduleId").getAsLong());
        addApprovalRequest(u, template.get("formName").getAsString(), flowCaseId);
        JsonArray answer = values.deepCopy();
        JsonObject custom = new JsonObject();
        custom.addProperty("fieldName", "CUSTOM_DATA");
        custom.addProperty("fieldType", "SINGLE_LINE_TEXT");
        JsonObject flow = new JsonObject();
        flow.addProperty("flowCaseId", flowCaseId);
        custom.addProperty("fieldValue", flow.toString());
        answer.add(custom);
        JsonObject r = new JsonObject();
        r.add("sourceId", template.get("sourceId"));
        r.add("values", answer);
        return r;
    }

    /** Whether the posted values hold a non-empty text (or any other non-empty value) for the field. */
    private static boolean hasValue(JsonArray values, String fieldName) {
        for (JsonElement e : values) {
            JsonObject v = e.getAsJsonObject();
            if (!fieldName.equals(v.get("fieldName").getAsString()) || !v.has("fieldValue")) continue;
            String raw = v.get("fieldValue").getAsString();
            try {
                JsonObject val = JsonParser.parseString(raw).getAsJsonObject();
                return !val.has("text") || !val.get("text").getAsString().trim().isEmpty();
            } catch (RuntimeException ex) {
                return !raw.trim().isEmpty();
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- attendance

    /** The supported locations and Wi-Fi points, for tests. */
    public static JsonObject punchRule(StandInServer s) {
        synchronized (APIS) {
            return APIS.get(s).rule;
        }
    }

    private static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private synchronized Object addresses(StandInServer.User u) {
        JsonObject o = new JsonObject();
        o.add("geoPoints", rule.get("geoPoints"));
        o.add("wifis", rule.get("wifis"));
        return o;
    }

    /** The user's punch of the day and type (0 on duty, 1 off duty): the first on duty, the last off duty. */
    private Long punchOf(long uid, long day, int type) {
        Long found = null;
        for (long[] p : punches) {
            if (p[0] == uid && p[2] == type && dayStart(p[1]) == day && (found == null || (type == 0 ? p[1] < found : p[1] > found))) {
                found = p[1];
            }
        }
        return found;
    }

    /** 0 NORMAL, 1 BELATE, 2 LEAVEEARLY, 3 UNPUNCH, 4 BLANDLE, 5 FORGOT. */
    private byte dayCode(Long on, Long off, long day) {
        if (on == null && off == null) return 3;
        if (on == null || off == null) return 5;
        boolean late = on > day + rule.get("onDutyMinute").getAsLong() * 60000;
        boolean early = off < day + rule.get("offDutyMinute").getAsLong() * 60000;
        return (byte) (late && early ? 4 : late ? 1 : early ? 2 : 0);
    }

    private JsonObject log(long day, int type, Long time) {
        long ruleTime = rule.get(type == 0 ? "onDutyMinute" : "offDutyMinute").getAsLong() * 60000;
        JsonObject l = new JsonObject();
        l.addProperty("punchType", type);
        l.addProperty("punchIntervalNo", 1);
        l.addProperty("ruleTime", ruleTime);
        if (time != null) l.addProperty("punchTime", time);
        boolean bad = time == null ? true : type == 0 ? time > day + ruleTime : time < day + ruleTime;
        l.addProperty("clockStatus", time == null ? 3 : bad ? (type == 0 ? 1 : 2) : 0);
        return l;
    }

    private synchronized Object dayStatus(Map<String, String> p, StandInServer.User u) {
        String q = p.get("queryTime");
        long day = dayStart(q == null || q.isEmpty() ? System.currentTimeMillis() : Long.parseLong(q));
        Long on = punchOf(u.uid, day, 0);
        Long off = punchOf(u.uid, day, 1);
        boolean today = day == dayStart(System.currentTimeMillis());
        JsonObject r = new JsonObject();
        r.addProperty("punchDate", day);
        r.addProperty("punchIntervalNo", 1);
        r.addProperty("punchTimesPerDay", 2);
        r.addProperty("punchNormalTime", rule.get("offDutyMinute").getAsLong() * 60000);
        r.addProperty("punchType", !today || off != null ? 4 : on == null ? 0 : 1);
        if (today) {
            // the day's next rule time, when the due punch changes
            long now = System.currentTimeMillis(), onDuty = day + rule.get("onDutyMinute").getAsLong() * 60000, offDuty = day + rule.get("offDutyMinute").getAsLong() * 60000;
            r.addProperty("expiryTime", now < onDuty ? onDuty : now < offDuty ? offDuty : day + DAY);
            // what the due punch (an off-duty one again once the day is done) would be if made now
            r.addProperty("clockStatus", on == null && off == null ? (now > onDuty ? 1 : 0) : (now < offDuty ? 2 : 0));
        }
        JsonObject interval = new JsonObject();
        interval.addProperty("punchIntervalNo", 1);
        interval.addProperty("status", String.valueOf(dayCode(on, off, day)));
        JsonArray logs = new JsonArray();
        logs.add(log(day, 0, on));
        logs.add(log(day, 1, off));
        interval.add("punchLogs", logs);
        JsonArray intervals = new JsonArray();
        intervals.add(interval);
        r.add("intervals", intervals);
        r.addProperty("statusList", String.valueOf(dayCode(on, off, day)));
        return r;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1), b = Math.toRadians(lat2);
        double s = Math.pow(Math.sin((a - b) / 2), 2) + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(Math.toRadians(lng1 - lng2) / 2), 2);
        return 2 * Math.asin(Math.sqrt(s)) * 6378137;
    }

    private synchronized Object punch(Map<String, String> p, StandInServer.User u) {
        boolean inRange = false;
        if (p.get("latitude") != null && p.get("longitude") != null) {
            for (JsonElement e : rule.getAsJsonArray("geoPoints")) {
                JsonObject g = e.getAsJsonObject();
                inRange |= distance(Double.parseDouble(p.get("latitude")), Double.parseDouble(p.get("longitude")),
                        g.get("latitude").getAsDouble(), g.get("longitude").getAsDouble()) < g.get("distance").getAsDouble();
            }
        }
        String mac = p.get("wifiMac");
        for (JsonElement e : rule.getAsJsonArray("wifis")) {
            inRange |= mac != null && mac.equalsIgnoreCase(e.getAsJsonObject().get("macAddress").getAsString());
        }
        if (!inRange) throw new ApiError("punch", 10008, "不在打卡范围内");
        long now = System.currentTimeMillis();
        punches.add(new long[]{u.uid, now, Integer.parseInt(StandInServer.need(p, "punchType"))});
        JsonObject r = new JsonObject();
        r.addProperty("punchCode", 0);
        r.addProperty("punchTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        return r;
    }

    /**
     * The attendance results of the user's days of a month ("yyyy-MM") before today that have
     * punches, one status code each, for the statistics.
     */
    static List<Integer> dayResults(StandInServer s, long uid, String month) {
        OaApi api;
        synchronized (APIS) {
            api = APIS.get(s);
        }
        synchronized (api) {
            List<Long> days = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            for (long[] p : api.punches) {
                long day = dayStart(p[1]);
                if (p[0] == uid && day < dayStart(System.currentTimeMillis()) && format.format(new Date(day)).equals(month) && !days.contains(day)) days.add(day);
            }
            List<Integer> codes = new ArrayList<>();
            for (long day : days) {
                codes.add((int) api.dayCode(api.punchOf(uid, day, 0), api.punchOf(uid, day, 1), day));
            }
            return codes;
        }
    }

    /** The approval types of the user's requests by scene that start in a month ("yyyy-MM"), for the statistics. */
    static List<Integer> requestTypes(StandInServer s, long uid, String month) {
        List<Integer> types = new ArrayList<>();
        for (JsonObject req : approvalRequests(s)) {
            if (req.get("uid").getAsLong() != uid || !req.has("approvalType")) continue;
            JsonElement ranges = req.get("timeRangeList");
            long time = ranges != null && ranges.getAsJsonArray().size() > 0
                    ? ranges.getAsJsonArray().get(0).getAsJsonObject().get("fromTime").getAsLong() : req.get("createTime").getAsLong();
            if (new SimpleDateFormat("yyyy-MM").format(new Date(time)).equals(month)) types.add(req.get("approvalType").getAsInt());
        }
        return types;
    }

    private synchronized Object monthStatus(Map<String, String> p, StandInServer.User u) {
        String q = p.get("queryTime");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(q == null || q.isEmpty() ? System.currentTimeMillis() : Long.parseLong(q));
        int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH);
        List<Long> days = new ArrayList<>();
        for (long[] pu : punches) {
            c.setTimeInMillis(pu[1]);
            long day = dayStart(pu[1]);
            if (pu[0] == u.uid && c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) == month && !days.contains(day)) days.add(day);
        }
        java.util.Collections.sort(days);
        JsonArray list = new JsonArray();
        for (long day : days) {
            JsonObject d = new JsonObject();
            d.addProperty("punchDate", day);
            d.add("timeRuleId", rule.get("timeRuleId"));
            d.add("timeRuleName", rule.get("timeRuleName"));
            d.addProperty("ruleType", 0);
            d.addProperty("exceptionStatus", dayCode(punchOf(u.uid, day, 0), punchOf(u.uid, day, 1), day) == 0 ? 0 : 1);
            list.add(d);
        }
        JsonObject r = new JsonObject();
        r.add("dayStatus", list);
        return r;
    }

    private synchronized Object dayLogs(Map<String, String> p, StandInServer.User u) {
        long day;
        try {
            day = new SimpleDateFormat("yyyy-MM-dd").parse(StandInServer.need(p, "queryDate")).getTime();
        } catch (java.text.ParseException e) {
            throw ApiError.badRequest("queryDate");
        }
        JsonArray logs = new JsonArray();
        for (long[] pu : punches) {
            if (pu[0] == u.uid && dayStart(pu[1]) == day) {
                JsonObject l = new JsonObject();
                l.addProperty("punchTime", pu[1]);
                l.addProperty("punchType", pu[2]);
                logs.add(l);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("punchDate", day);
        r.add("punchLogs", logs);
        return r;
    }

    private Object abnormalStatus(StandInServer.User u) {
        JsonObject r = new JsonObject();
        r.addProperty("abnormalStatus", 0);
        return r;
    }

    private void checkToken(Map<String, String> p) {
        if (!rule.get("qrToken").getAsString().equals(p.get("qrToken"))) throw new ApiError("punch", 10100, "二维码已失效");
    }

    private synchronized Object addPoints(Map<String, String> p, StandInServer.User u) {
        checkToken(p);
        for (JsonElement e : JsonParser.parseString(StandInServer.need(p, "punchGeoPoints")).getAsJsonArray()) {
            rule.getAsJsonArray("geoPoints").add(e);
        }
        return null;
    }

    private synchronized Object addWifis(Map<String, String> p, StandInServer.User u) {
        checkToken(p);
        JsonArray wifis = rule.getAsJsonArray("wifis");
        for (JsonElement e : JsonParser.parseString(StandInServer.need(p, "wifis")).getAsJsonArray()) {
            String mac = e.getAsJsonObject().get("macAddress").getAsString();
            boolean known = false;
            for (JsonElement w : wifis) known |= mac.equalsIgnoreCase(w.getAsJsonObject().get("macAddress").getAsString());
            if (!known) wifis.add(e);
        }
        return null;
    }

    // ---------------------------------------------------------------- approvals by scene

    /** The approval requests created so far, for tests. */
    public static List<JsonObject> approvalRequests(StandInServer s) {
        synchronized (APIS) {
            return new ArrayList<>(APIS.get(s).approvalRequests);
        }
    }

    private JsonArray categories(Map<String, String> p) {
        JsonElement list = seed.getAsJsonObject("approvalCategories").get(StandInServer.need(p, "approvalType"));
        return list == null ? null : list.getAsJsonArray();
    }

    private synchronized Object approvalCategories(Map<String, String> p, StandInServer.User u) {
        JsonObject r = new JsonObject();
        JsonArray list = categories(p);
        r.add("categoryList", list == null ? new JsonArray() : list);
        return r;
    }

    private synchronized Object createApprovalRequest(Map<String, String> p, StandInServer.User u) {
        if (categories(p) == null) throw new ApiError("approval", 506, "未设置审批规则");
        String title = TYPE_NAMES[Integer.parseInt(p.get("approvalType"))] + "申请";
        for (JsonElement c : categories(p)) {
            if (c.getAsJsonObject().get("id").getAsString().equals(p.get("categoryId"))) title += "：" + c.getAsJsonObject().get("categoryName").getAsString();
        }
        long flowCaseId = FlowApi.open(s, u, title, 52000);
        JsonObject req = addApprovalRequest(u, title, flowCaseId);
        req.addProperty("approvalType", Integer.parseInt(p.get("approvalType")));
        if (p.get("categoryId") != null) req.addProperty("categoryId", Long.parseLong(p.get("categoryId")));
        req.addProperty("reason", p.get("reason"));
        if (p.get("timeRangeList") != null) req.add("timeRangeList", JsonParser.parseString(p.get("timeRangeList")));
        if (p.get("attachmentList") != null) req.add("attachmentList", JsonParser.parseString(p.get("attachmentList")));
        if (p.get("contentJson") != null) req.addProperty("contentJson", p.get("contentJson"));
        JsonObject r = new JsonObject();
        r.add("id", req.get("id"));
        r.addProperty("flowCaseUrl", req.get("flowCaseUrl").getAsString());
        return r;
    }

    private static final String[] TYPE_NAMES = {"", "请假", "打卡异常", "加班"};

    /** Stores an approval request of the user (a by-scene request or a posted form) with its flow case. */
    private JsonObject addApprovalRequest(StandInServer.User u, String title, long flowCaseId) {
        JsonObject req = new JsonObject();
        req.addProperty("id", approvalRequests.size() + 1L);
        req.addProperty("uid", u.uid);
        req.addProperty("title", title);
        req.addProperty("createTime", System.currentTimeMillis());
        req.addProperty("flowCaseUrl", "zl://workflow/detail?flowCaseId=" + flowCaseId);
        req.addProperty("flowCaseId", flowCaseId);
        approvalRequests.add(req);
        return req;
    }

    /** 1 waiting, 2 agreed, 3 rejected, from the state of the request's flow case; null once withdrawn or deleted. */
    private Byte approvalStatus(JsonObject req) {
        String state = FlowApi.state(s, req.get("flowCaseId").getAsLong());
        return state == null || state.equals("withdrawn") ? null : state.equals("approved") ? (byte) 2 : state.equals("rejected") ? (byte) 3 : (byte) 1;
    }

    /** The user's requests still standing, newest first, with their status. */
    private synchronized Object listApprovalRequests(StandInServer.User u) {
        JsonArray list = new JsonArray();
        for (int i = approvalRequests.size() - 1; i >= 0; i--) {
            JsonObject req = approvalRequests.get(i);
            Byte status = approvalStatus(req);
            if (req.get("uid").getAsLong() != u.uid || status == null) continue;
            JsonObject dto = new JsonObject();
            for (String key : new String[]{"id", "approvalType", "title", "reason", "createTime", "flowCaseUrl"}) {
                dto.add(key, req.get(key));
            }
            dto.addProperty("approvalStatus", status);
            list.add(dto);
        }
        JsonObject r = new JsonObject();
        r.add("requests", list);
        return r;
    }

    /** Withdraws a request of the user that waits for approval: its flow case is withdrawn. */
    private synchronized Object cancelApprovalRequest(Map<String, String> p, StandInServer.User u) {
        for (JsonObject req : approvalRequests) {
            if (req.get("id").getAsString().equals(StandInServer.need(p, "id")) && req.get("uid").getAsLong() == u.uid) {
                Byte status = approvalStatus(req);
                if (status == null || status != 1) throw new ApiError("approval", 10002, "审批已结束，不能撤销");
                FlowApi.setState(s, req.get("flowCaseId").getAsLong(), "withdrawn");
                return null;
            }
        }
        throw new ApiError("approval", 10001, "申请不存在");
    }
}
