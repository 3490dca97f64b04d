package com.taltevo.android.scene;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.ui.user.SceneDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The token of the user's current scene, kept in the local preferences.
 */
public class SceneHelper {

    public static final String PREF_KEY_SCENE_TOKEN = "pref_key_scene_token";

    /**
     * Null when no scene token has been saved.
     */
    public static String getToken() {
        return LocalPreferences.getString(TaltevoApp.getContext(), PREF_KEY_SCENE_TOKEN, null);
    }

    /**
     * The scenes from the last reset; read and changed only in synchronized methods.
     */
    private static final List<SceneDTO> sScenes = new ArrayList<>();

    /** Takes the user's scenes as just cached; a current token that is no longer among them is dropped. */
    public static synchronized void reset(List<SceneDTO> scenes) {
        sScenes.clear();
        if (scenes != null) {
            sScenes.addAll(scenes);
        }
        String token = getToken();
        // A null token, or one matching none of the scenes, is cleared; an empty or null list
        // always clears it.
        for (SceneDTO scene : sScenes) {
            if (scene != null && token != null && token.equals(scene.getSceneToken())) {
                return;
            }
        }
        LocalPreferences.saveString(TaltevoApp.getContext(), PREF_KEY_SCENE_TOKEN, null);
    }

    /** The current scene (the one whose token is saved), or null. */
    private static synchronized SceneDTO current() {
        String token = getToken();
        for (SceneDTO scene : sScenes) {
            if (scene != null && token != null && token.equals(scene.getSceneToken())) {
                return scene;
            }
        }
        return null;
    }

    /** The name the current scene is shown by (its alias when it has one), or null. */
    public static String getDisplay() {
        SceneDTO scene = current();
        if (scene == null) return null;
        // An empty alias counts as none.
        return scene.getAliasName() != null && !scene.getAliasName().isEmpty() ? scene.getAliasName() : scene.getName();
    }

    /** The current scene's alias name, or null. */
    public static String getDisplayAlias() {
        SceneDTO scene = current();
        return scene == null ? null : scene.getAliasName();
    }

    /** The title the current scene is headed by, or null. */
    public static String getTitleName() {
        SceneDTO scene = current();
        return scene == null ? null : scene.getTitleName();
    }

    /** The JSON of the current scene's entity (an organization, a family, ...), or null. */
    public static String getEntityContent() {
        SceneDTO scene = current();
        return scene == null ? null : scene.getEntityContent();
    }

    /** The message group of the current scene's entity ("groupId" of its content), 0 when none. */
    public static long getDefaultGroupId() {
        // A missing, null or unreadable groupId, or no current scene, gives 0.
        Long id = entityLong("groupId");
        return id == null ? 0 : id;
    }

    /** The id of the current scene's entity when the group is its group, else null. */
    public static Long getContextIdByGroupId(long groupId) {
        Long gid = entityLong("groupId");
        // Comparing a Long with a long unboxes it, so values are compared, not objects.
        return gid != null && gid == groupId ? entityLong("id") : null;
    }

    /** The id of the current scene's entity, or null. */
    public static Long getEntityId() {
        return entityLong("id");
    }

    /** The type (UserCurrentEntityType code) of the current scene's entity, or null. */
    public static String getEntityType() {
        SceneDTO scene = current();
        return scene == null ? null : scene.getEntityType();
    }

    private static Long entityLong(String key) {
        try {
            // Null content (no current scene), text that is not a JSON object, or a value
            // getAsLong cannot read all raise a RuntimeException and so give null.
            com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(getEntityContent()).getAsJsonObject();
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The type of the current scene, or null. */
    public static String getSceneType() {
        SceneDTO scene = current();
        return scene == null ? null : scene.getSceneType();
    }

    /** Makes the scene the current one; a new one is told to the app's context listeners. */
    public static void update(SceneDTO scene) {
        // Saving the token already current does nothing and tells no listener.
        if (scene != null && !scene.getSceneToken().equals(getToken())) {
            LocalPreferences.saveString(TaltevoApp.getContext(), PREF_KEY_SCENE_TOKEN, scene.getSceneToken());
            TaltevoApp.notifyContextChanged();
        }
    }

    public static final String PREF_KEY_LAST_RELATED_SCENE = "pref_key_last_related_scene";

    /** The scene of the user's own that was last picked (kept as JSON), or null. */
    public static SceneDTO lastRelatedSceneChoose() {
        return com.taltevo.android.volley.vendor.tools.GsonHelper.fromJson(
                LocalPreferences.getString(TaltevoApp.getContext(), PREF_KEY_LAST_RELATED_SCENE, null), SceneDTO.class);
    }

    public static void saveLastRelatedSceneChoose(SceneDTO scene) {
        // A null scene is saved as a null value.
        LocalPreferences.saveString(TaltevoApp.getContext(), PREF_KEY_LAST_RELATED_SCENE,
                scene == null ? null : com.taltevo.android.volley.vendor.tools.GsonHelper.toJson(scene));
    }

    /** Whether the current scene is a property management admin's. */
    public static boolean isPmAdmin() {
        // Compared from the constant's side, so a null scene type gives false.
        return com.taltevo.rest.ui.user.SceneType.PM_ADMIN.getCode().equals(getSceneType());
    }
}
