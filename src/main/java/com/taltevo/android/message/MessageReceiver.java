/*
 * Fetches messages for each app id over REST in pages of up to 50, stores them through the cache
 * content provider, and hands them to the listeners registered for that app. queryMessage keeps
 * one QueryHelper per app, so only one request per app is in flight, and calls made meanwhile just
 * set needQueryAgain. Each successful response is processed on a single executor thread. That
 * thread saves the next anchor in preferences keyed by uid and app id, replaces the stored rows in
 * the page's sequence range, dispatches the messages, and then clears the request, querying again
 * if a flag is set. Errors clear the request without retrying.
 */
package com.taltevo.android.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.user.FetchMessageCommandResponse;
import com.taltevo.rest.user.FetchPastToRecentMessageCommand;
import com.taltevo.rest.user.FetchPastToRecentMessagesRestResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class MessageReceiver {

    private static final String TAG = MessageReceiver.class.getSimpleName();
    private static final String PREFERENCES_KEY = "-last-query-message-nextPageAnchor";

    private final Context context;

    /**
     * Helpers are created on first query for an app and are never removed.
     */
    private HashMap<Long, QueryHelper> queryHelpers;

    /**
     * A single thread, so responses for all apps are processed one at a time in the order they
     * complete.
     */
    private ScheduledExecutorService executor;

    private Map<Long, List<AppMessageListener>> messageListeners;

    public MessageReceiver(Context context) {
        this.context = context;
        this.queryHelpers = new HashMap<>();
        this.messageListeners = new HashMap<>();
        this.executor = Executors.newScheduledThreadPool(1);
    }

    /**
     * Adding the same listener again for an app has no effect, because contains compares with
     * equals.
     */
    public void addMessageListener(Long appId, AppMessageListener listener) {
        List<AppMessageListener> listeners = messageListeners.get(appId);
        if (listeners == null) {
            listeners = new ArrayList<>();
            messageListeners.put(appId, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(Long appId, AppMessageListener listener) {
        List<AppMessageListener> listeners = messageListeners.get(appId);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void queryMessage(Long appID) {
        QueryHelper queryHelper = queryHelpers.get(appID);
        if (queryHelper == null) {
            queryHelper = new QueryHelper();
            queryHelper.appID = appID;
            queryHelpers.put(appID, queryHelper);
        }

        // The lock on the helper guards request and needQueryAgain against the completion block,
        // which runs on the executor thread under the same lock.
        synchronized (queryHelper) {
            if (queryHelper.request != null) {
                queryHelper.needQueryAgain = true;
                ELog.d(Log.INFO, TAG, "queryMessage -> set needQueryAgain to true");
            } else {
                queryHelper.query();
                ELog.d(Log.INFO, TAG, "queryMessage -> queryHelper.query()");
            }
        }
    }

    private Long getLastAnchor(Long appId) {

        long anchorLong = LocalPreferences.getLong(context, getPreferencesKey(appId), -1);
        // A stored -1 marks "no anchor", so the first fetch for an app is sent with a null anchor.
        Long anchor = anchorLong != -1 ? Long.valueOf(anchorLong) : null;

        return anchor;
    }

    private String getPreferencesKey(Long appId) {

        // With uid 42 and app id 1 this gives "uid-42--last-query-message-nextPageAnchor-1", a
        // double dash because PREFERENCES_KEY starts with one.
        String key = String.format("uid-%s-%s-%s"
                , LocalPreferences.getUid(context)
                , PREFERENCES_KEY
                , appId);

        return key;
    }

    private void save2DB(List<MessageDTO> messages) {
        // Returning early on an empty page matters because messages.get(0) below needs at least
        // one entry.
        if (messages.size() == 0) {
            return;
        }

        int count = messages.size();
        long loginAccount = LocalPreferences.getUid(context);
        ContentValues[] values = new ContentValues[count];
        long minStoreSequence = Long.MAX_VALUE;
        long maxStoreSequence = Long.MIN_VALUE;
        for (int i = 0; i < count; i++) {
            MessageDTO dto = messages.get(i);

            BaseMessage message = new BaseMessage();
            message.appId = dto.getAppId();
            message.storeSequence = dto.getStoreSequence();
            message.json = dto.toJson();
            message.loginAccount = loginAccount;

            minStoreSequence = Math.min(minStoreSequence, message.storeSequence);
            maxStoreSequence = Math.max(maxStoreSequence, message.storeSequence);

            values[i] = BaseMessageBuilder.toContentValues(message);
        }

        // For sequences 7, 9 and 12, rows from 7 to 12 for this account are matched. The app id is
        // bound from the first message, so the whole batch is taken to belong to one app.
        String where =
                "store_sequence" + ">=" + minStoreSequence + " AND " +
                        "store_sequence" + "<=" + maxStoreSequence + " AND " +
                        "login_account" + "=" + loginAccount + " AND app_id = ?";

        // Replace this app's stored rows in the same sequence range, then drop as many already-known messages from the list
        ContentResolver contentResolver = context.getContentResolver();
        int deleteCount = contentResolver.delete(CacheProvider.CacheUri.BASE_MESSAGE, where,
                new String[] {String.valueOf(messages.get(0).getAppId())});
        contentResolver.bulkInsert(CacheProvider.CacheUri.BASE_MESSAGE, values);
        // Removal is from the front. With 5 fetched and 2 rows deleted, the first 2 entries are
        // dropped and 3 are dispatched.
        for (int i = 0; i < deleteCount; i++) {
            messages.remove(0);
        }
    }

    /**
     * Runs on the executor thread, because handleMsg calls it from there.
     */
    private void dispatch(Long appId, List<MessageDTO> messages) {
        List<AppMessageListener> listeners = messageListeners.get(appId);
        if (listeners != null) {
            for (AppMessageListener listener : listeners) {
                listener.onMessage(messages);
            }
        }

    }

    /**
     * request stays non-null from query() until the response has been handled, and that marks a
     * fetch as in flight.
     */
    private class QueryHelper implements RestCallback {

        GsonRequest request;
        Long appID;

        boolean needQueryAgain;

        public void query() {
            ELog.d(Log.INFO, TAG, "QueryHelper -> query()");

            FetchPastToRecentMessageCommand cmd = new FetchPastToRecentMessageCommand();
            cmd.setAppId(appID);
            cmd.setCount(50);
            cmd.setAnchor(getLastAnchor(appID));
            cmd.setRemoveOld((byte) 1);
            cmd.setNamespaceId(999979);

            // The flag is reset before sending, so only calls that arrive after this request
            // trigger another one.
            needQueryAgain = false;
            // Both callers hold this helper's lock while query() runs.
            request = RestConfigs.executeCommand(context, cmd, this);

        }

        @Override
        public boolean onRestComplete(final RestRequestBase base, final RestResponseBase response1) {
            ELog.d(Log.INFO, TAG, "QueryHelper onRestComplete");

            // Parsing, storage and dispatch move to the single executor thread, and the callback
            // itself returns at once.
            executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FetchPastToRecentMessagesRestResponse response = (FetchPastToRecentMessagesRestResponse) response1;

                            handleMsg(response.getResponse());
                            // Cleared only once the new anchor is saved, so a query asked for in
                            // the meantime waits (needQueryAgain) instead of fetching again from
                            // the old anchor.
                            synchronized (QueryHelper.this) {
                                request = null;
                                ELog.d(Log.INFO, TAG, "QueryHelper onRestComplete - set request to null");

                                if (needQueryAgain) {
                                    query();
                                }
                            }
                        } catch (Exception e) {
                            // Cleared outside the lock and without re-querying. The next
                            // queryMessage call starts a fresh fetch.
                            request = null;
                            e.printStackTrace();
                        }
                    }
                }
            );

            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase base, int errorCode, String message) {
            ELog.d(Log.INFO, TAG, "QueryHelper onRestError");
            // No retry happens here, and a pending needQueryAgain waits until the next
            // queryMessage call.
            request = null;
            ELog.d(Log.INFO, TAG, "QueryHelper onRestError - set request to null");
            return false;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            switch (restState) {
                case RUNNING:
                    ELog.d(Log.INFO, TAG, "QueryHelper restState: running");
                    break;
                case DONE:
                    ELog.d(Log.INFO, TAG, "QueryHelper restState: done");
                    break;
                case QUIT:
                    ELog.d(Log.INFO, TAG, "QueryHelper restState: quit");
                    break;
            }
        }

        private void handleMsg(FetchMessageCommandResponse response) {
            List<MessageDTO> messages = response.getMessages();
            Long anchor = response.getNextPageAnchor();
            // An anchor means more pages remain. For example, with anchor 120 saved, the
            // completion block queries again starting from 120. Without one, the last message's
            // storeSequence becomes the anchor for the next query.
            if (anchor != null) {
                needQueryAgain = true;
                LocalPreferences.saveLong(context, getPreferencesKey(appID), anchor);
            } else {
                if (messages.size() > 0) {
                    LocalPreferences.saveLong(context, getPreferencesKey(appID), messages.get(messages.size() - 1).getStoreSequence());
                }
            }

            // Storing comes before dispatch because save2DB shortens the list that listeners
            // receive.
            save2DB(messages);
            dispatch(appID, messages);
        }
    }
}
