package com.taltevo.android.volley.vendor;

import android.content.Context;

import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * One REST call: a command sent to an API path and the response class its answer is parsed into.
 * call() builds the GsonRequest to queue; the answer reaches the RestCallback on the main thread.
 */
public class RestRequestBase {

    /** A request ends DONE, with an answer or an error, or QUIT when it was cancelled. */
    public enum RestState {
        IDEL, RUNNING, DONE, QUIT
    }

    /** The error code of a failure that never reached the server. */
    public static final int ERROR_NETWORK = -1;
    /** The error code the server gives for a missing or invalid sign-in. */
    public static final int ERROR_UNAUTHORIZED = 401;

    private final Context mContext;
    private final Object mCommand;
    private String mApi;
    private Class<? extends RestResponseBase> mResponseClazz = RestResponseBase.class;
    private int mMethod = Request.Method.POST;
    private RestCallback mRestCallback;
    private int mId;
    private RestState mRestState = RestState.IDEL;
    private RestResponseBase mRestResponse;
    private int mErrCode;
    private String mErrDesc;
    private GsonRequest mRequest;

    public RestRequestBase(Context context) {
        this(context, null);
    }

    public RestRequestBase(Context context, Object command) {
        mContext = context;
        mCommand = command;
    }

    protected void setApi(String api) {
        mApi = api;
    }

    public String getApi() {
        return mApi;
    }

    protected void setResponseClazz(Class<? extends RestResponseBase> responseClazz) {
        mResponseClazz = responseClazz;
    }

    public Class<? extends RestResponseBase> getResponseClazz() {
        return mResponseClazz;
    }

    protected void setMethod(int method) {
        mMethod = method;
    }

    public int getMethod() {
        return mMethod;
    }

    protected Context getContext() {
        return mContext;
    }

    public Object getCommand() {
        return mCommand;
    }

    public RestResponseBase getRestResponse() {
        return mRestResponse;
    }

    /** Runs on the network thread with a successful answer: keeps it, then onBackgroundResult. */
    public void onParsed(RestResponseBase restResponse) {
        mRestResponse = restResponse;
        onBackgroundResult();
    }

    public void setRestCallback(RestCallback restCallback) {
        mRestCallback = restCallback;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public RestState getRestState() {
        return mRestState;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public String getErrDesc() {
        return mErrDesc;
    }

    /** The command's fields as request parameters: primitives as text, the rest as JSON. */
    public Map<String, String> getParams() {
        return GsonHelper.toParams(mCommand);
    }

    /** The full URL with the parameters, which also keys what a request caches. */
    public String getApiKey() {
        return getApiKeyWithout();
    }

    /** The api key with the named parameters left out (e.g. the page anchor, so that all pages of a list share one key). */
    protected String getApiKeyWithout(String... leftOut) {
        List<String> skipped = Arrays.asList(leftOut);
        StringBuilder key = new StringBuilder(Preferences.getUrl(mApi));
        char separator = '?';
        for (Map.Entry<String, String> param : getParams().entrySet()) {
            if (skipped.contains(param.getKey())) {
                continue;
            }
            key.append(separator).append(param.getKey()).append('=').append(param.getValue());
            separator = '&';
        }
        return key.toString();
    }

    /**
     * Runs on the network thread after a successful answer was parsed, before the callback;
     * subclasses write caches here.
     */
    protected void onBackgroundResult() {
    }

    public GsonRequest call() {
        mRequest = new GsonRequest<RestResponseBase>(this, new Response.Listener<RestResponseBase>() {
            @Override
            public void onResponse(RestResponseBase response) {
                onResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onError(ERROR_NETWORK, error.getMessage());
            }
        });
        changeState(RestState.RUNNING);
        return mRequest;
    }

    public void cancel() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        changeState(RestState.QUIT);
    }

    private void onResult(RestResponseBase response) {
        mRestResponse = response;
        if (response != null && response.getErrorCode() == 200) {
            changeState(RestState.DONE);
            if (mRestCallback != null) {
                mRestCallback.onRestComplete(this, response);
            }
        } else if (response == null) {
            onError(ERROR_NETWORK, null);
        } else {
            onError(response.getErrorCode(), response.getErrorDescription());
        }
    }

    private void onError(int errCode, String errDesc) {
        mErrCode = errCode;
        mErrDesc = errDesc;
        changeState(RestState.DONE);
        boolean handled = mRestCallback != null && mRestCallback.onRestError(this, errCode, errDesc);
        if (!handled && mContext != null && errDesc != null) {
            ToastManager.show(mContext, errDesc);
        }
        // A signed-in user whose token the server refused tries to sign in again with it.
        if (errCode == ERROR_UNAUTHORIZED && LocalPreferences.isLoggedIn(mContext)) {
            EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.INVALID.code, errDesc));
        }
    }

    private void changeState(RestState state) {
        mRestState = state;
        if (mRestCallback != null) {
            mRestCallback.onRestStateChanged(this, state);
        }
    }
}
