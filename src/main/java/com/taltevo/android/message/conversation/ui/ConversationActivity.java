package com.taltevo.android.message.conversation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.preferences.LocalPreferences;

/**
 * A conversation: opened with its ConversationConfig as JSON in "key_config"; shows the title and
 * the session it talks in.
 */
public class ConversationActivity extends BaseFragmentActivity {

    public static final String KEY_CONFIG = "key_config";
    /** Route types of "conversation/open": 2 a group, 5 a user. */
    private static final int TYPE_GROUP = 2;

    /** The route "conversation/open": type (2 group, 5 user), id, back2main. */
    public static void conversation(Context context, Bundle bundle) {
        MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        long id = bundle.getLong("id");
        ConversationConfig config = new ConversationConfig();
        config.back2main = bundle.getBoolean("back2main");
        config.messageSession = bundle.getInt("type") == TYPE_GROUP
                ? manager.getUserToGroupSession(LocalPreferences.getUid(context), id)
                : manager.getUserToUserSession(id);
        Intent intent = new Intent(context, ConversationActivity.class).putExtra(KEY_CONFIG, ConversationConfig.toJson(config));
        if (bundle.getInt("intentFlag") != 0) {
            intent.addFlags(bundle.getInt("intentFlag"));
        }
        context.startActivity(intent);
    }

    /** Opens the conversation with a user (type 5) or a group (2, or 6 for a family not among the user's). */
    public static void actionConversation(Context context, int type, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type == 5 ? 5 : TYPE_GROUP);
        bundle.putLong("id", id);
        conversation(context, bundle);
    }

    /** The same, going back to the main screen on leaving when back2main is set. */
    public static void actionConversation(Context context, int type, long id, boolean back2main) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type == 5 ? 5 : TYPE_GROUP);
        bundle.putLong("id", id);
        bundle.putBoolean("back2main", back2main);
        conversation(context, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConversationConfig config = ConversationConfig.fromJson(getIntent().getStringExtra(KEY_CONFIG));
        MessageSession session = config == null ? null : config.messageSession;
        if (config != null && config.title != null) {
            setTitle(config.title);
        }
        TextView view = new TextView(this);
        view.setText(session == null ? "" : session.getSessionIdentifier());
        setContentView(view);
    }
}
