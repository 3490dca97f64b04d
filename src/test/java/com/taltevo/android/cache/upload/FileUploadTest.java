package com.taltevo.android.cache.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.upload.FileUploadActivity;
import com.taltevo.android.volley.vendor.tools.Preferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Attachments: a picture chosen from the album is uploaded and listed with the form's files. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void uploadedPictureIsListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Preferences.logonSuccess(context, standIn.server.issueToken(10001L), standIn.server.getContentServer(), Collections.emptyList());
        File picture = new File(context.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3, 4, 5});
        }

        Intent start = new Intent(context, FileUploadActivity.class);
        start.putExtra(FileUploadActivity.KEY_JSON_STRING,
                "{\"title\":\"Invoice\",\"limitCount\":3,\"infos\":[{\"fileName\":\"contract.pdf\",\"uri\":\"cs://1/contract\"}]}");
        FileUploadActivity activity = Robolectric.buildActivity(FileUploadActivity.class, start).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        assertEquals(2, list.getCount()); // header + the form's file

        View header = list.getAdapter().getView(0, null, list);
        header.findViewById(R.id.phone_upload).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        clickText((ViewGroup) choose.getWindow().getDecorView(), activity.getString(R.string.picture_album));
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        Intent chosen = new Intent();
        Bundle extras = new Bundle();
        ArrayList<Image> files = new ArrayList<>();
        files.add(new Image(picture.getPath()));
        extras.putParcelableArrayList("files", files);
        chosen.putExtras(extras);
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, chosen);

        StandInRule.await(() -> list.getCount() == 3);
        assertTrue(standIn.server.calls().contains("/upload"));
        assertEquals("receipt.jpg", fileName(list, 1)); // new uploads come first
        assertEquals("contract.pdf", fileName(list, 2));
        TextView count = header.findViewById(R.id.file_count_view).findViewById(R.id.tv_uploaded_file_count);
        assertEquals(activity.getString(R.string.uploaded_file_count, "2/3"), count.getText().toString());

        activity.finish();
        String json = shadowOf(activity).getResultIntent().getStringExtra(FileUploadActivity.KEY_JSON_STRING);
        assertTrue(json, json.contains("receipt.jpg") && json.contains("/files/"));
    }

    private static String fileName(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString();
    }

    private static boolean clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return true;
            }
            if (child instanceof ViewGroup && clickText((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }
}
