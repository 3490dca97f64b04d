// Stand-in for the app's backend server: door access endpoints (/aclink/*), with doors, door groups, authorisations (keys), open logs and lock messages kept in memory.
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Doors (each with its own AES key, which its lock shares), door groups and authorisations, from
 * /standin/aclink.json; the live data sits in the server's seed under "aclink", so a reset starts
 * it again. Computed answers:
 * <ul>
 * <li>a user's keys are his valid authorisations (status 1, inside their window); the Bluetooth
 * secret is the door key's AES (ECB, PKCS#5) of [authId, userId, end in seconds (0 = none)], the
 * QR key the same of [authId, userId, issue time];</li>
 * <li>visitor authorisations need an admin authorisation of the door; an app authorisation goes to
 * the user of the phone number, an SMS one to the phone only; the history lists what the user
 * granted, newest first, ten a page;</li>
 * <li>remote opens and the uploaded open logs are logged under "logs";</li>
 * <li>lock messages: the clock (syncTimer, command 5 with the server time), activation (command 2
 * with the new door key encrypted by the lock's RSA key), Wi-Fi (command 11); a message stays
 * pending until the lock's answer comes back through queryMessages;</li>
 * <li>firmware upgrade of a door (its admins): the file of the door's version and the upgrade
 * command (13), then the check of the lock's answer.</li>
 * </ul>
 * Also the user's Wanglong lift/door groups, face photos and an organisation's communities.
 */
final class AclinkApi {

    private static final int PAGE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();
    private final StandInServer s;
    private final String seedText;

    private AclinkApi(StandInServer s) {
        this.s = s;
        try (InputStream in = AclinkApi.class.getResourceAsStream("/standin/aclink.json")) {
            seedText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/aclink.json missing", e);
        }
    }

    static void register(StandInServer s) {
        AclinkApi api = new AclinkApi(s);
        s.on("/aclink/listAesUserKey", (p, u) -> api.keys(StandInServer.needUser(u), false));
        s.on("/aclink/listAdminAesUserKey", (p, u) -> api.keys(StandInServer.needUser(u), true));
        s.on("/aclink/listDoorAccessQRKey", (p, u) -> api.qrKeys(StandInServer.needUser(u)));
        s.on("/aclink/updateAndQueryQR", (p, u) -> api.updateQr(p, StandInServer.needUser(u)));
        s.on("/aclink/remoteOpen", (p, u) -> api.remoteOpen(api.ownAuth(num(p, "authId"), StandInServer.needUser(u)), u));
        s.on("/aclink/remoteOpenByHardwareId", (p, u) -> api.remoteOpenByHardwareId(p, StandInServer.needUser(u)));
        s.on("/aclink/createAuth", (p, u) -> api.createAuth(p, StandInServer.needUser(u), true));
        s.on("/aclink/createDoorVistor", (p, u) -> api.createAuth(p, StandInServer.needUser(u), false));
        s.on("/aclink/listAuthHistory", (p, u) -> api.history(p, StandInServer.needUser(u)));
        s.on("/aclink/deleteDoorAuth", (p, u) -> api.deleteAuth(p, StandInServer.needUser(u)));
        s.on("/aclink/createAclinkLog", (p, u) -> api.createLogs(p, StandInServer.needUser(u)));
        s.on("/aclink/syncTimer", (p, u) -> api.syncTimer(p, StandInServer.needUser(u)));
        s.on("/aclink/queryMessages", (p, u) -> api.queryMessages(p, StandInServer.needUser(u)));
        s.on("/aclink/getDoorAccessByHardwareId", (p, u) -> api.doorsByHardwareId(p, StandInServer.needUser(u)));
        s.on("/aclink/listDoorAccessGroup", (p, u) -> api.groups(p));
        s.on("/aclink/activing", (p, u) -> api.activing(p, StandInServer.needUser(u)));
        s.on("/aclink/active", (p, u) -> api.active(p, StandInServer.needUser(u)));
        s.on("/aclink/wifiMgmt", (p, u) -> api.wifi(p, StandInServer.needUser(u)));
        s.on("/aclink/upgrateAuth", (p, u) -> api.upgradeAuth(p, StandInServer.needUser(u)));
        s.on("/aclink/upgrateVerify", (p, u) -> api.upgradeVerify(p, StandInServer.needUser(u)));
        s.on("/aclink/listFacialRecognitionPhotoByUser", (p, u) -> api.photos(StandInServer.needUser(u)));
        s.on("/aclink/setFacialRecognitionPhoto", (p, u) -> api.setPhoto(p, StandInServer.needUser(u)));
        s.on("/aclink/listDoorAccessByUser", (p, u) -> api.wanglong(StandInServer.needUser(u)));
        s.on("/org/listCommunitiesByOrganizationId", (p, u) -> api.communities(p));
    }

    /** The live aclink data of the current seed (loaded on first use after a reset). */
    private synchronized JsonObject data() {
        JsonObject seed = s.seed();
        if (!seed.has("aclink")) {
            JsonObject d = JsonParser.parseString(seedText).getAsJsonObject();
            d.add("logs", new JsonArray());
            d.add("messages", new JsonArray());
            d.add("photos", new JsonArray());
            seed.add("aclink", d);
        }
        return seed.getAsJsonObject("aclink");
    }

    // ---- keys

    private static boolean valid(JsonObject auth, long now) {
        long end = auth.get("validEndMs").getAsLong();
        return auth.get("status").getAsInt() == 1 && auth.get("validFromMs").getAsLong() <= now && (end == 0 || now < end);
    }

    private synchronized JsonObject keys(StandInServer.User u, boolean adminOnly) {
        long now = System.currentTimeMillis();
        JsonArray keys = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("auths")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsLong() != u.uid || !valid(a, now) || (adminOnly && !isTrue(a, "admin"))) continue;
            JsonObject door = door(a.get("doorId").getAsLong());
            if (door == null || !isTrue(door, "active")) continue;
            long end = a.get("validEndMs").getAsLong();
            JsonObject k = new JsonObject();
            k.addProperty("id", a.get("id").getAsLong());
            k.addProperty("authId", a.get("id").getAsLong());
            k.addProperty("userId", u.uid);
            k.addProperty("doorId", door.get("id").getAsLong());
            k.addProperty("doorName", door.get("name").getAsString());
            k.addProperty("hardwareId", door.get("hardwareId").getAsString());
            k.addProperty("keyType", a.get("keyType").getAsInt());
            k.addProperty("status", 1);
            k.addProperty("createTimeMs", a.get("validFromMs").getAsLong());
            k.addProperty("expireTimeMs", end);
            k.addProperty("secret", b64(aes(door, true, longs(a.get("id").getAsLong(), u.uid, end / 1000))));
            keys.add(k);
        }
        JsonObject r = new JsonObject();
        r.add("aesUserKeys", keys);
        return r;
    }

    private synchronized JsonObject qrKeys(StandInServer.User u) {
        JsonObject d = data();
        long now = System.currentTimeMillis();
        JsonArray keys = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("auths")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject door = door(a.get("doorId").getAsLong());
            if (a.get("userId").getAsLong() != u.uid || !valid(a, now) || door == null || !door.has("qrDriver")) continue;
            JsonObject k = new JsonObject();
            k.addProperty("id", a.get("id").getAsLong());
            k.addProperty("qrDriver", door.get("qrDriver").getAsString());
            k.addProperty("doorName", door.get("name").getAsString());
            k.addProperty("qrCodeKey", b64(aes(door, true, longs(a.get("id").getAsLong(), u.uid, now / 1000))));
            k.addProperty("currentTime", now);
            k.addProperty("qrImageTimeout", d.get("qrImageTimeout").getAsLong());
            if (a.has("storey")) {
                JsonObject extra = new JsonObject();
                extra.addProperty("authStorey", a.get("storey").getAsLong());
                k.addProperty("extra", extra.toString());
            }
            keys.add(k);
        }
        JsonObject r = new JsonObject();
        r.add("keys", keys);
        r.addProperty("qrTimeout", d.get("qrTimeout").getAsLong());
        return r;
    }

    private synchronized JsonObject updateQr(Map<String, String> p, StandInServer.User u) {
        ownAuth(num(p, "authId"), u).addProperty("storey", num(p, "newStorey"));
        return qrKeys(u);
    }

    // ---- remote open and logs

    private JsonObject ownAuth(long authId, StandInServer.User u) {
        JsonObject a = auth(authId);
        if (a == null || a.get("userId").getAsLong() != u.uid || !valid(a, System.currentTimeMillis()))
            throw new ApiError("aclink", 10002, "没有该门禁的有效钥匙");
        return a;
    }

    private synchronized String remoteOpen(JsonObject auth, StandInServer.User u) {
        JsonObject door = door(auth.get("doorId").getAsLong());
        if (door.get("linkStatus").getAsInt() == 0) throw new ApiError("aclink", 10003, "门禁未联网，无法远程开门");
        log(door.get("id").getAsLong(), u.uid, auth.get("id").getAsLong(), 2, System.currentTimeMillis(), "remote");
        return door.get("name").getAsString();
    }

    private synchronized String remoteOpenByHardwareId(Map<String, String> p, StandInServer.User u) {
        JsonObject door = doorByHardwareId(StandInServer.need(p, "hardwareId"));
        for (JsonElement e : data().getAsJsonArray("auths")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("doorId").getAsLong() == door.get("id").getAsLong() && a.get("userId").getAsLong() == u.uid && valid(a, System.currentTimeMillis()))
                return remoteOpen(a, u);
        }
        throw new ApiError("aclink", 10002, "没有该门禁的有效钥匙");
    }

    private synchronized Object createLogs(Map<String, String> p, StandInServer.User u) {
        JsonArray items = JsonParser.parseString(StandInServer.need(p, "items")).getAsJsonArray();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            long doorId = i.get("doorId").getAsLong();
            if (door(doorId) == null) throw ApiError.badRequest("No such door: " + doorId);
            log(doorId, u.uid, i.has("authId") ? i.get("authId").getAsLong() : 0, i.get("eventType").getAsInt(),
                    i.get("logTime").getAsLong(), i.has("remark") ? i.get("remark").getAsString() : null);
        }
        return null;
    }

    private void log(long doorId, long uid, long authId, int eventType, long time, String remark) {
        JsonObject l = new JsonObject();
        l.addProperty("doorId", doorId);
        l.addProperty("userId", uid);
        l.addProperty("authId", authId);
        l.addProperty("eventType", eventType);
        l.addProperty("logTime", time);
        l.addProperty("remark", remark);
        data().getAsJsonArray("logs").add(l);
    }

    // ---- visitor authorisation

    private synchronized JsonObject createAuth(Map<String, String> p, StandInServer.User u, boolean app) {
        long doorId = num(p, "doorId");
        long from = num(p, "validFromMs"), end = num(p, "validEndMs");
        String phone = StandInServer.need(p, "phone");
        JsonObject door = door(doorId);
        if (door == null) throw ApiError.badRequest("No such door: " + doorId);
        boolean admin = false;
        for (JsonElement e : data().getAsJsonArray("auths")) {
            JsonObject a = e.getAsJsonObject();
            admin |= a.get("doorId").getAsLong() == doorId && a.get("userId").getAsLong() == u.uid && isTrue(a, "admin") && valid(a, System.currentTimeMillis());
        }
        if (!admin) throw new ApiError("aclink", 10004, "您没有该门禁的授权权限");
        if (end <= from) throw ApiError.badRequest("The end must come after the start");
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId("auths", 7001));
        a.addProperty("doorId", doorId);
        a.addProperty("keyType", 2);
        a.addProperty("admin", false);
        a.addProperty("validFromMs", from);
        a.addProperty("validEndMs", end);
        a.addProperty("status", 1);
        a.addProperty("phone", phone);
        a.addProperty("authorizerId", u.uid);
        a.addProperty("authType", app ? 0 : 1);
        a.addProperty("organization", p.get("organization"));
        a.addProperty("description", p.get("description"));
        JsonObject member = memberByPhone(phone);
        if (app) {
            if (member == null) throw new ApiError("aclink", 10005, "该手机号尚未注册");
            a.addProperty("userId", member.get("uid").getAsLong());
            a.addProperty("nickname", member.get("nickname").getAsString());
        } else {
            a.addProperty("userId", member == null ? 0 : member.get("uid").getAsLong());
            a.addProperty("nickname", p.containsKey("userName") ? p.get("userName") : phone);
        }
        data().getAsJsonArray("auths").add(a);
        return null;
    }

    private JsonObject memberByPhone(String phone) {
        for (JsonElement e : s.seed().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            for (JsonElement ph : user.getAsJsonArray("phones")) {
                if (ph.getAsString().equals(phone)) {
                    JsonObject m = new JsonObject();
                    m.addProperty("uid", user.get("id").getAsLong());
                    m.addProperty("nickname", user.get("nickName").getAsString());
                    return m;
                }
            }
        }
        for (JsonElement e : data().getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    private synchronized JsonObject history(Map<String, String> p, StandInServer.User u) {
        long anchor = p.containsKey("pageAnchor") && !p.get("pageAnchor").isEmpty() ? Long.parseLong(p.get("pageAnchor")) : Long.MAX_VALUE;
        long now = System.currentTimeMillis();
        JsonArray auths = data().getAsJsonArray("auths");
        JsonArray page = new JsonArray();
        Long next = null;
        for (int i = auths.size() - 1; i >= 0; i--) {
            JsonObject a = auths.get(i).getAsJsonObject();
            if (!a.has("authorizerId") || a.get("authorizerId").getAsLong() != u.uid || a.get("id").getAsLong() >= anchor) continue;
            if (page.size() == PAGE) {
                next = page.get(PAGE - 1).getAsJsonObject().get("id").getAsLong();
                break;
            }
            JsonObject door = door(a.get("doorId").getAsLong());
            JsonObject dto = new JsonObject();
            for (String key : new String[]{"id", "nickname", "phone", "validFromMs", "validEndMs", "organization", "description"})
                dto.add(key, a.get(key));
            dto.addProperty("status", valid(a, now) ? 1 : 0);
            dto.addProperty("doorName", door.get("name").getAsString());
            dto.addProperty("address", door.get("address").getAsString());
            page.add(dto);
        }
        JsonObject r = new JsonObject();
        r.add("dtos", page);
        r.addProperty("nextPageAnchor", next);
        return r;
    }

    private synchronized Object deleteAuth(Map<String, String> p, StandInServer.User u) {
        JsonObject a = auth(num(p, "id"));
        if (a == null || !a.has("authorizerId") || a.get("authorizerId").getAsLong() != u.uid)
            throw ApiError.badRequest("No such authorisation");
        a.addProperty("status", 0);
        return null;
    }

    // ---- lock messages

    /** A message for the lock: cmd and the Base64 payload, kept pending until the lock answers. */
    private JsonObject message(JsonObject door, int cmd, byte[] payload, boolean pending) {
        JsonObject body = new JsonObject();
        body.addProperty("cmd", cmd);
        body.addProperty("secretVersion", 0);
        body.addProperty("encrypted", b64(payload));
        JsonObject m = new JsonObject();
        m.addProperty("doorId", door.get("id").getAsLong());
        m.add("body", body);
        if (pending) {
            JsonArray messages = data().getAsJsonArray("messages");
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject old = messages.get(i).getAsJsonObject();
                if (old.get("doorId").equals(m.get("doorId")) && old.getAsJsonObject("body").get("cmd").getAsInt() == cmd) messages.remove(i);
            }
            messages.add(m);
        }
        return m;
    }

    /** Server time to the lock (command 5): the door key's AES of the time in seconds. */
    private synchronized JsonObject syncTimer(Map<String, String> p, StandInServer.User u) {
        JsonObject door = doorByHardwareId(StandInServer.need(p, "hardwareId"));
        byte[] now = ByteBuffer.allocate(4).putInt((int) (System.currentTimeMillis() / 1000)).array();
        message(door, 5, aes(door, true, now), true);
        return pendingOf(door);
    }

    /**
     * Without inputs: the door's pending messages. With inputs (the lock's answers, Base64 of
     * [cmd, version, answer]): each answer the door key decrypts settles its message.
     */
    private synchronized JsonObject queryMessages(Map<String, String> p, StandInServer.User u) {
        JsonObject door = doorByHardwareId(StandInServer.need(p, "hardwareId"));
        if (p.containsKey("inputs") && !p.get("inputs").isEmpty()) {
            JsonArray messages = data().getAsJsonArray("messages");
            for (JsonElement e : JsonParser.parseString(p.get("inputs")).getAsJsonArray()) {
                JsonObject body = e.getAsJsonObject().getAsJsonObject("body");
                byte[] answer = Base64.getMimeDecoder().decode(body.get("encrypted").getAsString());
                if (answer.length < 2 || aes(door, false, Arrays.copyOfRange(answer, 2, answer.length)) == null) continue;
                for (int i = messages.size() - 1; i >= 0; i--) {
                    JsonObject m = messages.get(i).getAsJsonObject();
                    if (m.get("doorId").getAsLong() == door.get("id").getAsLong() && m.getAsJsonObject("body").get("cmd").getAsInt() == answer[0])
                        messages.remove(i);
                }
            }
        }
        return pendingOf(door);
    }

    private JsonObject pendingOf(JsonObject door) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("doorId").getAsLong() == door.get("id").getAsLong()) out.add(e);
        }
        JsonObject r = new JsonObject();
        r.add("outputs", out);
        return r;
    }

    /** Activation, step 1: a new door with a fresh key, sent to the lock under its RSA key (command 2). */
    private synchronized JsonObject activing(Map<String, String> p, StandInServer.User u) {
        String hardwareId = StandInServer.need(p, "hardwareId");
        JsonObject door = null;
        for (JsonElement e : data().getAsJsonArray("doors")) {
            if (e.getAsJsonObject().get("hardwareId").getAsString().equalsIgnoreCase(hardwareId)) door = e.getAsJsonObject();
        }
        if (door != null && isTrue(door, "active")) throw new ApiError("aclink", 10001, "门禁已激活");
        if (door == null) {
            door = new JsonObject();
            door.addProperty("id", nextId("doors", 5001));
            data().getAsJsonArray("doors").add(door);
        }
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        door.addProperty("hardwareId", hardwareId);
        door.addProperty("name", p.getOrDefault("name", hardwareId));
        door.addProperty("address", p.getOrDefault("address", ""));
        door.addProperty("description", p.get("description"));
        door.addProperty("ownerType", num(p, "ownerType"));
        door.addProperty("ownerId", num(p, "ownerId"));
        door.addProperty("groupId", p.containsKey("groupId") ? Long.parseLong(p.get("groupId")) : 0);
        door.addProperty("aesKey", b64(key));
        door.addProperty("linkStatus", 0);
        door.addProperty("version", p.getOrDefault("firwareVer", "1"));
        door.addProperty("active", false);
        door.addProperty("activatorId", u.uid);
        byte[] payload = ByteBuffer.allocate(24).put(key).putLong(door.get("id").getAsLong()).array();
        try {
            BigInteger n = new BigInteger(1, Base64.getMimeDecoder().decode(StandInServer.need(p, "rsaAclinkPub")));
            PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(n, BigInteger.valueOf(65537)));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, pub);
            // the app writes this one as it is, so it carries the command's own header [2, 0]
            byte[] sealed = rsa.doFinal(payload);
            byte[] command = new byte[sealed.length + 2];
            command[0] = 2;
            System.arraycopy(sealed, 0, command, 2, sealed.length);
            return message(door, 2, command, false);
        } catch (Exception e) {
            throw ApiError.badRequest("Bad lock key: " + e.getMessage());
        }
    }

    /** Activation, step 2: the lock proves it holds the key (the key's AES of its hardware id). */
    private synchronized Object active(Map<String, String> p, StandInServer.User u) {
        JsonObject door = door(num(p, "doorId"));
        if (door == null || !door.get("hardwareId").getAsString().equalsIgnoreCase(StandInServer.need(p, "hardwareId")))
            throw ApiError.badRequest("No such door");
        byte[] proof = aes(door, false, Base64.getMimeDecoder().decode(StandInServer.need(p, "content")));
        if (proof == null || !new String(proof, StandardCharsets.US_ASCII).equalsIgnoreCase(door.get("hardwareId").getAsString()))
            throw new ApiError("aclink", 10007, "激活校验失败");
        door.addProperty("active", true);
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId("auths", 7001));
        a.addProperty("doorId", door.get("id").getAsLong());
        a.addProperty("userId", u.uid);
        a.addProperty("keyType", 1);
        a.addProperty("admin", true);
        a.addProperty("validFromMs", 0);
        a.addProperty("validEndMs", 0);
        a.addProperty("status", 1);
        data().getAsJsonArray("auths").add(a);
        return null;
    }

    /** Wi-Fi for the lock (command 11): the door key's AES of "ssid\npassword". */
    private synchronized JsonObject wifi(Map<String, String> p, StandInServer.User u) {
        JsonObject door = door(num(p, "doorId"));
        if (door == null) throw ApiError.badRequest("No such door");
        String text = StandInServer.need(p, "wifiSsid") + "\n" + p.getOrDefault("wifiPwd", "");
        door.addProperty("wifiSsid", p.get("wifiSsid"));
        return message(door, 11, aes(door, true, text.getBytes(StandardCharsets.UTF_8)), false);
    }

    /**
     * Firmware upgrade, step 1 (a door admin): the firmware file of the door's version, served at the
     * download URL, and the upgrade command for the lock (command 13): the door key's AES of
     * [version (4 bytes), file size (int)].
     */
    private synchronized JsonObject upgradeAuth(Map<String, String> p, StandInServer.User u) {
        JsonObject door = door(num(p, "id"));
        if (door == null || !isAdmin(door.get("id").getAsLong(), u.uid)) throw ApiError.badRequest("No such door");
        String version = door.get("version").getAsString();
        JsonElement file = data().getAsJsonObject("firmwares").get(version);
        if (file == null) throw new ApiError("aclink", 10008, "No firmware of version " + version);
        byte[] firmware = file.getAsString().getBytes(StandardCharsets.US_ASCII);
        ByteBuffer command = ByteBuffer.allocate(8);
        for (String part : version.split("\\.")) command.put((byte) Integer.parseInt(part));
        command.putInt(firmware.length);
        door.addProperty("upgradeCommand", b64(command.array()));
        JsonObject r = new JsonObject();
        r.addProperty("version", version);
        r.addProperty("downloadUrl", s.putFile("firmware-" + door.get("id").getAsLong() + "-" + version, "application/octet-stream", firmware));
        r.addProperty("message", b64(aes(door, true, command.array())));
        return r;
    }

    /** Firmware upgrade, step 2: "0" when the lock's answer is the door key's AES of [13, the command], else "1". */
    private synchronized String upgradeVerify(Map<String, String> p, StandInServer.User u) {
        JsonObject door = door(num(p, "id"));
        if (door == null || !door.has("upgradeCommand")) throw ApiError.badRequest("No upgrade of this door");
        byte[] answer = aes(door, false, Base64.getMimeDecoder().decode(StandInServer.need(p, "message")));
        byte[] command = Base64.getDecoder().decode(door.get("upgradeCommand").getAsString());
        boolean ok = answer != null && answer.length == command.length + 1 && answer[0] == 13
                && Arrays.equals(Arrays.copyOfRange(answer, 1, answer.length), command);
        return ok ? "0" : "1";
    }

    // ---- doors, groups, communities, face photos

    private synchronized JsonObject doorsByHardwareId(Map<String, String> p, StandInServer.User u) {
        JsonArray doors = new JsonArray();
        // the user may manage (activate) locks when he administers any door
        int role = 0;
        for (JsonElement e : data().getAsJsonArray("auths")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsLong() == u.uid && isTrue(a, "admin") && valid(a, System.currentTimeMillis())) role = 1;
        }
        for (JsonElement h : JsonParser.parseString(StandInServer.need(p, "hardwareIds")).getAsJsonArray()) {
            for (JsonElement e : data().getAsJsonArray("doors")) {
                JsonObject door = e.getAsJsonObject();
                if (!door.get("hardwareId").getAsString().equalsIgnoreCase(h.getAsString())) continue;
                int doorRole = isAdmin(door.get("id").getAsLong(), u.uid) ? 1 : 0;
                JsonObject dto = new JsonObject();
                for (String key : new String[]{"id", "name", "hardwareId", "linkStatus", "version"}) dto.add(key, door.get(key));
                dto.addProperty("role", doorRole);
                doors.add(dto);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("role", role);
        r.add("doors", doors);
        return r;
    }

    private boolean isAdmin(long doorId, long uid) {
        for (JsonElement e : data().getAsJsonArray("auths")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("doorId").getAsLong() == doorId && a.get("userId").getAsLong() == uid && isTrue(a, "admin") && valid(a, System.currentTimeMillis()))
                return true;
        }
        return false;
    }

    private synchronized JsonObject groups(Map<String, String> p) {
        long ownerId = num(p, "ownerId");
        JsonArray doors = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("ownerId").getAsLong() != ownerId) continue;
            JsonObject dto = new JsonObject();
            dto.add("id", g.get("id"));
            dto.add("name", g.get("name"));
            doors.add(dto);
        }
        JsonObject r = new JsonObject();
        r.add("doors", doors);
        return r;
    }

    private JsonObject communities(Map<String, String> p) {
        long orgId = num(p, "organizationId");
        JsonArray out = new JsonArray();
        for (JsonElement o : s.seed().getAsJsonArray("organizations")) {
            if (o.getAsJsonObject().get("id").getAsLong() != orgId) continue;
            for (JsonElement c : s.seed().getAsJsonArray("communities")) {
                if (c.getAsJsonObject().get("id").equals(o.getAsJsonObject().get("communityId"))) out.add(c);
            }
        }
        JsonObject r = new JsonObject();
        r.add("communities", out);
        return r;
    }

    /** The user's Wanglong lift/door groups (devices, floors and the user's key). */
    private synchronized JsonObject wanglong(StandInServer.User u) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("wanglongGroups")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == u.uid) groups.add(e);
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", u.uid);
        r.add("groups", groups);
        return r;
    }

    private synchronized JsonObject photos(StandInServer.User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("photos")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == u.uid) out.add(e);
        }
        JsonObject r = new JsonObject();
        r.add("listPhoto", out);
        return r;
    }

    private synchronized Object setPhoto(Map<String, String> p, StandInServer.User u) {
        JsonArray photos = data().getAsJsonArray("photos");
        for (int i = photos.size() - 1; i >= 0; i--) {
            if (photos.get(i).getAsJsonObject().get("userId").getAsLong() == u.uid) photos.remove(i);
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("userId", u.uid);
        photo.addProperty("imgUri", StandInServer.need(p, "imgUri"));
        photo.addProperty("imgUrl", StandInServer.need(p, "imgUrl"));
        photos.add(photo);
        return null;
    }

    // ---- helpers

    private JsonObject door(long id) {
        for (JsonElement e : data().getAsJsonArray("doors")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject doorByHardwareId(String hardwareId) {
        for (JsonElement e : data().getAsJsonArray("doors")) {
            if (e.getAsJsonObject().get("hardwareId").getAsString().equalsIgnoreCase(hardwareId)) return e.getAsJsonObject();
        }
        throw ApiError.badRequest("No such door: " + hardwareId);
    }

    private JsonObject auth(long id) {
        for (JsonElement e : data().getAsJsonArray("auths")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private long nextId(String list, long first) {
        long max = first - 1;
        for (JsonElement e : data().getAsJsonArray(list)) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }

    private static boolean isTrue(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static byte[] longs(long... values) {
        ByteBuffer b = ByteBuffer.allocate(8 * values.length);
        for (long v : values) b.putLong(v);
        return b.array();
    }

    /** AES (ECB, PKCS#5) with the door's key; null when decrypting fails. */
    private static byte[] aes(JsonObject door, boolean encrypt, byte[] data) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(door.get("aesKey").getAsString()), "AES"));
            return c.doFinal(data);
        } catch (Exception e) {
            if (encrypt) throw new IllegalStateException(e);
            return null;
        }
    }

    private static String b64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    private static long num(Map<String, String> p, String name) {
        try {
            return Long.parseLong(StandInServer.need(p, name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Not a number: " + name);
        }
    }
}
