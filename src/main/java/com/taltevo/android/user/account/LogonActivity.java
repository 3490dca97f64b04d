/*
 * Signs a user in. It prefills the stored account and rejects a blank account or password. It then
 * sends a LogonCommand with the account, the password, a fixed namespace id and the stored device
 * id. On success it records the logon in LocalPreferences, saves the login token as the session
 * id, opens the main screen and finishes. A server error shows its description under the form, and
 * a progress indicator follows the request state.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonCommand;
import com.taltevo.rest.user.LogonCommandResponse;
import com.taltevo.rest.user.LogonCommandRestResponse;

/**
 * Sign-in with an account and a password. A successful sign-in stores the session and opens the
 * main screen.
 */
public class LogonActivity extends BaseFragmentActivity implements RestCallback {

    /** The phone region the account belongs to. */
    private static final int REGION = 86;

    private EditText mEtAccount;
    private EditText mEtPassword;
    private TextView mTvError;

    /**
     * NEW_TASK lets a non-activity context start this screen; CLEAR_TOP, when a LogonActivity is
     * already in the task, closes the activities above it instead of stacking a new one.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, LogonActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logon);
        setConnectMessageClientOnResume(false);
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mTvError = (TextView) findViewById(R.id.tv_error);
        // Prefills the account field with the value from LocalPreferences.getAccount.
        mEtAccount.setText(LocalPreferences.getAccount(this));
        findViewById(R.id.btn_logon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logon();
            }
        });
    }

    private void logon() {
        String account = mEtAccount.getText().toString().trim();
        // The account is trimmed but the password is taken as typed, so spaces in a password are
        // kept; an all-space password is still rejected by isNullString.
        String password = mEtPassword.getText().toString();
        // Clears the text of an earlier failed attempt before the new one.
        mTvError.setText("");
        if (Utils.isNullString(account)) {
            mEtAccount.setError(getString(R.string.logon_account_empty));
            return;
        }
        if (Utils.isNullString(password)) {
            mEtPassword.setError(getString(R.string.logon_password_empty));
            return;
        }
        LogonCommand command = new LogonCommand();
        command.setUserIdentifier(account);
        command.setPassword(password);
        // The same fixed namespace id goes with every sign-in.
        command.setNamespaceId(999979);
        // The device identifier comes from LocalPreferences.
        command.setDeviceIdentifier(LocalPreferences.getDeviceID(this));
        LogonRequest request = new LogonRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        LogonCommandResponse logon = ((LogonCommandRestResponse) response).getResponse();
        // The account is read from the field again and trimmed as in logon, then stored together
        // with the fixed REGION and the server's logon response.
        LocalPreferences.logonSuccess(this, REGION, mEtAccount.getText().toString().trim(), logon);
        // The login token becomes the session id, which StaticUtils.setSessionId saves through
        // SharedPreferenceManager.
        StaticUtils.setSessionId(logon.getLoginToken());
        MainActivity.actionActivity(this);
        // Finishing means that going back from the main screen does not return to the sign-in
        // form.
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Shows the server's error text in place; it returns true, as onRestComplete does.
        mTvError.setText(errDesc);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress and every other state hides it, so the indicator clears whether
        // the request succeeds or fails.
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
