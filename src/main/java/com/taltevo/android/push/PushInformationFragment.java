/*
 * Shows the stored push identifier in one of two text views, chosen by the identifier's prefix,
 * with the prefix stripped. Each view has a copy control that places that view's current text on
 * the clipboard and confirms with a toast. The views are looked up in onViewCreated, which must
 * run before any click reaches onClick.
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

public class PushInformationFragment extends BaseFragment implements View.OnClickListener {

    private TextView mTvMiPushRegId;
    private TextView mTvHuaWeiPushToken;
    private String mPushIdentifier;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_push_information, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("Push");
        mTvMiPushRegId = (TextView) findViewById(R.id.tv_mipush_regid);
        mTvHuaWeiPushToken = (TextView) findViewById(R.id.tv_huaweipush_token);
        // The stored identifier must be non-null, since startsWith is called on it directly. If
        // neither prefix matches, both text views keep their layout text.
        mPushIdentifier = PushPreferences.getPushIdentify();
        if (mPushIdentifier.startsWith("xiaomi:")) {
            // Keeps everything after the first colon only, so an identifier such as prefix:ab:cd
            // displays as ab:cd.
            mTvMiPushRegId.setText(mPushIdentifier.substring(mPushIdentifier.indexOf(":") + 1));
        } else if (mPushIdentifier.startsWith("huawei:")) {
            mTvHuaWeiPushToken.setText(mPushIdentifier.substring(mPushIdentifier.indexOf(":") + 1));
        }

        findViewById(R.id.tv_copy_mipush_regid).setOnClickListener(this);
        findViewById(R.id.tv_copy_huaweipush_token).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy_mipush_regid:
                // Copies the displayed text rather than the stored identifier, so the prefix never
                // reaches the clipboard.
                copy(mTvMiPushRegId.getText().toString());
                break;
            case R.id.tv_copy_huaweipush_token:
                copy(mTvHuaWeiPushToken.getText().toString());
                break;
            default:
                break;
        }

    }

    private void copy(String content){
    	// Gets the clipboard through the application context, then sets a plain-text clip labelled
    	// push identifier before showing the copied toast.
    	ClipboardManager cmb = (ClipboardManager) getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setPrimaryClip(ClipData.newPlainText("push identifier", content));
		ToastManager.show(getContext(), R.string.finish_copy_to_clipboard);
    }

}
