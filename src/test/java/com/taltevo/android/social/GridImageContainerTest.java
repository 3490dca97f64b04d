/*
 * Checks that GridImageContainer, given a map holding one picked photo, lays out a thumbnail cell
 * and an add cell, decodes the photo in the background and reports taps on the add cell through
 * its listener. The photo is a real JPEG written to the cache directory, which NATIVE graphics
 * mode lets Robolectric encode and decode with real pixels.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.forum.display.content.GridImageContainer;
import com.taltevo.rest.forum.AttachmentDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;

/** The image grid of a form: thumbnails decoded on the thread pool, and the add cell. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridImageContainerTest {

    @Test
    public void aPickedImageGetsItsThumbnailAndTheAddCellAsksForMore() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 120 by 90 bitmap saved as JPEG at quality 90; its width survives decoding
            // and gives the 120 checked below.
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // as the complaint form builds it: only the picked file, no content type
        AttachmentDTO photo = new AttachmentDTO();
        // Only the file path is set, so the grid must load the image without a content type.
        photo.setContentUri(file.getPath());
        LinkedHashMap<Integer, AttachmentDTO> media = new LinkedHashMap<>();
        media.put(0, photo);
        // A one-element array lets the anonymous listener set a flag the test reads afterwards; a
        // local boolean could not be reassigned from inside it.
        final boolean[] addClicked = {false};
        GridImageContainer grid = new GridImageContainer(activity);
        grid.setImageMap(media, new GridImageContainer.OnImageKeeperChanged() {
            @Override
            public void onImageKeeperChanged() {
            }

            @Override
            public void onImageKeeperAddClicked() {
                addClicked[0] = true;
            }
        });
        activity.setContentView(grid);
        // Explicit measure and layout give the grid a size so its cells are laid out before they
        // are counted.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 400);

        // One cell per map entry plus the add cell: 1 + 1 = 2.
        assertEquals(2, grid.getChildCount());
        ImageView thumbnail = grid.getChildAt(0).findViewById(R.id.preview);
        ImageView add = grid.getChildAt(1).findViewById(R.id.preview);
        // Both drawables are set asynchronously, so the test waits before inspecting them.
        StandInRule.await(() -> thumbnail.getDrawable() != null && add.getDrawable() != null);
        assertEquals(120, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
        // Only the photo cell can be removed: its del view is visible while the add cell's is
        // gone.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.del).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.del).getVisibility());

        // No wait follows, so the listener's onImageKeeperAddClicked must run within the click
        // itself.
        add.performClick();
        assertTrue(addClicked[0]);
    }
}
