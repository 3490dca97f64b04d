/*
 * Fetches the logged-in user's system info from the server and stores it locally: the access
 * points, the content server address and the whole response object. startService sends an action
 * intent for this app. onHandleIntent then builds the request and blocks on a future until the
 * reply arrives. It saves the data only on error code 200 and stops the service whatever the
 * outcome.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.rest.user.GetUserSystemInfoRequest;
import com.taltevo.android.tools.ServiceConnectionManager;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoRestResponse;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 获取用户系统信息（接入点、内容服务器等）并保存到本地
 */
public class GetUserSystemInfoService extends IntentServiceBase {

    public GetUserSystemInfoService() {
        super();
    }

    public static void startService(Context context) {
        // A null context is only logged, and no service is started.
        if (null == context) {
            ELog.e("!!!", "null == context");
            return;
        }

        Intent intent = new Intent("com.taltevo.android.gdwg.localaction.get_user_system_info");
        context.startService(ServiceConnectionManager.createExplicitFromImplicitIntent(context, intent));
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Without a login there is nothing to request, so the service stops at once.
        if (!LocalPreferences.isLoggedIn(getBaseContext())) {
            stopSelf();
        } else {
            RequestFuture<SystemInfoRestResponse> future = RequestFuture.newFuture();
            SystemInfoCommand requestBody = new SystemInfoCommand();
            requestBody.setDeviceIdentifier(LocalPreferences.getDeviceID(getBaseContext()));
            requestBody.setNamespaceId(999979);
            requestBody.setPusherIdentify(PushPreferences.getPushIdentify());
            GetUserSystemInfoRequest request = new GetUserSystemInfoRequest(getBaseContext(), requestBody);
            // The future serves as both the success and the error listener. So future.get below
            // either returns the parsed response or throws ExecutionException for a failed
            // request.
            GsonRequest<SystemInfoRestResponse> gsonRequest = new GsonRequest<SystemInfoRestResponse>(request, future, future);
            executeRequest(gsonRequest);
            try {
                // Blocks the calling thread for up to 30 minutes. Any of the three exceptions
                // leaves the stored values as they were, because saving happens only after a
                // non-null response with error code 200.
                SystemInfoRestResponse response = future.get(30, TimeUnit.MINUTES);
                if (null != response && response.getErrorCode() == 200) {
                    LocalPreferences.saveAccessPoints(getBaseContext(), response.getResponse().getAccessPoints());
                    LocalPreferences.saveString(getBaseContext(), "pref_key_content_server", response.getResponse().getContentServer());
                    LocalPreferences.saveUserSystemInfo(getBaseContext(), response.getResponse());
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path (success, bad code or exception), so each handled intent ends
                // by stopping the service.
                stopSelf();
            }

        }
    }
}
