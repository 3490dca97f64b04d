/*
 * Debug screen that shows the current push identifier in one of two text fields, chosen by the
 * identifier's prefix, and copies either field's text to the clipboard when its copy label is
 * tapped.
 */
package com.taltevo.android.push;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;

public class PushAndMessageDebugFragment extends BaseFragment implements View.OnClickListener {

    private TextView mTvMiPushRegId;
    private TextView mTvHuaWeiPushToken;
    private String mPushIdentifier;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only inflates the layout; the views are looked up in onViewCreated, once the view
        // exists.
        View view = inflater.inflate(R.layout.fragment_push_and_message_debig, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("Push");

        mTvMiPushRegId = (TextView) findViewById(R.id.tv_mipush_regid);
        mTvHuaWeiPushToken = (TextView) findViewById(R.id.tv_huaweipush_token);

        // The identifier is read once per view creation and has the form prefix:value; only the
        // text after the first colon is shown. An identifier with neither prefix leaves both
        // fields as the layout set them.
        mPushIdentifier = PushPreferences.getPushIdentify();
        if (mPushIdentifier.startsWith("xiaomi:")) {
            mTvMiPushRegId.setText(mPushIdentifier.substring(mPushIdentifier.indexOf(":") + 1));
        } else if (mPushIdentifier.startsWith("huawei:")) {
            mTvHuaWeiPushToken.setText(mPushIdentifier.substring(mPushIdentifier.indexOf(":") + 1));
        }

        // The fragment itself listens on both copy labels, and onClick tells them apart by view
        // id.
        findViewById(R.id.tv_copy_mipush_regid).setOnClickListener(PushAndMessageDebugFragment.this);
        findViewById(R.id.tv_copy_huaweipush_token).setOnClickListener(PushAndMessageDebugFragment.this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_mipush_regid :
                // Copies whatever the field currently shows, which is the layout's own text when
                // no identifier of that kind was found.
                copy(mTvMiPushRegId.getText().toString());
                break;
            case R.id.tv_copy_huaweipush_token :
                copy(mTvHuaWeiPushToken.getText().toString());
                break;
        }
    }

    private void copy(String text) {
        // The clipboard service is reached through the application context; the clip label is
        // fixed and the copied text comes from the field.
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("push identifier", text));
        ToastManager.show(getContext(), R.string.finish_copy_to_clipboard);
    }
}
