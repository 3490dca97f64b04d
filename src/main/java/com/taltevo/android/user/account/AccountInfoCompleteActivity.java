/*
 * Shows a nickname form, rejects a blank entry, and sends the nickname in a SetUserInfoRequest. On
 * success it sets RESULT_OK for the activity that started it through request and closes. On
 * failure onRestError does nothing itself and returns false, and the screen stays open.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.user.SetUserInfoRequest;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SetUserInfoCommand;

/**
 * Asks a user without a nickname for one and saves it on the server.
 */
public class AccountInfoCompleteActivity extends BaseFragmentActivity implements RestCallback {

    private EditText mEtNickName;

    /**
     * Started for a result, so the caller learns through requestCode whether a nickname was saved;
     * only a successful request sets RESULT_OK.
     */
    public static void request(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AccountInfoCompleteActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info_complete);
        setTitle(getString(R.string.account_info_complete_title));
        mEtNickName = (EditText) findViewById(R.id.et_nick_name);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is trimmed before both the check and the send, so leading and trailing
                // spaces are never saved, and an all-space entry becomes empty and is rejected.
                String nickName = mEtNickName.getText().toString().trim();
                if (Utils.isNullString(nickName)) {
                    // The error is shown on the field itself and no request is sent.
                    mEtNickName.setError(getString(R.string.account_info_nick_name));
                    return;
                }
                SetUserInfoCommand command = new SetUserInfoCommand();
                command.setNickName(nickName);
                SetUserInfoRequest request = new SetUserInfoRequest(AccountInfoCompleteActivity.this, command);
                // The callback is attached before the request is run, so its completion and errors
                // come back to this activity.
                request.setRestCallback(AccountInfoCompleteActivity.this);
                executeRequest(request.call());
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response body is not read; setResult comes before finish so the caller receives the
        // result.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Nothing is shown here, and the form stays open for another try.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
