/*
 * Routes an incoming intent to the right screen and then closes. A link in the intent data takes
 * priority and goes to a scheme handler built by reflection. Otherwise the action type byte and
 * data string written by getIntent(Context, byte, String) are passed to
 * DispatchingController.forward. On both paths the activity finishes during onCreate.
 */
package com.taltevo.android.dispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.app.scheme.Scheme;
import com.taltevo.android.developer.ELog;
import com.taltevo.rest.launchpad.ActionType;

/**
 * action 分发器
 */
public class ActionDispatcherActivity extends Activity {

    private static final String TAG = ActionDispatcherActivity.class.getName();

    // actionType
    public static final String KEY_ACTION_TYPE = "action_Type";
    // 具体数据
    public static final String KEY_ACTION_DATA = "action_Data";

    /**
     * Builds the intent that parseArguments reads back; the type is stored as a byte extra to
     * match getByteExtra there.
     */
    public static Intent getIntent(Context context, byte actionType, String actionData){
        Intent intent = new Intent(context, ActionDispatcherActivity.class);
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        intent.putExtra(KEY_ACTION_DATA, actionData);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The data check runs first, so an intent that carries both a link and action extras is
        // treated as a link.
        if (getIntent().getData() != null) {
            openLink(getIntent().getDataString());
            finish();
            return;
        }
        parseArguments();
    }

    /** A link of the app's scheme (the manifest's filters): the strategy of its scheme opens it. */
    private void openLink(String link) {
        try {
            // The scheme's class needs a public (Activity, String) constructor. Any reflection
            // failure, including an exception thrown by that constructor, is only logged, and
            // onCreate still finishes the activity.
            Scheme.fromScheme(link).getConstructor(Activity.class, String.class).newInstance(this, link).schemeStrategy();
        } catch (ReflectiveOperationException e) {
            ELog.e(TAG, "no handler for " + link, e);
        }
    }

    private void parseArguments() {
        // A missing type falls back to the NONE code. forward receives an empty string as its
        // third argument.
        byte actionType = getIntent().getByteExtra(KEY_ACTION_TYPE, ActionType.NONE.getCode());
        String actionData = getIntent().getStringExtra(KEY_ACTION_DATA);
        ELog.d(TAG,"actionType = "+actionType+"  actionData = "+actionData);
        DispatchingController.forward(this, actionType, "", actionData);
        finish();
    }

}
