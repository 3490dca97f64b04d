/*
 * Uploads door-open log entries to the server and keeps them in AclinklogCache while they cannot
 * be sent. syncLog sends a one-item request when the network is up and otherwise stores the item
 * on a background task. A direct upload that fails with a network error is cached by onRestError.
 * syncLogFromDb sends all cached rows in one request tagged REQUEST_FROM_DB, and onRestComplete
 * clears the table when that batch completes. The helper is itself the callback for every request
 * it creates, so the request id is what tells the two kinds apart.
 */
package com.taltevo.android.plugin.accesscontrol.cache;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.plugin.accesscontrol.model.LockDevice;
import com.taltevo.android.plugin.accesscontrol.rest.AclinkLogCreateRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkLogCreateCommand;
import com.taltevo.rest.aclink.AclinkLogEventType;
import com.taltevo.rest.aclink.AclinkLogItem;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SyncLogHelper implements RestCallback {
    /**
     * Marks the batch built from cached rows; direct uploads never set this id, so the callbacks
     * treat them differently.
     */
    private final int REQUEST_FROM_DB = 1;
    private Context mContext;

    public SyncLogHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Returns without logging when there is no cached user, the user has no id, or the device is
     * null; the log time is milliseconds since the epoch.
     */
    public void syncLog(LockDevice lockDevice) {
        UserInfo userInfo = UserCacheSupport.get(mContext);
        if(userInfo == null || userInfo.getId() == null || lockDevice == null) {
            return;
        }

        AclinkLogItem item = new AclinkLogItem();
        item.setEventType(AclinkLogEventType.PHONE_BLE_OPEN.getCode());
        item.setLogTime(System.currentTimeMillis());
        item.setNamespaceId(999979);
        item.setDoorId(lockDevice.getDoorId());
        item.setAuthId(lockDevice.getAuthId());
        item.setUserId(userInfo.getId());
        item.setKeyId(lockDevice.getKeyId());
        item.setRemark("");

        syncLog(item);
    }

    /**
     * Online items go straight to the server; an upload that fails for the network is cached by
     * onRestError for the next sync.
     */
    public void syncLog(AclinkLogItem item) {
        if (item == null) {
            return;
        }
        // Connectivity is checked only at send time; the request holds just this item, so
        // onRestError can cache it back if the network drops.
        if (TaltevoApp.getNetHelper().isConnected()) {
            ArrayList<AclinkLogItem> list = new ArrayList<>();
            list.add(item);
            AclinkLogCreateCommand cmd = new AclinkLogCreateCommand();
            cmd.setItems(list);
            AclinkLogCreateRequest request = new AclinkLogCreateRequest(this.mContext, cmd);
            request.setRestCallback(this);
            // The helper itself is passed as the request's tag here, while the batch request in
            // syncLogFromDb passes its async task instead.
            RestRequestManager.addRequest(request.call(), this);
        } else {
            syncLog2Db(item);
        }
    }

    /**
     * Does nothing when offline; the cache read and request setup run on a background task.
     */
    public void syncLogFromDb() {
        if (TaltevoApp.getNetHelper().isConnected()) {
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this.mContext) {
                protected Object doInBackground(Object thiz, Object... params) {
                    List<AclinkLogItem> items = AclinklogCache.query(SyncLogHelper.this.mContext);
                    // An empty cache sends no request, so onRestComplete never clears anything in
                    // that case.
                    if (items != null && items.size() > 0) {
                        AclinkLogCreateCommand cmd = new AclinkLogCreateCommand();
                        cmd.setItems(items);
                        AclinkLogCreateRequest request = new AclinkLogCreateRequest(SyncLogHelper.this.mContext, cmd);
                        // This id makes onRestComplete delete the cached rows and keeps
                        // onRestError from inserting them again, since they are still stored.
                        request.setId(SyncLogHelper.this.REQUEST_FROM_DB);
                        request.setRestCallback(SyncLogHelper.this);
                        RestRequestManager.addRequest(request.call(), this);
                    }
                    return null;
                }

                protected void onPostExecute(Object thiz, Object result) {
                    super.onPostExecute(thiz, result);
                }
            });
        }
    }

    /**
     * The insert runs off the calling thread, and item is captured by the anonymous task.
     */
    private void syncLog2Db(AclinkLogItem item) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this.mContext) {
            protected Object doInBackground(Object thiz, Object... params) {
                AclinklogCache.insert(SyncLogHelper.this.mContext, item);
                return null;
            }

            protected void onPostExecute(Object thiz, Object result) {
                super.onPostExecute(thiz, result);
            }
        });
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String message) {
        // Batch requests are skipped because their rows are still in the table and re-inserting
        // would duplicate them; direct uploads failing for a reason other than the network are not
        // cached.
        if (restRequestBase.getId() != REQUEST_FROM_DB && errorCode == RestRequestBase.ERROR_NETWORK) {
            for (AclinkLogItem item : ((AclinkLogCreateCommand) restRequestBase.getCommand()).getItems()) {
                syncLog2Db(item);
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the cached batch triggers cleanup, and deleteAll clears the whole table rather than
        // just the uploaded items.
        if(request.getId() == REQUEST_FROM_DB) {
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this.mContext) {
                protected Object doInBackground(Object thiz, Object... params) {
                    AclinklogCache.deleteAll(SyncLogHelper.this.mContext);
                    return null;
                }

                protected void onPostExecute(Object thiz, Object result) {
                    super.onPostExecute(thiz, result);
                }
            });
        }
        return false;
    }
}
