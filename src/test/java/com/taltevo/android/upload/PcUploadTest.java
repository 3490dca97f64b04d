/*
 * Covers uploading from a PC page. The upload screen starts a step screen, the step screen starts
 * a QR scanner, and the scanned upload id starts the sync screen, which waits for the server to
 * accept that id. The test renders a QR code to a PNG and feeds it to the scanner as a picked
 * image, with native graphics mode for real bitmap rendering. pcAdds posts a file to the server
 * the way the PC page does; completing the sync then leaves the original file and the PC file in
 * the upload list. The second test checks that back on a successful sync shows one dialog and
 * keeps the screen open.
 */
package com.taltevo.android.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.volley.vendor.tools.Preferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** PC upload: the phone scans the PC page's upload id, and the files added on the PC join the form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PcUploadTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void filesAddedOnThePcReplaceTheFormsList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Logs user 10001 in directly with a token the server issues.
        Preferences.logonSuccess(context, standIn.server.issueToken(10001L), standIn.server.getContentServer(), Collections.emptyList());
        Intent start = new Intent(context, FileUploadActivity.class);
        // Starts with one listed file and a limit of three, so after the PC adds one file the list
        // holds the header plus two rows.
        start.putExtra(FileUploadActivity.KEY_JSON_STRING,
                "{\"title\":\"Invoice\",\"limitCount\":3,\"infos\":[{\"fileName\":\"contract.pdf\",\"uri\":\"cs://1/contract\"}]}");
        FileUploadActivity form = Robolectric.buildActivity(FileUploadActivity.class, start).setup().get();
        ListView list = form.findViewById(R.id.list_view);
        // The PC upload button is in the list's header row.
        list.getAdapter().getView(0, null, list).findViewById(R.id.pc_upload).performClick();

        PcUploadStepActivity step = Robolectric.buildActivity(PcUploadStepActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        step.findViewById(R.id.btn_scan).performClick();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                shadowOf(step).getNextStartedActivity()).setup().get();

        // the PC page shows the upload id as a QR code; the phone reads it from a picture
        Bitmap code = Encoder.createQRCodeBitmap("up-42", 300, 2, false, null, 0, false);
        File picture = new File(context.getCacheDir(), "code.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the decoded image holds exactly the code that was drawn.
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        capture.findViewById(R.id.btn_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        // Answers the picker with the file's uri; the capture screen decodes the code and
        // finishes.
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(capture.isFinishing());

        // The sync screen is started by the step screen, carrying the decoded id as uploadId.
        Intent syncIntent = shadowOf(step).getNextStartedActivity();
        assertEquals("up-42", syncIntent.getStringExtra("uploadId"));
        SyncUploadFileActivity sync = Robolectric.buildActivity(SyncUploadFileActivity.class, syncIntent).setup().get();
        View success = sync.findViewById(R.id.layout_success);
        // The success layout appears once the server has accepted the upload id.
        StandInRule.await(() -> success.getVisibility() == View.VISIBLE);
        assertEquals(sync.getString(R.string.upload_task_id, "up-42"), ((TextView) sync.findViewById(R.id.tv_task_id)).getText().toString());

        pcAdds("up-42", "plan.dwg");
        // Completing finishes both the sync and step screens; the new file then shows up in the
        // upload list, which the wait below polls for.
        sync.findViewById(R.id.btn_upload_complete).performClick();
        assertTrue(sync.isFinishing());
        assertTrue(step.isFinishing());
        StandInRule.await(() -> list.getCount() == 3);
        assertEquals("contract.pdf", name(list, 1));
        assertEquals("plan.dwg", name(list, 2));
    }

    @Test
    public void backAfterASuccessfulScanAsksOnceAndStays() {
        Context context = RuntimeEnvironment.getApplication();
        Preferences.logonSuccess(context, standIn.server.issueToken(10001L), standIn.server.getContentServer(), Collections.emptyList());
        Intent intent = new Intent(context, SyncUploadFileActivity.class);
        // Built directly with its extras, without the scan steps.
        intent.putExtra("jsonString", "{\"title\":\"Invoice\",\"limitCount\":3}");
        intent.putExtra("uploadId", "up-7");
        SyncUploadFileActivity sync = Robolectric.buildActivity(SyncUploadFileActivity.class, intent).setup().get();
        StandInRule.await(() -> sync.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);

        // Back after a successful scan must not leave: the screen stays open and exactly one
        // dialog has been shown.
        sync.onBackPressed();
        assertFalse(sync.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private static String name(ListView list, int position) {
        // Asks the adapter for a fresh row view at the position, so the row is read even if it is
        // not on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString();
    }

    /** What the PC page does when a file is added there. */
    private static void pcAdds(String uploadId, String fileName) throws Exception {
        String form = "uploadId=" + URLEncoder.encode(uploadId, "UTF-8") + "&fileName=" + URLEncoder.encode(fileName, "UTF-8")
                + "&uri=cs%3A%2F%2F1%2F" + fileName;
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.server.getBaseUrl() + "/contentServer/addUploadFile").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the body completes the request, and the answer must carry errorCode 200.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"errorCode\":200"));
    }
}
