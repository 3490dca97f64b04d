// Stand-in for the app's backend server: a loopback REST server (JDK HttpServer + Gson) with in-memory data from /standin/seed.json.
package com.taltevo.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * REST requests: POST or GET {@code <base><apiPath>} with base {@code http://127.0.0.1:<port>/evh};
 * params form-urlencoded in the body (POST) or the query string; the login token in
 * {@code Cookie: token=<loginToken>}. Every answer is HTTP 200 with the envelope
 * {"version":"1.0","errorScope":..,"errorCode":..,"errorDescription":..,"response":..}.
 * Uploads: POST {@code http://<contentServer>/upload?fileName=<name>} (raw bytes, token cookie);
 * GET {@code /files/<id>} serves them back.
 *
 * <p>Tests: {@code StandInServer s = StandInServer.start(0); ... s.stop();}
 */
public final class StandInServer {

    /** One API endpoint: returns the response payload (Gson-serialised) or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Map<String, String> params, User user);
    }

    /** The signed-in user of a request (resolved from the token cookie). */
    public static final class User {
        public final long uid;
        public final String token;
        /** The seed record of the user (includes the password field). */
        public final JsonObject record;

        User(long uid, String token, JsonObject record) {
            this.uid = uid;
            this.token = token;
            this.record = record;
        }
    }

    public static final String API_PREFIX = "/evh";

    private static final Gson GSON = new Gson();
    private static final Gson ENVELOPE_GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private volatile JsonObject seed;
    /** The user message store, for messages the server itself sends (MessageApi.deliver). */
    volatile MessageApi messages;
    private HttpServer http;
    private PushChannelServer push;
    private ExecutorService pool;
    private int port;

    private static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private StandInServer() {
    }

    public static StandInServer start(int port) {
        return start(port, 0);
    }

    /** @param port HTTP port, 0 = a free one; @param pushPort push channel port, 0 = a free one */
    public static StandInServer start(int port, int pushPort) {
        StandInServer s = new StandInServer();
        try {
            s.push = new PushChannelServer(pushPort, s::uidForToken);
            s.push.startAndWait();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.port = s.http.getAddress().getPort();
            s.reset();
            s.registerDefaults();
            // each area's endpoints (one line each: XxxApi.register(s);)
            AddressApi.register(s);
            VersionApi.register(s);
            ContactsApi.register(s);
            PunchStatisticsApi.register(s);
            MainViewsApi.register(s);
            CommentApi.register(s);
            SocialApi.register(s);
            LaunchpadApi.register(s);
            AclinkApi.register(s);
            MiscApi.register(s);
            FlowApi.register(s);
            ParkingApi.register(s);
            PayApi.register(s);
            VideoConfApi.register(s);
            ShellApi.register(s);
            OaApi.register(s);
            MessageApi.register(s);
            WebAppApi.register(s);
            UploadApi.register(s);
            PmTaskApi.register(s);
            ServicesApi.register(s);
            s.http.createContext("/", s::serve);
            s.pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.pool);
            s.http.start();
            return s;
        } catch (IOException e) {
            s.stop();
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(Integer.getInteger("standin.port", 8787), Integer.getInteger("standin.pushPort", 0));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stand-in server: REST " + s.getBaseUrl() + ", push " + s.getAccessPoint());
        Thread.currentThread().join();
    }

    public int getPort() {
        return port;
    }

    public int getPushPort() {
        return push.getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + port + API_PREFIX;
    }

    /** host:port without scheme, as the app stores it. */
    public String getContentServer() {
        return "127.0.0.1:" + port;
    }

    public String getAccessPoint() {
        return "ws://127.0.0.1:" + getPushPort() + PushChannelServer.PATH;
    }

    public PushChannelServer getPushServer() {
        return push;
    }

    public List<Long> connectedUids() {
        return push.connectedUids();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (pool != null) {
            pool.shutdownNow();
        }
        if (push != null) {
            push.stopQuietly();
        }
    }

    /** Registers (or replaces) the handler of an API path such as "/user/logon". */
    public void on(String path, Handler h) {
        handlers.put(path, h);
    }

    /** The handler of an API path, or null (so a test can wrap it and put it back). */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    /** Serves the paths under a prefix (e.g. "/pay") with a raw handler, outside the REST envelope. */
    public void context(String prefix, com.sun.net.httpserver.HttpHandler h) {
        http.createContext(prefix, h);
    }

    /** Paths answered so far: API paths without the /evh prefix, "/upload", "/files/<id>". */
    public List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Reloads the seed and forgets tokens, uploads and the call log (registered handlers stay). */
    public void reset() {
        String text;
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("classpath resource /standin/seed.json missing");
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        text = text.replace("${host}", getContentServer()).replace("${pushHost}", "127.0.0.1:" + getPushPort());
        seed = JsonParser.parseString(text).getAsJsonObject();
        tokens.clear();
        files.clear();
        calls.clear();
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            JsonObject o = f.getValue().getAsJsonObject();
            files.put(f.getKey(), new StoredFile(o.get("contentType").getAsString(),
                    Base64.getDecoder().decode(o.get("base64").getAsString())));
        }
    }

    /** Stores a file as an upload would (until the next reset); returns the URL that serves it. */
    public String putFile(String id, String contentType, byte[] bytes) {
        files.put(id, new StoredFile(contentType, bytes));
        return fileUrl(id);
    }

    /** The URL that serves the uploaded file of a URI (its last path segment is the file's id). */
    public String fileUrl(String uri) {
        return "http://" + getContentServer() + "/files/" + uri.substring(uri.lastIndexOf('/') + 1);
    }

    /** Signs a user in without HTTP; returns the new login token. */
    public String issueToken(long uid) {
        byte[] b = new byte[18];
        RANDOM.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(token, uid);
        return token;
    }

    /** Uid of a valid login token, else null. */
    public Long uidForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Sends a push frame to every registered connection of the user; payload is Gson-serialised. */
    public int pushToUser(long uid, long appId, String name, Object payload) {
        return push.sendToUser(uid, appId, name, GSON.toJson(payload));
    }

    /** The seed data currently in use (mutable, for tests that want to adjust it). */
    public JsonObject seed() {
        return seed;
    }

    // ---------------------------------------------------------------- endpoints

    private void registerDefaults() {
        // params: userIdentifier, password, namespaceId, deviceIdentifier (others ignored)
        // -> LogonCommandResponse {uid, loginToken, contentServer, accessPoints}
        on("/user/logon", (p, u) -> {
            String account = need(p, "userIdentifier");
            String password = need(p, "password");
            JsonObject user = findUser(account);
            if (user == null) {
                throw new ApiError("user", 10000, "User does not exist");
            }
            if (!password.equals(user.get("password").getAsString())) {
                throw new ApiError("user", 10001, "Wrong account or password");
            }
            long uid = user.get("id").getAsLong();
            return logonResponse(uid, issueToken(uid));
        });
        // params: loginToken, namespaceId -> the same LogonCommandResponse (same token), else 401
        on("/user/logonByToken", (p, u) -> {
            String token = p.getOrDefault("loginToken", u == null ? null : u.token);
            Long uid = uidForToken(token);
            if (uid == null) {
                throw ApiError.unauthorized();
            }
            return logonResponse(uid, token);
        });
        // invalidates the cookie token (or param loginToken) and closes its push connections -> null
        on("/user/logoff", (p, u) -> {
            String token = u != null ? u.token : p.get("loginToken");
            if (token != null && tokens.remove(token) != null) {
                push.dropToken(token);
            }
            return null;
        });
        // token -> UserInfo {id, accountName, nickName, avatarUri, avatarUrl, gender, phones,
        // occupation, namespaceId, communityId, communityName, communityType, address}
        on("/user/getUserInfo", (p, u) -> userInfo(needUser(u)));
        // token -> ListAddressUsersResponse {dtos: [address]}; address: {id, addressId, communityId,
        // communityName, communityType, buildingName, apartmentName, address, name, aliasName,
        // displayName, status (3 = active member), workplatformFlag, communityInfos: [community]}; the
        // homes of the seed's "addresses", then the user's organisations {id, name, displayName,
        // status 3, workplatformFlag 1, communityType, communityInfos}
        on("/user/listUserAddress", (p, u) -> {
            JsonObject r = new JsonObject();
            r.add("dtos", addressesOf(needUser(u).uid));
            return r;
        });
        // params deviceIdentifier, namespaceId, pusherIdentify (ignored) -> SystemInfoResponse
        // {contentServer, accessPoints, uploadUrlInBrowser, securityPayServer, addressDialogStyle, sceneShowType}
        on("/user/systemInfo", (p, u) -> seed.getAsJsonObject("systemInfo"));
        // Path chosen for ListAllCommunitiesRequest: "/community/listAllCommunities", no params
        // -> a plain JSON array of CommunityInfoDTO {id, name, aliasName, cityName, areaName,
        // address, communityType, apartmentFlag, siteFlag}
        on("/community/listAllCommunities", (p, u) -> seed.getAsJsonArray("communities"));
        // Path chosen for FindDefaultCommunityRequest: "/community/findDefaultCommunity", no params
        // -> one CommunityInfoDTO (the tourist default community)
        on("/community/findDefaultCommunity", (p, u) -> community(seed.get("defaultCommunityId").getAsLong()));
        // ApiConstants.NAMESPACE_GETNAMESPACEDETAIL_URL; param namespaceId -> {id, name, resourceType}
        on("/namespace/getNamespaceDetail", (p, u) -> {
            JsonObject ns = seed.getAsJsonObject("namespace");
            String id = p.get("namespaceId");
            if (id != null && !id.equals(ns.get("id").getAsString())) {
                throw new ApiError(404, "Namespace not found: " + id);
            }
            return ns;
        });
        // ApiConstants.ORG_LISTUSERRELATEDORGANIZATIONS_URL; token -> plain array of {id, name, communityId,
        // communityName, communityType, address, memberStatus}
        on("/org/listUserRelatedOrganizations", (p, u) -> {
            JsonArray ids = needUser(u).record.getAsJsonArray("organizationIds");
            JsonArray out = new JsonArray();
            for (JsonElement o : seed.getAsJsonArray("organizations")) {
                if (ids != null && ids.contains(o.getAsJsonObject().get("id"))) {
                    // the user is a member (memberStatus 3); community name, type and address come with it
                    JsonObject org = o.getAsJsonObject().deepCopy();
                    JsonObject c = community(org.get("communityId").getAsLong());
                    if (c != null) {
                        org.add("communityName", c.get("name"));
                        org.add("communityType", c.get("communityType"));
                        org.add("address", c.get("address"));
                    }
                    org.addProperty("memberStatus", 3);
                    out.add(org);
                }
            }
            return out;
        });
    }

    private JsonObject logonResponse(long uid, String token) {
        JsonObject sys = seed.getAsJsonObject("systemInfo");
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        r.addProperty("loginToken", token);
        r.add("contentServer", sys.get("contentServer"));
        r.add("accessPoints", sys.get("accessPoints"));
        return r;
    }

    private JsonObject findUser(String account) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (account.equals(u.get("accountName").getAsString())
                    || (u.has("phones") && u.getAsJsonArray("phones").contains(new JsonPrimitive(account)))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userRecord(long uid) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsLong() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userInfo(User u) {
        JsonObject info = u.record.deepCopy();
        info.remove("password");
        info.remove("organizationIds");
        info.add("namespaceId", seed.get("namespaceId"));
        JsonObject c = info.has("communityId") ? community(info.get("communityId").getAsLong()) : null;
        if (c != null) {
            info.add("communityName", c.get("name"));
            info.add("communityType", c.get("communityType"));
        }
        JsonArray addresses = addressesOf(u.uid);
        if (addresses.size() > 0) {
            info.add("address", addresses.get(0).getAsJsonObject().get("address"));
        }
        return info;
    }

    private JsonArray addressesOf(long uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (a.remove("uid").getAsLong() != uid) {
                continue;
            }
            JsonObject c = community(a.get("communityId").getAsLong());
            JsonArray infos = new JsonArray();
            if (c != null) {
                a.add("communityName", c.get("name"));
                a.add("communityType", c.get("communityType"));
                infos.add(c);
            }
            String display = a.get("buildingName").getAsString() + "-" + a.get("apartmentName").getAsString();
            a.addProperty("name", display);
            a.addProperty("aliasName", "");
            a.addProperty("displayName", display);
            a.add("communityInfos", infos);
            out.add(a);
        }
        // the user's organisations are addresses too: active, and the ones that carry the workbench
        JsonArray ids = userRecord(uid).getAsJsonArray("organizationIds");
        for (JsonElement e : seed.getAsJsonArray("organizations")) {
            JsonObject o = e.getAsJsonObject();
            if (ids == null || !ids.contains(o.get("id"))) {
                continue;
            }
            JsonObject a = new JsonObject();
            a.add("id", o.get("id"));
            a.add("name", o.get("name"));
            a.addProperty("aliasName", "");
            a.add("displayName", o.get("name"));
            a.addProperty("status", 3);
            a.addProperty("workplatformFlag", 1);
            JsonObject c = community(o.get("communityId").getAsLong());
            JsonArray infos = new JsonArray();
            if (c != null) {
                a.add("communityType", c.get("communityType"));
                infos.add(c);
            }
            a.add("communityInfos", infos);
            out.add(a);
        }
        return out;
    }

    private JsonObject community(long id) {
        for (JsonElement e : seed.getAsJsonArray("communities")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static String need(Map<String, String> params, String name) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            throw ApiError.badRequest("Missing parameter: " + name);
        }
        return v;
    }

    public static User needUser(User u) {
        if (u == null) {
            throw ApiError.unauthorized();
        }
        return u;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String called = path.startsWith(API_PREFIX + "/") ? path.substring(API_PREFIX.length()) : path;
        try {
            if (path.startsWith(API_PREFIX + "/")) {
                Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
                if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    params.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                }
                Handler h = handlers.get(called);
                if (h == null) {
                    throw new ApiError(404, "Unknown API path: " + called);
                }
                sendEnvelope(ex, "default", 200, "OK", h.handle(params, currentUser(ex)));
            } else if (path.equals("/upload")) {
                upload(ex);
            } else if (path.startsWith("/files/")) {
                StoredFile f = files.get(path.substring("/files/".length()));
                if (f == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.contentType, f.bytes);
                }
            } else {
                throw new ApiError(404, "Unknown path: " + path);
            }
        } catch (ApiError e) {
            sendEnvelope(ex, e.scope, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            sendEnvelope(ex, "default", 500, "Internal error: " + e, null);
        } finally {
            ex.close();
            calls.add(called);
        }
    }

    private void upload(HttpExchange ex) throws IOException {
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
            throw ApiError.badRequest("Upload needs POST");
        }
        needUser(currentUser(ex));
        String fileName = parseForm(ex.getRequestURI().getRawQuery()).getOrDefault("fileName", "file");
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = URLConnection.guessContentTypeFromName(fileName);
        if (type == null) {
            String header = ex.getRequestHeaders().getFirst("Content-Type");
            type = header != null && !header.startsWith("application/x-www-form-urlencoded") ? header : "application/octet-stream";
        }
        byte[] idBytes = new byte[8];
        RANDOM.nextBytes(idBytes);
        String id = Base64.getUrlEncoder().withoutPadding().encodeToString(idBytes);
        files.put(id, new StoredFile(type, body));
        JsonObject r = new JsonObject();
        r.addProperty("uri", "cs://1/image/" + id);
        r.addProperty("url", "http://" + getContentServer() + "/files/" + id);
        sendEnvelope(ex, "default", 200, "OK", r);
    }

    private User currentUser(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String header : cookies) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("token")) {
                    Long uid = uidForToken(kv[1]);
                    if (uid != null) {
                        return new User(uid, kv[1], userRecord(uid));
                    }
                }
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    private static void sendEnvelope(HttpExchange ex, String scope, int code, String desc, Object payload) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("version", "1.0");
        env.addProperty("errorScope", scope);
        env.addProperty("errorCode", code);
        env.addProperty("errorDescription", desc);
        env.add("response", payload == null ? JsonNull.INSTANCE : GSON.toJsonTree(payload));
        send(ex, 200, "application/json; charset=utf-8", ENVELOPE_GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
