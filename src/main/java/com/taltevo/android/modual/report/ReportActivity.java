/*
 * Opens a screen where the user types a report and sends it to the server as feedback about one
 * target. Callers reach it through either actionActivity method; the byte overload packs the
 * feedback type, target type and target id into a Bundle and delegates to the Bundle overload. On
 * submit, onCreate's click handler reads those extras back from the intent and builds a
 * FeedbackCommand from them and the typed text. It then sends a FeedbackRequest whose callback is
 * this activity. When the request completes, the activity shows a confirmation and closes.
 */
package com.taltevo.android.modual.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.user.FeedbackRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.FeedbackCommand;

/**
 * Reports something (route "report/detail": "feedback_type", "target_type", "target_id"): the
 * user writes what is wrong and it goes to the server as feedback.
 */
public class ReportActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Any Bundle is passed through as extras unchanged, so callers using this overload must supply
     * the "feedback_type", "target_type" and "target_id" keys themselves or the submit handler
     * falls back to its defaults.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ReportActivity.class).putExtras(bundle);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as an application or service context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Reports something: the report type, the type of its target and the target's id. */
    public static void actionActivity(Context context, byte feedbackType, byte targetType, Long targetId) {
        Bundle bundle = new Bundle();
        bundle.putByte("feedback_type", feedbackType);
        bundle.putByte("target_type", targetType);
        // A null target id is stored as 0, the same value the submit handler uses when the extra
        // is absent.
        bundle.putLong("target_id", targetId == null ? 0L : targetId);
        actionActivity(context, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        findViewById(R.id.btn_submit).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // rejected with a hint instead of being sent.
                String content = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastManager.showToastShort(ReportActivity.this, R.string.report_hint);
                    return;
                }
                FeedbackCommand cmd = new FeedbackCommand();
                // Each extra has a fallback: a missing feedback type becomes FEEDBACK_TYPE_REPORT,
                // and a missing target type or target id becomes 0.
                cmd.setFeedbackType(getIntent().getByteExtra("feedback_type", ReportConstant.FEEDBACK_TYPE_REPORT));
                cmd.setTargetType(getIntent().getByteExtra("target_type", (byte) 0));
                cmd.setTargetId(getIntent().getLongExtra("target_id", 0L));
                cmd.setContent(content);
                FeedbackRequest request = new FeedbackRequest(ReportActivity.this, cmd);
                // The callback must be set before the request runs so that completion reaches
                // onRestComplete on this activity.
                request.setRestCallback(ReportActivity.this);
                executeRequest(request.call());
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Success shows the "report sent" toast and closes the screen, so each report is sent once
        // per opening.
        ToastManager.showToastShort(this, R.string.report_sent);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Nothing is shown here on failure, and the screen stays open with the text still in
        // place.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
