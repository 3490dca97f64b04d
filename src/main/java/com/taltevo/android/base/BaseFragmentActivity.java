/*
 * Base activity that ties screens to app-wide services. It registers with EventBus in onCreate and
 * unregisters in onDestroy, connects the message client on resume and disconnects it on pause
 * unless a subclass turns that off, and cancels its image and REST requests on destroy.
 * Authorization events arrive on the main thread and are collapsed through a Handler with a 200 ms
 * delay. They then drive a token re-logon, a kick-off dialog or a full logout to the logon screen.
 * It also forwards activity results to the fragment that started the activity, owns one reusable
 * progress dialog, and debounces options-menu clicks.
 */
package com.taltevo.android.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.rest.user.LogonByTokenRequest;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonByTokenCommand;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragmentActivity extends AppCompatActivity implements Constant {
    private static final String TAG = BaseFragmentActivity.class.getSimpleName();

    /**
     * Bundle keys that carry the state code and the description from onAuthStatusChangedEvent to
     * the handler.
     */
    private static final String KEY_AUTH_STATE = "state";
    private static final String KEY_AUTH_DESC = "desc";

    /**
     * Only one auth message with this code is pending at a time, because each new one removes the
     * previous one before it is queued.
     */
    private static final int MSG_CODE_AUTH_STATUS_CHANGED = 1;

    /**
     * When true, the home/up item finishes the activity without going through the click debounce.
     */
    protected boolean mSupportHomeMenuFinish = true;
    protected String mActionBarTitle;
    protected ProgressDialog mProgressDialog;

    /**
     * Subclasses can turn off the connect on resume or the disconnect on pause; the logout paths
     * below set the pause flag false so onPause does not disconnect the client a second time.
     */
    private boolean mConnectMessageClientOnResume = true;
    private boolean mDisconnectMessageClientOnPause = true;

    /**
     * Single slot: if a second fragment starts an activity before the first result arrives, the
     * first result is delivered to the second fragment.
     */
    private Fragment mFragmentCaller;

    protected void setSupportHomeButtonFinish(boolean supportHomeMenuFinish) {
        mSupportHomeMenuFinish = supportHomeMenuFinish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }
        // The guard keeps EventBus from throwing when the same subscriber would be registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Network state is refreshed before the message client connects.
        TaltevoApp.getNetHelper().updateState();
        if (mConnectMessageClientOnResume) {
            TaltevoApp.getClientController().connect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any visible progress dialog is dismissed when the screen is paused.
        hideProgressDialog();
        if (mDisconnectMessageClientOnPause) {
            TaltevoApp.getClientController().disconnect(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the reference is dropped here; dismissal is left to onPause.
        mProgressDialog = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mMainHandler != null) {
            // Drops a queued auth message so the handler cannot act on an activity that is being
            // destroyed.
            mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
        }
        // Both managers cancel requests tagged with this activity, including those added through
        // executeRequest(Request).
        RequestManager.cancelAll(this);
        RestRequestManager.cancelAll(this);
        // 重置bugTag
        if (CrashMonitorManager.isChangeSceneTag(this)) {
            CrashMonitorManager.resetBuglySceneTag(this);
        }
        super.onDestroy();
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent,
                                          int requestCode) {
        // Activity Fragment onActivityResult 分发
        mFragmentCaller = fragment;
        // The request code is passed unchanged to this activity's own startActivityForResult, so
        // the result comes back to onActivityResult below and not straight to the fragment.
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity Fragment onActivityResult 分发
        if (mFragmentCaller != null) {
            // The recorded fragment gets the result once and the slot is cleared; with no recorded
            // fragment the default dispatch runs.
            mFragmentCaller.onActivityResult(requestCode, resultCode, data);
            mFragmentCaller = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        // Each call overwrites the resources' configuration with defaults, so for example
        // fontScale becomes 1 and the system font size setting does not scale this activity's
        // text.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public void showProgress() {
        showProgress(getString(R.string.waiting));
    }

    public void showProgress(String message) {
        // A null message shows nothing, so no blank dialog is opened.
        if (message == null) {
            return;
        }
        // No dialog is shown once the activity is finishing; the single dialog instance is reused
        // and only its message is replaced.
        if (!isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }
            mProgressDialog.setMessage(message);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(mProgressDialogListener);
            mProgressDialog.show();
        }
    }

    public void showWaitingDialog() {
        // Type 7 is passed to Utils.getProgressDialogMsg to pick the message text, the same
        // default that BaseFragment uses.
        showProgressDialog(7);
    }

    public void showProgressDialog(int type) {
        if (!isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }

            String progressDialogMsg = Utils.getProgressDialogMsg(type);
            mProgressDialog.setMessage(progressDialogMsg);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(mProgressDialogListener);
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void hideProgress() {
        hideProgressDialog();
    }

    public void executeRequest(Request request) {
        // The request is tagged with this activity so onDestroy cancels it; fragments hosted here
        // send their requests through this method.
        RestRequestManager.addRequest(request, this);
    }

    public void executeRequest(Object command, RestCallback callback, int requestId) {
        // Command objects go through RestConfigs with this activity as the context and as the
        // final argument; callback and requestId are passed unchanged.
        RestConfigs.executeCommand(this, command, callback, requestId, this);
    }

    public void executeCancel(Request request) {
        RestRequestManager.cancelRequest(request);
    }

    private void parseArguments() {
        Intent intent = getIntent();
        // mActionBarTitle is null when the launching intent has no displayName extra.
        mActionBarTitle = intent.getStringExtra("displayName");
    }

    private DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes only the back key, so back cannot dismiss the dialog while other keys are
            // handled normally.
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    };

    public void setTitle(String title) {
        if (getSupportActionBar() != null) {
            // A null or empty title is ignored and the current title stays.
            if (!Utils.isNullString(title)) {
                getSupportActionBar().setTitle(title);
            }
        }
    }

    public void hideSoftInputFromWindow() {
        InputMethodManager inputMethodManager = (InputMethodManager) TaltevoApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens unless a focused view is attached to a window; HIDE_NOT_ALWAYS leaves
        // the keyboard up if it was forced open.
        if (inputMethodManager != null) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                IBinder windowToken = currentFocus.getWindowToken();
                if (windowToken != null) {
                    inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    public void setConnectMessageClientOnResume(boolean connectMessageClientOnResume) {
        mConnectMessageClientOnResume = connectMessageClientOnResume;
    }

    public void setDisconnectMessageClientOnPause(boolean disconnectMessageClientOnPause) {
        mDisconnectMessageClientOnPause = disconnectMessageClientOnPause;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthStatusChangedEvent(AuthChangedEvent event) {
        if (event != null) {
            try {
                AuthorizationState state = AuthorizationState.fromCode(event.status);
                String desc = event.desc;
                // Events are dropped when the window lacks focus, so only the screen in front
                // reacts. A burst of events within 200 ms collapses to the last one, because each
                // removes the pending message before queuing its own.
                if (mMainHandler != null && hasWindowFocus()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(KEY_AUTH_STATE, state.code);
                    bundle.putString(KEY_AUTH_DESC, desc);
                    Message msg = new Message();
                    msg.what = MSG_CODE_AUTH_STATUS_CHANGED;
                    msg.setData(bundle);
                    if (mMainHandler != null) {
                        mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
                        mMainHandler.sendMessageDelayed(msg, 200);
                    }
                }
            } catch (Exception e) {
                // Any exception while converting the status or building the message is printed and
                // the event is dropped.
                e.printStackTrace();
            }
        }
    }

    /**
     * Created without a Looper, so it binds to the thread that constructs the activity, normally
     * the main thread.
     */
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTH_STATUS_CHANGED:
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        // The state travels as its code and is turned back into an
                        // AuthorizationState with fromCode.
                        AuthorizationState state = AuthorizationState.fromCode(bundle.getInt(KEY_AUTH_STATE));
                        String desc = bundle.getString(KEY_AUTH_DESC);
                        authStatusChanged(state, desc);
                    }
                    mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
                    break;
            }
        }
    };

    private void authStatusChanged(AuthorizationState state, String desc) {
        if (state != null) {
            // A finishing activity ignores the change.
            if (isFinishing()) {
                return;
            }
            switch (state) {
                case IDLE:
                    // IDLE asks AccessController to verify AUTH access for this activity.
                    AccessController.verify(this, Access.AUTH);
                    break;
                case INVALID:
                    // INVALID tries to log on again with the stored token. Success posts a SUCCESS
                    // event that comes back through onAuthStatusChangedEvent and falls to default;
                    // failure logs the user out.
                    LogonByTokenCommand logonByTokenCommand = new LogonByTokenCommand();
                    logonByTokenCommand.setLoginToken(LocalPreferences.getToken(this));
                    logonByTokenCommand.setNamespaceId(999979);

                    LogonByTokenRequest request = new LogonByTokenRequest(this, logonByTokenCommand);
                    request.setRestCallback(new RestCallback() {
                        @Override
                        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                            EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.SUCCESS.code));
                            return true;
                        }

                        @Override
                        public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
                            // Failure clears notification 1, empties the session id, marks the
                            // user offline, disconnects the client and opens the logon screen
                            // before finishing.
                            NotificationUtils.cancelNotification(BaseFragmentActivity.this, 1);
                            StaticUtils.setSessionId("");
                            LocalPreferences.offLine(BaseFragmentActivity.this);
                            // Turned off first so onPause does not call disconnect(false) after
                            // the explicit disconnect(true).
                            setDisconnectMessageClientOnPause(false);
                            TaltevoApp.getClientController().disconnect(true);
                            LogonActivity.actionActivity(BaseFragmentActivity.this);
                            finish();
                            return true;
                        }

                        @Override
                        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                        }
                    });
                    com.taltevo.android.volley.framwork.Request requestv2 = request.call();
                    // A null result from call() is passed on as null rather than dereferenced.
                    executeRequest(requestv2 == null ? null : requestv2.setIgnoreHistory(true));
                    break;
                case KICK_OFF:
                    // The kick-off dialog appears only for a logged-in user or one with a stored
                    // token, and back or an outside touch cannot cancel it. Confirming logs out
                    // and opens the logon screen but, unlike EXIT, leaves the session id and does
                    // not finish this activity.
                    if (LocalPreferences.isLoggedIn(this) || !Utils.isNullString(LocalPreferences.getToken(this))) {
                        AlertDialog kickOffDialog = new AlertDialog.Builder(this)
                                .setTitle(R.string.prompt_dialog_title).setMessage(desc)
                                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        NotificationUtils.cancelNotification(BaseFragmentActivity.this, 1);
                                        LocalPreferences.offLine(BaseFragmentActivity.this);
                                        setDisconnectMessageClientOnPause(false);
                                        TaltevoApp.getClientController().disconnect(true);
                                        LogonActivity.actionActivity(BaseFragmentActivity.this);
                                    }
                                }).create();
                        kickOffDialog.setCancelable(false);
                        kickOffDialog.setCanceledOnTouchOutside(false);
                        kickOffDialog.show();
                    }
                    break;
                case EXIT:
                    // The logon screen itself does not log out and reopen itself.
                    if (this instanceof LogonActivity == false) {
                        // Same logout steps as a failed token logon.
                        NotificationUtils.cancelNotification(this, 1);
                        StaticUtils.setSessionId("");
                        LocalPreferences.offLine(this);
                        setDisconnectMessageClientOnPause(false);
                        TaltevoApp.getClientController().disconnect(true);
                        LogonActivity.actionActivity(this);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Last accepted click time for each menu item id, kept for the life of the activity.
     */
    private Map<Integer, Long> mClickTimeMap = new HashMap<Integer, Long>();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isOnOptionsItemSelected = false;
        // When mSupportHomeMenuFinish is set, the home item finishes the activity at once and
        // skips the debounce.
        if (mSupportHomeMenuFinish && item.getItemId() == android.R.id.home) {
            finish();
            isOnOptionsItemSelected = true;
        } else {
            long timeDifference = 0l;
            long clickTime = System.currentTimeMillis();
            if (mClickTimeMap.containsKey(item.getItemId())
                    && mClickTimeMap.get(item.getItemId()) != null) {
                timeDifference = mClickTimeMap.get(item.getItemId());
            }
            timeDifference = clickTime - timeDifference;
            // Example: stored 1000 and a click at 1150 give 150, which goes to
            // super.onOptionsItemSelected instead of the hook and keeps the stored time at 1000. A
            // click at 1250 gives 250 and reaches onOptionsItemMildSelected.
            if (timeDifference > 200) {
                mClickTimeMap.put(item.getItemId(), clickTime);
                isOnOptionsItemSelected = onOptionsItemMildSelected(item);
            } else {
                isOnOptionsItemSelected = super.onOptionsItemSelected(item);
            }
        }
        return isOnOptionsItemSelected;
    }


    /**
     * Subclass hook for debounced menu clicks; returning false reports the item as unhandled.
     */
    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }
}
