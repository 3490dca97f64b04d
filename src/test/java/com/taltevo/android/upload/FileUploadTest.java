/*
 * Tests a form's file field end to end. A form opened through the router starts FileUploadActivity
 * for a result, the album chooser and its grid return a picture, and the upload screen sends the
 * picture to the rule's server and hands its list back to the form. Pictures answers the grid's
 * media query with a single row: the path of a small file written to the cache. Each hand-off
 * between activities is done by hand, by building the started intent into an activity and feeding
 * results back with receiveResult. upload and openAlbum let other tests attach a file to a form
 * without going through the album screens.
 */
package com.taltevo.android.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.taltevo.android.social.PublicGroupTest.withText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageChooserGridActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.router.Router;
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

/** A form's file field: its upload screen uploads a picture checked in the album grid. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /** The device's media store, holding one picture. */
    public static class Pictures extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every query answers with this one
         * path, whatever the uri, selection or order.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // addRow needs exactly one value per column, so this works only when the caller asks
            // for a single column.
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert gives no uri, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pictureCheckedInTheAlbumIsUploadedIntoTheFormsFileField() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Logs user 10001 in directly with a token the server issues, without a logon request.
        Preferences.logonSuccess(context, standIn.server.issueToken(10001L), standIn.server.getContentServer(), Collections.emptyList());
        // Granted up front, so no permission prompt comes between the screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        File picture = new File(context.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The file's content is arbitrary; the test checks its name and its upload, not its
            // bytes.
            out.write(new byte[] {1, 2, 3, 4, 5});
        }
        Pictures.path = picture.getPath();
        // Registers the provider under the authority media, which is the authority that
        // media-store uris use.
        Robolectric.buildContentProvider(Pictures.class).create("media");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://form/create?sourceId=1&displayName=Expenses");
        ApprovalActivity form = Robolectric.buildActivity(ApprovalActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInRule.await(() -> withText(form.getWindow().getDecorView(), "附件") != null);
        ((View) withText(form.getWindow().getDecorView(), "附件").getParent().getParent()).findViewById(R.id.tv_add).performClick();

        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        FileUploadActivity upload = Robolectric.buildActivity(FileUploadActivity.class, started.intent).setup().get();
        assertEquals("附件", upload.getActionBar().getTitle().toString());
        ListView list = upload.findViewById(R.id.list_view);
        View header = list.getAdapter().getView(0, null, list);
        TextView count = header.findViewById(R.id.file_count_view).findViewById(R.id.tv_uploaded_file_count);
        // The header shows the uploaded count over the limit, 0/2 before anything is added.
        assertEquals(upload.getString(R.string.uploaded_file_count, "0/2"), count.getText().toString());

        ShadowActivity.IntentForResult album = openAlbum(upload);
        ImageChooserActivity chooser = Robolectric.buildActivity(ImageChooserActivity.class, album.intent).setup().get();
        ShadowActivity.IntentForResult gridStarted = shadowOf(chooser).getNextStartedActivityForResult();
        ImageChooserGridActivity grid = Robolectric.buildActivity(ImageChooserGridActivity.class, gridStarted.intent).setup().get();
        RecyclerView pictures = grid.findViewById(R.id.recyclerview);
        // One child, for the single row the provider returns.
        StandInRule.await(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).findViewById(R.id.check_view).performClick();
        grid.findViewById(R.id.button_apply).performClick();
        // The grid's result goes to the chooser, which finishes; the chooser's own result then
        // goes to the upload screen.
        shadowOf(chooser).receiveResult(gridStarted.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertTrue(chooser.isFinishing());
        shadowOf(upload).receiveResult(album.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        // Two rows means the header row plus the uploaded picture.
        StandInRule.await(() -> list.getCount() == 2);
        assertTrue(standIn.server.calls().contains("/upload"));
        upload.finish();
        // Finishing the upload screen fixes its result, which is then handed to the form's file
        // field.
        shadowOf(form).receiveResult(started.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        assertTrue(withText(form.getWindow().getDecorView(), "receipt.jpg") != null);
        String json = shadowOf(upload).getResultIntent().getStringExtra(FileUploadActivity.KEY_JSON_STRING);
        // The returned JSON must name the file and carry a /files/ path from the upload.
        assertTrue(json, json.contains("receipt.jpg") && json.contains("/files/"));
    }

    /** Uploads the file on the upload screen a form's file field started, and hands its list back to the form. */
    public static void upload(Activity form, File file) {
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        FileUploadActivity upload = Robolectric.buildActivity(FileUploadActivity.class, started.intent).setup().get();
        ListView list = upload.findViewById(R.id.list_view);
        // The count is taken first, so the wait below passes once one more row has arrived.
        int before = list.getCount();
        ShadowActivity.IntentForResult album = openAlbum(upload);
        ArrayList<Image> files = new ArrayList<>();
        files.add(new Image(file.getPath()));
        // Answers the album request directly with a files extra holding one Image, without the
        // chooser or grid.
        shadowOf(upload).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("files", files));
        StandInRule.await(() -> list.getCount() == before + 1);
        upload.finish();
        shadowOf(form).receiveResult(started.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
    }

    /**
     * Clicks the phone-upload button in the list header, then the album entry in the dialog it
     * shows, and returns the request the album screen was started with.
     */
    private static ShadowActivity.IntentForResult openAlbum(FileUploadActivity upload) {
        ListView list = upload.findViewById(R.id.list_view);
        list.getAdapter().getView(0, null, list).findViewById(R.id.phone_upload).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        withText(choose.getWindow().getDecorView(), upload.getString(R.string.picture_album)).performClick();
        return shadowOf(upload).getNextStartedActivityForResult();
    }
}
