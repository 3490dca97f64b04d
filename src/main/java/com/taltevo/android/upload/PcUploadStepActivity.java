/*
 * Shows the step for uploading files from a computer: a toolbar with a close label, an optional
 * tappable browser upload address that copies itself to the clipboard, and a scan button that
 * opens the QR scanner for file uploads. The JSON string given to actionActivity is kept unchanged
 * in mJsonStr. It is handed on only when a ScanUploadIdSucEvent arrives on the main thread,
 * together with the scanned upload id, to SyncUploadFileActivity. A SyncFileCompleteEvent closes
 * this screen, and closing through finish plays the matching exit animation.
 */
package com.taltevo.android.upload;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.user.SystemInfoResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PcUploadStepActivity extends BaseFragmentActivity {

    private static final String KEY_JSON_STRING = "jsonString";

    private Toolbar mToolbar;
    private TextView mTvPcLink;
    private TextView mBtnScan;

    private String mJsonStr;

    /**
     * Starts the screen with the caller's JSON payload as an extra and replaces the default
     * transition with the bottom-in open animation, which the override of finish mirrors on close.
     */
    public static void actionActivity(Activity activity, String jsonString) {
        Intent intent = new Intent(activity, PcUploadStepActivity.class);
        intent.putExtra(KEY_JSON_STRING, jsonString);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_upload_step_layout);

        parseData();
        initView();
    }

    private void parseData() {
        Intent intent = getIntent();
        // May be null if the extra is missing; it is not parsed here, only passed along to the
        // sync screen.
        mJsonStr = intent.getStringExtra(KEY_JSON_STRING);
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar so getSupportActionBar is non-null below; home, title
        // and up are all hidden, so the only toolbar control is the close label appended next.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setElevation(0);

        TextView tvClose = new TextView(this);
        tvClose.setTextAppearance(this, R.style.Sdk_TextAppearance_Black_Light_Large);
        tvClose.setText("关闭");
        tvClose.setGravity(Gravity.CENTER);
        tvClose.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvClose.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
        mToolbar.addView(tvClose);

        mTvPcLink = (TextView) findViewById(R.id.tv_pc_link);
        // The address comes from cached user system info; with no cached info, or an address
        // Utils.isNullString rejects, the link text keeps its layout default and no span is
        // attached.
        SystemInfoResponse response = LocalPreferences.getUserSystemInfo(this);
        String uploadUrl = response == null ? "" : response.getUploadUrlInBrowser();
        if (!Utils.isNullString(uploadUrl)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.pc_upload_link, uploadUrl));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Tapping copies only the raw address, not the surrounding sentence, and a
                    // dialog repeats the copied address as confirmation.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", uploadUrl));

                    AlertDialog alertDialog = new AlertDialog.Builder(PcUploadStepActivity.this)
                            .setTitle("链接复制成功")
                            .setMessage(uploadUrl)
                            .setPositiveButton(R.string.known, null)
                            .create();
                    alertDialog.show();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The link colour is set by hand because this span replaces the default link
                    // styling.
                    ds.setColor(getResources().getColor(R.color.sdk_color_099));
                    ds.setUnderlineText(false);  //取消下划线
                }
            };
            // The clickable range runs from the first occurrence of the address in the formatted
            // text to its end, so any words after the address are clickable too; e.g. in a
            // 30-character text whose address starts at index 12, characters 12 to 29 respond.
            spannableStringBuilder.setSpan(clickableSpan, spannableStringBuilder.toString().indexOf(uploadUrl), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPcLink.setText(spannableStringBuilder);
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
            mTvPcLink.setMovementMethod(LinkMovementMethod.getInstance());
        }

        mBtnScan = (TextView) findViewById(R.id.btn_scan);
        mBtnScan.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                //扫描二维码
                CaptureActivity.actionActivityForFileUploadScan(PcUploadStepActivity.this);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
    }

    /**
     * SyncUploadFileActivity posts this when its completion button is pressed, so this step closes
     * along with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFileCompleteEvent(SyncFileCompleteEvent event) {
        finish();
    }

    /**
     * Forwards the original JSON payload with the scanned id; this screen stays open underneath
     * the sync screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanUploadIdSucEvent(ScanUploadIdSucEvent event) {
        SyncUploadFileActivity.actionActivity(this, mJsonStr, event.getUploadId());
    }
}
