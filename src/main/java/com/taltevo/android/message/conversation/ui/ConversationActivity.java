/*
 * Static entry points turn a route bundle into a ConversationConfig and serialize it into the
 * intent, which onCreate parses back. onCreate registers its listener on the shared message
 * receiver before reading the cache and asking the receiver to query, so messages delivered while
 * the screen is open cause a reload; onDestroy removes the listener. Each reload reads every
 * cached message of app 1 and keeps those whose rebuilt session identifier equals this screen's.
 * Sending goes through a Console built from the same config.
 */
package com.taltevo.android.message.conversation.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.AppMessageListener;
import com.taltevo.android.message.UserMessageApp;
import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.widget.ConversationInputView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.List;

/**
 * A conversation: opened with its ConversationConfig as JSON in "key_config". Lists the cached
 * user messages of its session (the user's own on the right), fetches what the server stored
 * since, and sends the text typed in the input bar to the session's participants.
 */
public class ConversationActivity extends BaseFragmentActivity {

    public static final String KEY_CONFIG = "key_config";
    /** Route types of "conversation/open": 2 a group, 5 a user. */
    private static final int TYPE_GROUP = 2;

    /**
     * Parsed from the intent extra; its identifier is what loadMessages compares every cached
     * message against.
     */
    private MessageSession mSession;
    private Console mConsole;
    private ArrayAdapter<MessageDTO> mAdapter;

    /** New messages come on the receiver's thread; the list is read again from the cache. */
    private final AppMessageListener mMessageListener = new AppMessageListener() {
        @Override
        public void onMessage(List<MessageDTO> messages) {
            // The adapter may be touched only on the UI thread, so the reload is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadMessages();
                }
            });
        }
    };

    /** The route "conversation/open": type (2 group, 5 user), id, back2main. */
    public static void conversation(Context context, Bundle bundle) {
        MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        long id = bundle.getLong("id");
        ConversationConfig config = new ConversationConfig();
        config.back2main = bundle.getBoolean("back2main");
        // Any type other than 2, including a missing one (getInt gives 0), opens a user-to-user
        // session with id as the peer. Type 2 gives the signed-in user within group id.
        config.messageSession = bundle.getInt("type") == TYPE_GROUP
                ? manager.getUserToGroupSession(LocalPreferences.getUid(context), id)
                : manager.getUserToUserSession(id);
        Intent intent = new Intent(context, ConversationActivity.class).putExtra(KEY_CONFIG, ConversationConfig.toJson(config));
        // A missing or zero intentFlag adds no flags.
        if (bundle.getInt("intentFlag") != 0) {
            intent.addFlags(bundle.getInt("intentFlag"));
        }
        context.startActivity(intent);
    }

    /** Opens the conversation with a user (type 5) or a group (2, or 6 for a family not among the user's). */
    public static void actionConversation(Context context, int type, long id) {
        Bundle bundle = new Bundle();
        // Every type except 5 becomes 2, so type 6, for example, opens a group session for the id.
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
        setContentView(R.layout.activity_conversation);
        ConversationConfig config = ConversationConfig.fromJson(getIntent().getStringExtra(KEY_CONFIG));
        mSession = config.messageSession;
        // The static entry points never set a title, so only a config built elsewhere changes it.
        if (config.title != null) {
            setTitle(config.title);
        }
        mConsole = new Console(this, config);

        // Read once; a message shows on the right only when its sender equals this uid, and a null
        // sender stays on the left.
        final long uid = LocalPreferences.getUid(this);
        mAdapter = new ArrayAdapter<MessageDTO>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                MessageDTO message = getItem(position);
                view.setText(message.getBody());
                view.setGravity(message.getSenderUid() != null && message.getSenderUid() == uid ? Gravity.END : Gravity.START);
                return view;
            }
        };
        ListView listView = (ListView) findViewById(R.id.list_messages);
        listView.setAdapter(mAdapter);

        ConversationInputView inputView = new ConversationInputView(this) {
            @Override
            public void sendText() {
                String text = getTextContent();
                // Null or empty text sends nothing and leaves the field as it is.
                if (!TextUtils.isEmpty(text)) {
                    mConsole.getConversation().sendText(text);
                    setTextContent("");
                }
            }

            @Override
            public void sendRecord(String path, int duration) {
                // The bar is set up without record mode (init below), so no voice is recorded.
            }
        };
        inputView.init(this, listView, TaltevoApp.getPlayVoice(), false);
        ((FrameLayout) findViewById(R.id.layout_input)).addView(inputView);

        // The listener is added before the query starts, so messages the query delivers cannot be
        // missed.
        TaltevoApp.getUserMessageApp().getMessageReceiver().addMessageListener(UserMessageApp.USER_MESSAGE_APP_ID, mMessageListener);
        loadMessages();
        TaltevoApp.getUserMessageApp().getMessageReceiver().queryMessage(UserMessageApp.USER_MESSAGE_APP_ID);
    }

    @Override
    protected void onDestroy() {
        // Removed here so the receiver stops calling back into a destroyed activity.
        TaltevoApp.getUserMessageApp().getMessageReceiver().removeMessageListener(UserMessageApp.USER_MESSAGE_APP_ID, mMessageListener);
        super.onDestroy();
    }

    /** The cached user messages of this session, in the server's order. */
    private void loadMessages() {
        MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        // The list is cleared and filled again, so each reload rebuilds it fully from the cache.
        mAdapter.clear();
        Cursor cursor = null;
        try {
            // Rows are sorted by store_sequence.
            cursor = getContentResolver().query(CacheProvider.CacheUri.BASE_MESSAGE, new String[] {"json"}, "app_id = ?",
                    new String[] {String.valueOf(UserMessageApp.USER_MESSAGE_APP_ID)}, "store_sequence");
            while (cursor != null && cursor.moveToNext()) {
                MessageDTO message = GsonHelper.fromJson(cursor.getString(0), MessageDTO.class);
                // Each message's session is rebuilt with its sender added, so the user's own
                // messages and the peer's both match. Example: opened with user 7 while signed in
                // as 9, a message from 9 to user 7 gives users 7 and 9, an equal identifier. Rows
                // whose JSON does not parse are skipped.
                if (message != null && mSession.getSessionIdentifier().equals(
                        manager.getSessionFromRemoteMessage(message).getSessionIdentifier())) {
                    mAdapter.add(message);
                }
            }
        } finally {
            Utils.close(cursor);
        }
    }
}
