package com.taltevo.android.group.utils;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.group.ClubType;

/**
 * What the app remembers about the user's clubs while signed in.
 */
public class ClubHelper {
    /**
     * Each ClubType gets its own key, prefix plus type code: a code of 1 is stored under
     * "club_joined_count_1".
     */
    private static final String KEY_JOINED_COUNT = "club_joined_count_";
    private static final String KEY_CREATE_VERIFY = "club_create_verify_";

    /** What a club of the type is called: "俱乐部", or "行业协会" for a guild. */
    public static String getTitle(ClubType type) {
        // Any type but GUILD, null included, gets the club word.
        return type == ClubType.GUILD ? "行业协会" : "俱乐部";
    }

    /** What the club page calls clubs (the title it saved), else the normal club title. */
    public static String getClubTitle(Context context) {
        return LocalPreferences.getString(context, "pref_key_club_action_title", getTitle(ClubType.NORMAL));
    }

    /** Whether a new club of the type waits for an administrator's approval. */
    public static boolean getCreateVerifyFlag(ClubType type) {
        // The flag is false until it is saved. A null type throws on getCode.
        return LocalPreferences.getBoolean(TaltevoApp.getContext(), KEY_CREATE_VERIFY + type.getCode(), false);
    }

    /** How many clubs of the type the user belongs to. */
    public static int getJoinedCount(ClubType type) {
        return LocalPreferences.getInt(TaltevoApp.getContext(), KEY_JOINED_COUNT + type.getCode(), 0);
    }

    public static void setJoinedCount(ClubType type, int count) {
        LocalPreferences.saveInt(TaltevoApp.getContext(), KEY_JOINED_COUNT + type.getCode(), count);
    }

    /** Forgets what was remembered for the user who signed out. */
    public static void recycle() {
        Context context = TaltevoApp.getContext();
        for (ClubType type : ClubType.values()) {
            LocalPreferences.getPref(context).edit().remove(KEY_JOINED_COUNT + type.getCode())
                    .remove(KEY_CREATE_VERIFY + type.getCode()).apply();
        }
    }
}
