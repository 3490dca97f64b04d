/*
 * Home screen of video conferencing with two entries, buy accounts and renew accounts, which share
 * one click listener that routes by view id.
 */
package com.taltevo.android.plugin.videoconf;

import android.os.Bundle;
import android.view.View;

import com.taltevo.android.plugin.vedioconference.R;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * The video conference home (routes "internal/video-conference", "video-conference/index"): the
 * enterprise's accounts are bought and renewed from here.
 */
public class VmMainActivity extends VmBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm_main);
        MildClickListener listener = new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Any view other than the buy entry opens renewal, so only the two views below
                // should carry this listener.
                if (view.getId() == R.id.tv_buy_account) {
                    VmBuyaccountActivity.actionActivity(VmMainActivity.this);
                } else {
                    VmContinueActivity.actionActivity(VmMainActivity.this);
                }
            }
        };
        // Both entries get the same instance; the id check above tells them apart.
        findViewById(R.id.tv_buy_account).setOnClickListener(listener);
        findViewById(R.id.tv_continue_account).setOnClickListener(listener);
    }
}
