// Stand-in for the app's backend server: PC upload tasks (a form's attachments added from a computer's browser).
package com.taltevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The phone scans the upload id shown by the PC page: /contentServer/signalScanEvent opens the task
 * with the form's files and rules; the PC page adds files with /contentServer/addUploadFile
 * (uploadId, fileName, uri, url; refused past limitCount); /contentServer/queryUploadResult answers
 * the task's files {infos: [UploadFileInfo]}.
 */
final class UploadApi {

    private final Map<String, JsonObject> tasks = new ConcurrentHashMap<>();

    static void register(StandInServer s) {
        UploadApi api = new UploadApi();
        s.on("/contentServer/signalScanEvent", (p, u) -> {
            StandInServer.needUser(u);
            String uploadId = StandInServer.need(p, "uploadId");
            JsonObject task = new JsonObject();
            task.addProperty("title", p.get("title"));
            task.add("infos", p.get("infos") == null ? new JsonArray() : JsonParser.parseString(p.get("infos")).getAsJsonArray());
            task.addProperty("limitCount", p.get("limitCount") == null ? Integer.MAX_VALUE : Integer.parseInt(p.get("limitCount")));
            task.addProperty("uid", u.uid);
            api.tasks.put(uploadId, task);
            return null;
        });
        s.on("/contentServer/addUploadFile", (p, u) -> {
            JsonObject task = api.task(StandInServer.need(p, "uploadId"));
            synchronized (task) {
                JsonArray infos = task.getAsJsonArray("infos");
                if (infos.size() >= task.get("limitCount").getAsInt()) {
                    throw new ApiError("contentServer", 10002, "Too many files");
                }
                JsonObject info = new JsonObject();
                info.addProperty("fileName", StandInServer.need(p, "fileName"));
                info.addProperty("uri", p.get("uri"));
                info.addProperty("url", p.get("url"));
                infos.add(info);
            }
            return null;
        });
        s.on("/contentServer/queryUploadResult", (p, u) -> {
            StandInServer.needUser(u);
            JsonObject task = api.task(StandInServer.need(p, "uploadId"));
            if (task.get("uid").getAsLong() != u.uid) {
                throw new ApiError("contentServer", 10001, "Not your upload");
            }
            JsonObject result = new JsonObject();
            synchronized (task) {
                result.add("infos", task.getAsJsonArray("infos").deepCopy());
            }
            return result;
        });
    }

    private JsonObject task(String uploadId) {
        JsonObject task = tasks.get(uploadId);
        if (task == null) {
            throw new ApiError("contentServer", 10000, "Upload id not scanned: " + uploadId);
        }
        return task;
    }
}
