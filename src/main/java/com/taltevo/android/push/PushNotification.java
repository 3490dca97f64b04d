/*
 * Builds and posts the app's new-message notification from two kinds of input: device push
 * messages and session messages. Both paths look up the session snapshot to honour its mute flag,
 * turn an action code and its data into a PendingIntent, and post under notification id 2, which
 * cancelNotification removes. A muted device message posts nothing, while a muted session message
 * is still posted without sound or vibration. A single shared instance, created lazily by
 * getInstance, holds the application context.
 */
package com.taltevo.android.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.ActionDispatcherActivity;
import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.OpenMsgSessionActionData;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.DeviceMessage;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PushNotification {

    private final static String TAG = PushNotification.class.getName();

    /**
     * The application context is kept, so the shared instance never holds on to an Activity.
     */
    private Context mContext;

    private static PushNotification mDeviceMessageApp;

    private PushNotification(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Double-checked creation: the context argument matters only on the first call, and later
     * calls return the existing instance whatever context they pass.
     */
    public static PushNotification getInstance(Context context) {
        if (null == mDeviceMessageApp) {
            synchronized (PushNotification.class) {
                if (null == mDeviceMessageApp) {
                    mDeviceMessageApp = new PushNotification(context);
                }
            }
        }
        return mDeviceMessageApp;
    }

    /**
     * 返回消息是否静音
     * @param sessionIdentifie 会话标识
     * @return 是否静音
     */
    private boolean isMessageMute(String sessionIdentifie){

        //获取消息快照
        MessageSnapshot messageSnapshots = ConversationUtils.getMessageSnapshots(mContext, sessionIdentifie);

        // A session with no snapshot counts as not muted.
        return messageSnapshots != null ? messageSnapshots.isMute : false;

    }

    /**
     * 发送设备推送消息的通知
     * @param deviceMessage 原始消息
     */
    public void sendNotification(final DeviceMessage deviceMessage) {

        if (null == deviceMessage) {
            return;
        }

        // This is null when the extras hold no parsable actionData; the mute check is then skipped
        // and the notification is still posted.
        MessageSession messageSession = getMessageSession(deviceMessage);

        //如果消息是静音状态,则不进行通知

        if (messageSession == null) {

        } else if (isMessageMute(messageSession.getSessionIdentifier())) {
            return;
        }

        ELog.d(TAG, "DeviceMessageApp -> sendNotification()");

        String actionData, senderName;
        ActionType actionType;
        String action = deviceMessage.getAction();

        if (Utils.isNullString(action)) {
            actionType = ActionType.NONE;
        } else {
            // A non-empty action must parse as a byte code; a null type is later mapped to NONE by
            // getActionPendingIntent.
            actionType = ActionType.fromCode(Byte.valueOf(action));
        }
        // Without an extras map, actionData is "" and senderName is null; an extras map that lacks
        // these keys gives null for both.
        actionData = deviceMessage.getExtra() == null ? "" : (String) deviceMessage.getExtra().get("actionData");
        senderName = deviceMessage.getExtra() == null ? null : (String) deviceMessage.getExtra().get("senderName");

        // Only session-opening messages record their business type, and saveMessageTypeAssistInfo
        // skips this when no session was built.
        if (actionType == ActionType.OPEN_MSG_SESSION) {
            saveMessageTypeAssistInfo(messageSession, deviceMessage);
        }

            NotificationUtils.Model model = new NotificationUtils.Model();
            // This fixed id is shared with the other sendNotification and with cancelNotification,
            // so every message notification uses the same id.
            model.id = 2;
            model.title = !Utils.isNullString(deviceMessage.getTitle()) ? deviceMessage.getTitle()
                : mContext.getResources().getString(R.string.notice_title_new_msg_default);
            // A sender X with alert text "hi" gives "X:hi"; with no sender the content is just
            // "hi".
            model.content = (Utils.isNullString(senderName) ? "" : senderName + ":") + deviceMessage.getAlert();
            model.action = getActionPendingIntent(actionType, actionData);
            model.sendOut(mContext);
    }

    /**
     * 发送会话消息的通知
     * @param mtMessage 会话消息
     */
    public void sendNotification(MessageDTO mtMessage) {

        if (mtMessage==null || mtMessage.getMeta()==null)
            return;

        // Here the session is derived from the remote message itself rather than from action data.
        MessageSession messageSession = TaltevoApp.getUserMessageApp().getMessageSessionManager().getSessionFromRemoteMessage(mtMessage) ;

        //获取消息快照
        MessageSnapshot messageSnapshots = ConversationUtils.getMessageSnapshots(mContext, messageSession.getSessionIdentifier());

        Map<String, String> map = mtMessage.getMeta();
        String actionData = map.get("actionData");
        String actionType = map.get("actionType");

        ActionType type;
        if (Utils.isNullString(actionType)) {
            type = ActionType.NONE;
        } else {
            type = ActionType.fromCode(Byte.valueOf(actionType));
        }
        // The voice-remind meta value becomes the notification's sound channel; it is null when
        // the key is absent.
        String type2 = map.get("voice-remind");
        // Unlike the device-message path, a tap opens ActionDispatcherActivity with the action
        // code and data, and a null type is sent as the NONE code.
        Intent intent = ActionDispatcherActivity.getIntent(mContext, type == null
                ? ActionType.NONE.getCode() : type.getCode(), actionData);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent
        // before creating this one, so only the latest notification's tap action stays valid;
        // FLAG_IMMUTABLE stops the receiver from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationUtils.Model model = new NotificationUtils.Model();
        model.id = 2;
        model.title = mContext.getResources().getString(R.string.notice_title_new_msg_default);
        model.content = mtMessage.getBody();
        model.action = pendingIntent;
        model.soundChannel =type2;

        //如果消息是静音状态,则不响铃也不振动
        if (messageSnapshots != null) {
            //如果需要静音
            if (messageSnapshots.isMute) {
                // Muting here only silences the notification; it is still posted, unlike on the
                // device-message path.
                model.needSound = false;
                model.needVibrate = false;
            }
        }
        model.sendOut(mContext);
    }

    /**
     * 构建点击通知时打开MainActivity并携带ActionType及其数据的PendingIntent
     *
     * @param type       ActionType的一个类型，主要是控制跳转的页面
     * @param actionData 包含该action的数据
     * @return PendingIntent 点击通知时执行的PendingIntent
     */
    private PendingIntent getActionPendingIntent(ActionType type, String actionData) {
        // The action code and data travel as the extras action_Type and action_Data, and a null
        // type is sent as the NONE code.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("action_Type", type == null
                ? ActionType.NONE.getCode() : type.getCode());
        intent.putExtra("action_Data", actionData);
        PendingIntent pi = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pi;
    }


    /**
     * Scans from the end and returns the last non-null message that has extras, so [A with extras,
     * B without] gives A. It returns null for a null or empty list, or when no message qualifies.
     */
    public DeviceMessage filterMsg(List<DeviceMessage> deviceMessages) {
        if (null == deviceMessages || 0 == deviceMessages.size()) {
            return null;
        }
        int size = deviceMessages.size();
        for(int i = size - 1; i >= 0; --i) {
            DeviceMessage tempDeviceMessage = deviceMessages.get(i);
            if (null != tempDeviceMessage && null != tempDeviceMessage.getExtra()) {
                return tempDeviceMessage;
            }
        }
        return null;
    }

    /**
     * 取消消息通知
     */
    public void cancelNotification() {
        // Removes the notification posted under id 2 by either sendNotification.
        NotificationUtils.cancelNotification(mContext, 2);
    }

    /**
     * 根据原始消息构建会话
     * @param deviceMessage 原始消息
     * @return 构建的会话
     */
    private MessageSession getMessageSession(DeviceMessage deviceMessage) {

        if (deviceMessage == null) {
            return null;
        }

        MessageSession messageSession = null;

        try {

            // Any exception here, including one from a missing extras map, is caught below and
            // leaves the result null.
            OpenMsgSessionActionData openMsgSessionActionData = GsonHelper.fromJson((String) deviceMessage.getExtra().get("actionData"), OpenMsgSessionActionData.class);

            if (openMsgSessionActionData != null) {

                List<MessageChannel> mChannelList = new ArrayList<>();
                //目标频道
                if (!Utils.isNullString(openMsgSessionActionData.getDstChannel())
                        && openMsgSessionActionData.getDstChannelId() != null && openMsgSessionActionData.getDstChannelId() > 0) {
                    mChannelList.add(new MessageChannel(openMsgSessionActionData.getDstChannel(), String.valueOf(openMsgSessionActionData.getDstChannelId())));
                }

                //来源频道, 没有则使用发送者的用户频道
                if (!Utils.isNullString(openMsgSessionActionData.getSrcChannel())
                        && openMsgSessionActionData.getSrcChannelId() != null && openMsgSessionActionData.getSrcChannelId() > 0) {

                    mChannelList.add(new MessageChannel(openMsgSessionActionData.getSrcChannel(), String.valueOf(openMsgSessionActionData.getSrcChannelId())));
                } else {
                    // With no valid source channel, the sender's user channel takes its place, and
                    // a null senderUid becomes "0". For example, no destination, no source and
                    // senderUid 42 give one channel (USER, "42").
                    mChannelList.add(new MessageChannel(ChannelType.USER.getCode(), openMsgSessionActionData.getSenderUid() == null ? "0" : String.valueOf(openMsgSessionActionData.getSenderUid())));
                }

                // The identifier is derived from the participant channels alone, and isMessageMute
                // uses it to look up the session's snapshot.
                String sessionIdentifie = MessageSession.deriveSessionIdentifier(mChannelList, null, null);

                messageSession = new MessageSession();
                messageSession.setSessionIdentifier(sessionIdentifie);
                messageSession.setParticipants(mChannelList);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return messageSession;

    }

    /**
     * 存储消息的业务类型
     * @param messageSession 会话信息
     * @param deviceMessage 原始消息数据
     */
    private void saveMessageTypeAssistInfo(MessageSession messageSession, DeviceMessage deviceMessage) {
        if (messageSession != null && deviceMessage != null) {
            // tagKey ties the business type to the peer member id that getSessionPeerMemberId
            // returns for the logged-in uid; tagValue is the messageType extra and may be null.
            AssistInfo messageTypeAssistInfo = new AssistInfo();
            //消息的会话标识(关联会话)
            messageTypeAssistInfo.sessionIdentifier = messageSession.getSessionIdentifier();
            //消息的标签的key(对方的用户id关联)
            messageTypeAssistInfo.tagKey = "user/message/type/" + messageSession.getSessionPeerMemberId(LocalPreferences.getUid(mContext));
            //消息的标签的值(消息的业务类型)
            messageTypeAssistInfo.tagValue = (String) deviceMessage.getExtra().get("messageType");
            //存储
            TaltevoApp.getUserMessageApp().getAssistInfoProvider().saveInfo(messageTypeAssistInfo);
        }
    }

}
