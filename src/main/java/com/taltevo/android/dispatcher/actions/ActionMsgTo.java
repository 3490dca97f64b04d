/*
 * Turns a send-message action into an open conversation screen. The JSON action data names a
 * destination channel. That channel and the logged-in user's USER channel form a participant list.
 * A temporary session classifies this list by session type, and the type picks the stored session
 * from the user message app's session manager. The chosen session then goes to
 * ConversationActivity as serialized config.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.client.MessageSessionType;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.SendMsgActionData;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.user.MessageChannelType;

import java.util.ArrayList;
import java.util.List;

public class ActionMsgTo extends ActionBase {

    public ActionMsgTo(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        SendMsgActionData sendMsgActionData = GsonHelper.fromJson(actionData, SendMsgActionData.class);
        // Empty or unparsable action data yields null here, and the action then does nothing.
        if (sendMsgActionData != null) {
            MessageSession session;
            long uid = LocalPreferences.getUid(context);
            MessageSessionManager sessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
            List<MessageChannel> participants = new ArrayList<MessageChannel>();
            MessageChannel src = new MessageChannel(MessageChannelType.USER.getCode(), String.valueOf(uid));
            MessageChannel dst = new MessageChannel(sendMsgActionData.getDstChannel(), String.valueOf(sendMsgActionData.getDstChannelId()));
            // getSessionType works from this participant list, so both channels must be added
            // before the type is read below.
            participants.add(dst);
            participants.add(src);


            session = new MessageSession();
            session.setParticipants(participants);

            // The temporary session exists only to classify the participants. Each matched case
            // replaces it with the manager's session, while an unmatched type keeps the temporary
            // one.
            MessageSessionType type = session.getSessionType();
            switch (type) {
                case U2G_SESSION:
                    session = sessionManager.getUserToGroupSession(uid, sendMsgActionData.getDstChannelId());
                    break;
                // Context sessions and plain user-to-user sessions are both looked up by the
                // destination channel id alone, without the current uid.
                case U2U_CONTEXT_SESSION:
                    session = sessionManager.getUserToUserSession(sendMsgActionData.getDstChannelId());
                    break;
                case U2U_SESSION:
                    session = sessionManager.getUserToUserSession(sendMsgActionData.getDstChannelId());
                    break;
                case GROUP_SESSION:
                    session = sessionManager.getGroupSession(sendMsgActionData.getDstChannelId());
                    break;
                default:
                    break;
            }

            // The config carries back2main set to false and the chosen session.
            // ConversationActivity receives it as one JSON string under the key_config extra.
            ConversationConfig config = new ConversationConfig();
            config.back2main = false;
            config.messageSession = session;

            Intent conversationIntent = new Intent(context, ConversationActivity.class);
            conversationIntent.putExtra("key_config", ConversationConfig.toJson(config));

            context.startActivity(conversationIntent);
        }
    }
}
