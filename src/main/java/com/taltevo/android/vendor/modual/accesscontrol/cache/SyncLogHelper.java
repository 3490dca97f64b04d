/*
 * Reports phone Bluetooth unlock events to the server as access-control log items, or keeps them
 * in a local cache when there is no network. syncLog(LockDevice) builds an item from the cached
 * user and the device and hands it to syncLog(AclinkLogItem). That method either sends a one-item
 * request or queues the item for a background insert. syncLogFromDb later sends every cached item
 * in one request tagged REQUEST_FROM_DB, and onRestComplete clears the cache when that request
 * completes.
 */
package com.taltevo.android.vendor.modual.accesscontrol.cache;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkLogCreateRequest;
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

    private Context mContext;

    /**
     * Id that marks the batch upload of cached items, so onRestComplete can tell it apart from
     * single live uploads, which set no id.
     */
    private final int REQUEST_FROM_DB = 1;

    public SyncLogHelper(Context context) {
        super();
        mContext = context;
    }

    public void syncLog(LockDevice device){
        UserInfo userInfo = UserCacheSupport.get(mContext);
        // With no logged-in user id or no device, there is nothing to attribute the event to, so
        // nothing is sent or cached.
        if(userInfo == null || userInfo.getId() == null || device == null){
            return;
        }
        AclinkLogItem item = new AclinkLogItem();
        item.setEventType(AclinkLogEventType.PHONE_BLE_OPEN.getCode());
        // The time is taken when the event is logged, so a cached item keeps that time when it is
        // uploaded later.
        item.setLogTime(System.currentTimeMillis());
        item.setNamespaceId(999979);
        item.setDoorId(device.getDoorId());
        item.setAuthId(device.getAuthId());
        item.setUserId(userInfo.getId());
        item.setKeyId(device.getKeyId());
        item.setRemark("");

        syncLog(item);
    }

    public void syncLog(AclinkLogItem item){

        if(item == null){
            return;
        }else{
            // When online, the item is sent at once as a one-item list; when offline, it is cached
            // so that syncLogFromDb can send it later.
            if(TaltevoApp.getNetHelper().isConnected()){
                ArrayList<AclinkLogItem> list = new ArrayList<AclinkLogItem>();
                list.add(item);
                AclinkLogCreateCommand cmd = new AclinkLogCreateCommand();
                cmd.setItems(list);
                AclinkLogCreateRequest request = new AclinkLogCreateRequest(mContext, cmd);
                // This helper is the callback, so onRestComplete receives the request and checks
                // its id.
                request.setRestCallback(this);
                RestRequestManager.addRequest(request.call(), this);
            }else{
                syncLog2Db(item);
            }
        }
    }
    public void syncLogFromDb(){
        // When offline this does nothing, and cached items stay until a later call finds a
        // connection.
        if(TaltevoApp.getNetHelper().isConnected()){
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
                @Override
                protected Object doInBackground(Object param, Object... params) {
                    // The cache is read on a background thread; a null or empty result sends
                    // nothing.
                    List<AclinkLogItem> lists = AclinklogCache.query(mContext);
                    if(lists != null && lists.size() > 0){
                        AclinkLogCreateCommand cmd = new AclinkLogCreateCommand();
                        cmd.setItems(lists);
                        AclinkLogCreateRequest request = new AclinkLogCreateRequest(mContext, cmd);
                        // The tag lets onRestComplete delete the cache only after this batch
                        // completes.
                        request.setId(REQUEST_FROM_DB);
                        request.setRestCallback(SyncLogHelper.this);
                        RestRequestManager.addRequest(request.call(), this);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result, Object extra) {
                    super.onPostExecute(result, extra);
                }
            });
        }
    }

    /**
     * Inserts on a background thread, keeping the database write off the caller's thread.
     */
    private void syncLog2Db(final AclinkLogItem item){
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
            @Override
            protected Object doInBackground(Object param, Object... params) {
                AclinklogCache.insert(mContext, item);
                return null;
            }

            @Override
            protected void onPostExecute(Object result, Object extra) {
                super.onPostExecute(result, extra);
            }
        });
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Errors are not handled here, so cached items stay in place after a failed batch.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the batch from the cache triggers deletion; single live uploads leave the cache
        // untouched.
        if(request.getId() == REQUEST_FROM_DB){
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
                @Override
                protected Object doInBackground(Object param, Object... params) {
                    // Clears the whole cache on a background thread once the batch has completed.
                    AclinklogCache.deleteAll(mContext);
                    return null;
                }

                @Override
                protected void onPostExecute(Object result, Object extra) {
                    super.onPostExecute(result, extra);
                }
            });
        }
        return false;
    }

}
