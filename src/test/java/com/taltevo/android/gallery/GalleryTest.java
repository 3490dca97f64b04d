/*
 * Drives the image chooser grid and the crop screen as Robolectric activities with native
 * graphics, on PNG files written into a temporary folder. grid builds a FileTraversal album from
 * the files and starts ImageChooserGridActivity with it and a pick limit. check clicks a cell's
 * check view and idles the main looper, so the selection state is updated before the next step.
 * The tests read the activity's result intent: picked images as an Image list under "files", the
 * crop output path under "result-path", and a need_compress flag. A source that cannot be read
 * must leave the crop screen open and write no file.
 */
package com.taltevo.android.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.widget.multiimagechooser.FileTraversal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Picking images from the grid and cropping one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a w by h PNG filled with red, so every source is a decodable image of a known size.
     */
    private File image(String name, int w, int h) throws Exception {
        File f = tmp.newFile(name);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private Activity start(Intent intent, Class<? extends Activity> clazz) {
        // setup() runs the activity through create, start and resume, so its views are inflated
        // when the helper returns.
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    private ImageChooserGridActivity grid(int max, File... files) {
        FileTraversal album = new FileTraversal();
        for (File f : files) {
            album.filecontent.add(f.getPath());
        }
        // img_request_num is the most images the grid lets the user check, and data carries the
        // album's file paths in order.
        Intent intent = new Intent().putExtra("img_request_num", max).putExtra("data", album);
        ImageChooserGridActivity activity = (ImageChooserGridActivity) start(intent, ImageChooserGridActivity.class);
        // Runs the tasks queued on the main looper during start-up, so the grid's children exist
        // when check looks them up.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void check(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // position is a child index of the RecyclerView, not an adapter position.
        grid.getChildAt(position).findViewById(R.id.check_view).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedImagesComeBackInTheOrderTheyWereChecked() throws Exception {
        File a = image("a.png", 40, 40);
        File b = image("b.png", 40, 40);
        File c = image("c.png", 40, 40);
        ImageChooserGridActivity activity = grid(9, a, b, c);
        check(activity, 2);
        check(activity, 0);
        check(activity, 1);
        // Checks run c, a, b, giving c index 1, a index 2 and b index 3. Unchecking c leaves a at
        // 1 and b at 2, and the apply button shows a count of 2.
        check(activity, 2); // uncheck the first one: the later ones move up
        TextView apply = activity.findViewById(R.id.button_apply);
        assertEquals(activity.getString(R.string.finish_image_multi_chooser, 2), apply.getText().toString());
        apply.performClick();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        ArrayList<Image> files = result.getParcelableArrayListExtra("files");
        assertEquals(2, files.size());
        assertEquals(a.getPath(), files.get(0).urlPath);
        assertEquals(1, files.get(0).index);
        assertEquals(b.getPath(), files.get(1).urlPath);
        assertEquals(2, files.get(1).index);
        // The chooser also asks the caller to compress the picked images.
        assertTrue(result.getBooleanExtra("need_compress", false));
    }

    @Test
    public void aCheckBeyondTheLimitIsRefused() throws Exception {
        // With a limit of 1 the second check is refused, so only a.png comes back.
        ImageChooserGridActivity activity = grid(1, image("a.png", 8, 8), image("b.png", 8, 8));
        check(activity, 0);
        check(activity, 1);
        activity.findViewById(R.id.button_apply).performClick();
        ArrayList<Image> files = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("files");
        assertEquals(1, files.size());
        assertTrue(files.get(0).urlPath.endsWith("a.png"));
    }

    @Test
    public void croppingReturnsTheCroppedFile() throws Exception {
        File source = image("photo.png", 300, 200);
        File out = new File(tmp.getRoot(), "crop.jpg");
        // Asks for a 1:1 crop scaled to 100 by 100 from a 300 by 200 source, so the output size
        // shows that the scaling was applied whatever the source's shape.
        Intent intent = new Intent().putExtra("cropImageUri", Uri.fromFile(source))
                .putExtra("resultPath", Uri.fromFile(out))
                .putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra("outputX", 100).putExtra("outputY", 100);
        Activity activity = start(intent, ImageCropActivity.class);
        ShadowLooper.idleMainLooper();
        // The rotate click must not change the requested output size.
        activity.findViewById(R.id.img_rotate).performClick();
        activity.findViewById(R.id.button_apply).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result names the output file by its absolute path, even though it was requested as a
        // file URI.
        assertEquals(out.getAbsolutePath(), result.getStringExtra("result-path"));
        assertTrue(result.getBooleanExtra("need_compress", false));
        Bitmap cropped = BitmapFactory.decodeStream(new BufferedInputStream(new FileInputStream(out)));
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
    }

    @Test
    public void anUnreadableSourceLeavesTheCropOpenWithoutAResult() throws Exception {
        // The source file is never created, and no aspect or output size is given.
        Intent intent = new Intent().putExtra("cropImageUri", Uri.fromFile(new File(tmp.getRoot(), "missing.png")))
                .putExtra("resultPath", Uri.fromFile(new File(tmp.getRoot(), "crop.jpg")));
        Activity activity = start(intent, ImageCropActivity.class);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.button_apply).performClick();
        assertFalse(activity.isFinishing());
        // No output file shows that apply wrote nothing at all, not even an empty or partial
        // image.
        assertFalse(new File(tmp.getRoot(), "crop.jpg").exists());
    }
}
