/*
 * Shows the screen that follows the final application request. On confirm it broadcasts
 * ACTION_UPLOAD_FINISH locally and then finishes, so any screen registered for that action with
 * LocalBroadcastManager can close as well.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * The month-card application has been handed in. Confirm closes the application screens (the
 * local broadcast "com.taltevo.android.gdwg.upload.finish") and this one.
 */
public class UploadSuccessActivity extends BaseFragmentActivity {

    /**
     * Local broadcasts reach only receivers registered through LocalBroadcastManager in this
     * process.
     */
    public static final String ACTION_UPLOAD_FINISH = "com.taltevo.android.gdwg.upload.finish";

    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, UploadSuccessActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_success);
        // Visibility comes from the progress_visible extra and is GONE when absent;
        // UploadLicenseActivity sets it to GONE before opening this screen.
        findViewById(R.id.progress_container).setVisibility(getIntent().getIntExtra("progress_visible", View.GONE));
        findViewById(R.id.btn_confirm).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                LocalBroadcastManager.getInstance(UploadSuccessActivity.this).sendBroadcast(new Intent(ACTION_UPLOAD_FINISH));
                finish();
            }
        });
    }
}
