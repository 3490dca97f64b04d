/*
 * Confirmation screen after paying for conference accounts: the type extra picks the success text,
 * and the confirm button closes the screen.
 */
package com.taltevo.android.plugin.videoconf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.plugin.vedioconference.R;

/**
 * The accounts are paid: type 0 after buying accounts, 1 after renewing them.
 */
public class VmBuysuccessActivity extends VmBaseActivity {

    private static final String KEY_TYPE = "type";

    public static void actionActivity(Context context, int type) {
        Intent intent = new Intent(context, VmBuysuccessActivity.class);
        // Read back in onCreate; any value other than 1, including a missing extra read as 0,
        // shows the buy-account text.
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm_buysuccess);
        ((TextView) findViewById(R.id.tv_success_tips)).setText(getIntent().getIntExtra(KEY_TYPE, 0) == 1
                ? R.string.meeting_continue_success : R.string.meeting_buyaccount_success);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to whichever screen lies underneath.
                finish();
            }
        });
    }
}
