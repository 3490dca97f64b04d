// Stand-in for the app's backend server: flow cases, the one store of the cases that bookings, forms and approval requests start, kept in memory.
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
import java.util.WeakHashMap;

/**
 * Each case has an applier, a processor (new cases get the seed's processor), a title, a module
 * and a state; a state has the buttons its applier and its processor may fire, and firing one
 * moves the case to the button's state. Remarks are appended, the applier may delete. Search type
 * 0 lists the cases waiting for the user as processor, 1 the cases the user applied for, newest
 * first. Seeded from /standin/flow.json; back to the seed when the server is reset.
 */
final class FlowApi {

    private static final Map<StandInServer, FlowApi> APIS = new WeakHashMap<>();

    private final StandInServer s;
    private final JsonObject seed;
    private final List<JsonObject> cases = new ArrayList<>();
    private long nextId = 9001;
    private JsonObject seenSeed;

    private FlowApi(StandInServer s) {
        this.s = s;
        try (InputStream in = FlowApi.class.getResourceAsStream("/standin/flow.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("classpath resource /standin/flow.json missing", e);
        }
    }

    private void followReset() {
        if (seenSeed != s.seed()) {
            seenSeed = s.seed();
            cases.clear();
            for (JsonElement e : seed.getAsJsonArray("flowCases")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.add("subjects", new JsonArray());
                cases.add(c);
            }
        }
    }

    static void register(StandInServer s) {
        FlowApi api = new FlowApi(s);
        synchronized (APIS) {
            APIS.put(s, api);
        }
        java.util.function.BiConsumer<String, StandInServer.Handler> on = (path, h) -> s.on(path, (p, u) -> {
            synchronized (api) {
                api.followReset();
                return h.handle(p, StandInServer.needUser(u));
            }
        });
        on.accept("/flow/getFlowCaseDetailById", api::flowCase);
        on.accept("/flow/fireButton", api::fireButton);
        on.accept("/flow/postSubject", api::postSubject);
        on.accept("/flow/deleteFlowCase", api::deleteFlowCase);
        on.accept("/flow/searchFlowCases", api::search);
    }

    private static FlowApi of(StandInServer s) {
        FlowApi api;
        synchronized (APIS) {
            api = APIS.get(s);
        }
        synchronized (api) {
            api.followReset();
        }
        return api;
    }

    /** Starts a case of the user in the first state; returns its id. */
    static long open(StandInServer s, StandInServer.User applier, String title, long moduleId) {
        FlowApi api = of(s);
        synchronized (api) {
            JsonObject c = new JsonObject();
            c.addProperty("id", api.nextId++);
            c.addProperty("applierUid", applier.uid);
            c.addProperty("applierName", applier.record == null ? "用户" + applier.uid : applier.record.get("nickName").getAsString());
            c.add("processorUid", api.seed.get("processorUid"));
            c.addProperty("title", title);
            c.addProperty("state", "process");
            c.addProperty("moduleId", moduleId);
            c.add("subjects", new JsonArray());
            api.cases.add(c);
            return c.get("id").getAsLong();
        }
    }

    /** The state of a case ("process", "approved", ...), null for a deleted one. */
    static String state(StandInServer s, long id) {
        FlowApi api = of(s);
        synchronized (api) {
            for (JsonObject c : api.cases) {
                if (c.get("id").getAsLong() == id) return c.get("state").getAsString();
            }
            return null;
        }
    }

    /** Moves a case to a state, as its applier withdrawing it does. */
    static void setState(StandInServer s, long id, String state) {
        FlowApi api = of(s);
        synchronized (api) {
            api.find(id).addProperty("state", state);
        }
    }

    private JsonObject find(long id) {
        for (JsonObject c : cases) {
            if (c.get("id").getAsLong() == id) {
                return c;
            }
        }
        throw new ApiError(10001, "No such flow case: " + id);
    }

    private JsonObject findCase(Map<String, String> p) {
        String id = p.get("flowCaseId");
        try {
            return find(id == null || id.isEmpty() ? 0 : Long.parseLong(id));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Not a number: flowCaseId");
        }
    }

    private JsonObject stateOf(JsonObject c) {
        return seed.getAsJsonObject("flowStates").getAsJsonObject(c.get("state").getAsString());
    }

    /** The buttons of the case's state for the user: the applier's own, or the processor's. */
    private JsonArray buttons(JsonObject c, long uid) {
        String role = c.get("applierUid").getAsLong() == uid ? "applier" : c.get("processorUid").getAsLong() == uid ? "processor" : null;
        return role != null && stateOf(c).has(role) ? stateOf(c).getAsJsonArray(role) : new JsonArray();
    }

    private Object flowCase(Map<String, String> p, StandInServer.User u) {
        JsonObject c = findCase(p);
        JsonObject r = new JsonObject();
        r.addProperty("title", c.get("title").getAsString());
        r.add("statusName", stateOf(c).get("name"));
        JsonArray buttons = new JsonArray();
        for (JsonElement b : buttons(c, u.uid)) {
            JsonObject button = new JsonObject();
            button.add("id", b.getAsJsonObject().get("id"));
            button.add("buttonName", b.getAsJsonObject().get("buttonName"));
            buttons.add(button);
        }
        r.add("buttons", buttons);
        r.add("subjects", c.get("subjects"));
        return r;
    }

    private Object fireButton(Map<String, String> p, StandInServer.User u) {
        JsonObject c = findCase(p);
        String buttonId = p.get("buttonId");
        for (JsonElement b : buttons(c, u.uid)) {
            if (b.getAsJsonObject().get("id").getAsString().equals(buttonId)) {
                c.addProperty("state", b.getAsJsonObject().get("to").getAsString());
                return null;
            }
        }
        throw new ApiError(10002, "Button " + buttonId + " cannot be fired in this step");
    }

    private Object postSubject(Map<String, String> p, StandInServer.User u) {
        findCase(p).getAsJsonArray("subjects").add(StandInServer.need(p, "content"));
        return null;
    }

    private Object deleteFlowCase(Map<String, String> p, StandInServer.User u) {
        JsonObject c = findCase(p);
        if (c.get("applierUid").getAsLong() != u.uid) {
            throw new ApiError(10003, "Only the applier may delete the flow case");
        }
        cases.remove(c);
        return null;
    }

    private Object search(Map<String, String> p, StandInServer.User u) {
        boolean applied = "1".equals(StandInServer.need(p, "flowCaseSearchType"));
        JsonArray list = new JsonArray();
        for (int i = cases.size() - 1; i >= 0; i--) {
            JsonObject c = cases.get(i);
            if (applied ? c.get("applierUid").getAsLong() == u.uid
                    : c.get("processorUid").getAsLong() == u.uid && stateOf(c).has("processor")) {
                JsonObject dto = new JsonObject();
                for (String key : new String[]{"id", "title", "applierName", "moduleId"}) {
                    dto.add(key, c.get(key));
                }
                dto.add("statusName", stateOf(c).get("name"));
                list.add(dto);
            }
        }
        JsonObject r = new JsonObject();
        r.add("flowCases", list);
        return r;
    }
}
