// Stand-in for the app's backend server: social endpoints: meeting booking, forum topics, clubs and public groups, contacts and buildings.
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
 * Seeded from /standin/social.json, kept in memory per server.
 *
 * <p>Meetings: a reservation being booked (status 0) holds its room and time; booking it
 * (updateMeetingReservation, subject required, else 10001) checks the room exists (else 100000)
 * and that no other live reservation of the room overlaps (else 100008), then stores it with
 * status 2 (coming soon) and answers the full reservation; abandoning the lock drops a status-0
 * reservation; the detail answers a stored reservation (else 10001).
 */
public final class SocialApi {

    private final JsonObject seed;
    private final List<JsonObject> reservations = new ArrayList<>();
    private long nextId = 90001;

    private SocialApi() {
        try (InputStream in = SocialApi.class.getResourceAsStream("/standin/social.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/social.json missing", e);
        }
        for (JsonElement e : seed.getAsJsonArray("meetingReservations")) {
            reservations.add(e.getAsJsonObject().deepCopy());
        }
    }

    static void register(StandInServer s) {
        SocialApi api = new SocialApi();
        s.on("/meeting/updateMeetingReservation", (p, u) -> api.bookMeeting(p, StandInServer.needUser(u)));
        s.on("/meeting/abandonMeetingReservationLockTime", (p, u) -> api.abandonMeetingLock(p, StandInServer.needUser(u)));
        s.on("/meeting/getMeetingReservationDetail", (p, u) -> api.meetingDetail(p, StandInServer.needUser(u)));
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
