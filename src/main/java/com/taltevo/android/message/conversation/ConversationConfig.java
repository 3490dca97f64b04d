package com.taltevo.android.message.conversation;

import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * What a conversation screen opens: the session, its title, and whether back returns to the main
 * screen. It travels as JSON in the extra "key_config".
 */
public class ConversationConfig {
    public MessageSession messageSession;
    public String title;
    public boolean back2main;

    /**
     * The whole session is serialised, identifier included. fromJson restores that identifier as
     * stored, without deriving it again.
     */
    public static String toJson(ConversationConfig config) {
        return GsonHelper.toJson(config);
    }

    public static ConversationConfig fromJson(String json) {
        return GsonHelper.fromJson(json, ConversationConfig.class);
    }
}
