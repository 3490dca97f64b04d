/*
 * Uploads a generated PNG with UploadRequest for a user signed in through
 * Preferences.logonSuccess, then reads it back from the url in the answer, both as raw bytes and
 * through NetworkImageView. The served bytes must equal the file's, and the view must end with a
 * BitmapDrawable 40 pixels wide. GraphicsMode NATIVE has Robolectric use real native graphics, so
 * the bitmap is actually encoded and decoded.
 */
package com.taltevo.android.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.taltevo.android.StandInRule;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.Preferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An uploaded file is stored by the content server and loads back from the url it answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadAndImageTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void anUploadReturnsAUrlThatServesTheSameBytes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Both the token, issued for user 10001, and the content server address come from the
        // server of standIn.
        Preferences.logonSuccess(context, standIn.server.issueToken(10001L), standIn.server.getContentServer(), Collections.emptyList());
        File file = new File(context.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A solid 40×30 bitmap; PNG is lossless, so quality 100 does not change the output.
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<UploadRestResponse> results = new ArrayList<>();
        // Answers are collected in results; a failure becomes an AssertionError that carries the
        // error message.
        new UploadRequest(context, file.getPath(), new UploadRestCallback() {
            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                results.add(response);
            }

            @Override
            public void onUploadFailed(UploadRequest request, String errorMessage) {
                throw new AssertionError(errorMessage);
            }
        }).call();
        StandInRule.await(() -> !results.isEmpty());
        String url = results.get(0).getResponse().getUrl();
        assertTrue(results.get(0).getResponse().getUri().length() > 0);
        // openStream fetches the url, and the bytes must match the file written above exactly.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        NetworkImageView view = new NetworkImageView(context);
        view.setImageUrl(url);
        StandInRule.await(() -> view.getDrawable() instanceof BitmapDrawable);
        // A width of 40 shows that the view decoded the uploaded image itself.
        assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
