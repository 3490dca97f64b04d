package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.AppSignIn;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.group.CreateClubActivity;
import com.taltevo.android.group.MyClubActivity;
import com.taltevo.android.main.HomeAppsTest;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** Creating a club from the "create" button of the clubs page (action 30). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    private Activity page;
    private CreateClubActivity create;

    /** The demo user opens Home's More, Clubs (action 30) and creates a club from the page's header. */
    @Before
    public void setUp() {
        page = Robolectric.buildActivity(FragmentLaunch.class, HomeAppsTest.tapMoreApp(AppSignIn.demo(), "Clubs")).setup().get();
        // with no post in the user's clubs, the whole header (my clubs, all clubs, Create) stays above the empty page
        TextView myClubs = page.findViewById(R.id.tv_my_club);
        // Waits for both the empty page and the filled label, so the header check runs on the
        // loaded page.
        StandInRule.await(() -> page.findViewById(R.id.layout_empty).isShown() && myClubs.length() > 0);
        // The label's grandparent is the header; seen() passes only if none of it is cut off.
        assertTrue(seen((android.view.View) myClubs.getParent().getParent()));
        page.findViewById(R.id.tv_new_public_group).performClick();
        // getNextStartedActivity takes the intent off the queue, so the create screen is built
        // from it right away.
        create = Robolectric.buildActivity(CreateClubActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    /** Picks an avatar through the avatar dialog's album item; the picker writes the crop to the given path. */
    private void pickAvatar() throws Exception {
        create.findViewById(R.id.layout_avatar).performClick();
        // The avatar click opened this bottom dialog.
        BottomDialog dialog = (BottomDialog) ShadowDialog.getLatestDialog();
        shadowOf(create.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The album item is found by its text in the dialog's view tree.
        row(dialog.getWindow().getDecorView(), create.getString(R.string.picture_album)).performClick();
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        // The test acts as the picker and writes a 40 by 40 JPEG to the path the screen asked for.
        String path = picker.getStringExtra("path");
        Bitmap avatar = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(path)) {
            avatar.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers as the picker, with need_compress set to false.
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("need_compress", false));
    }

    /** Whether the user sees all of the view, which the list holding the header would cut off. */
    private static boolean seen(android.view.View v) {
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when the view is fully clipped; an equal height means
        // nothing is cut off at top or bottom.
        return v.isShown() && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight();
    }

    /**
     * Depth-first search for the first TextView showing exactly the text; null when none does.
     */
    private static android.view.View row(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = row(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a row that opens a text editor for a result and answers it with the text in "result".
     */
    private void returnText(int row, String text) {
        create.findViewById(row).performClick();
        Intent editor = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("result", text));
    }

    /** Fills in the create screen with a picture, the name and a category, and creates the club. */
    private void createClub(String name) throws Exception {
        pickAvatar();
        returnText(R.id.layout_name, name);
        create.findViewById(R.id.layout_category).performClick();
        Intent category = shadowOf(create).getNextStartedActivityForResult().intent;
        // The category screen's answer: category id 11, shown as Sports.
        shadowOf(create).receiveResult(category, Activity.RESULT_OK,
                new Intent().putExtra("key_category_id", 11L).putExtra("key_category_name", "Sports"));
        returnText(R.id.layout_desc, "We run at six.");
        shadowOf(create).clickMenuItem(R.id.menu_complete);
        // Upload and create are asynchronous; the screen finishes only after the club is created.
        StandInRule.await(create::isFinishing);
    }

    @Test
    public void createdClubIsListedUnderMyClubs() throws Exception {
        createClub("Morning Runners");
        assertTrue(standIn.server.calls().contains("/upload"));
        assertTrue(standIn.server.calls().contains("/group/create"));

        // the clubs page the user comes back to shows the new club
        TextView myClubs = page.findViewById(R.id.tv_my_club);
        // The label ends with the club count in full-width brackets, "（1）" after the first club.
        StandInRule.await(() -> myClubs.getText().toString().endsWith("（1）"));
        RecyclerView strip = page.findViewById(R.id.recycler_view_my_club);
        assertEquals(1, strip.getAdapter().getItemCount());
        StandInRule.await(() -> seen((android.view.View) myClubs.getParent().getParent()));

        // a second club, created while the first is shown, joins it in the strip
        page.findViewById(R.id.tv_new_public_group).performClick();
        // A new create screen for the second club; createClub acts on this field.
        create = Robolectric.buildActivity(CreateClubActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        createClub("Tuesday Knitters");
        StandInRule.await(() -> myClubs.getText().toString().endsWith("（2）"));
        // The adapter count alone does not mean the rows are laid out, so this waits for two child
        // views.
        StandInRule.await(() -> strip.getChildCount() == 2);
        // with its picture, and its name on one line that ends in an ellipsis
        TextView name = (TextView) row(strip.getChildAt(1), "Tuesday Knitters");
        assertEquals(1, name.getLineCount());
        assertTrue(name.getLayout().getEllipsisCount(0) > 0);
        StandInRule.await(() -> ((android.widget.ImageView) strip.getChildAt(1).findViewById(R.id.img_avatar)).getDrawable() != null);

        myClubs.performClick();
        MyClubActivity mine = Robolectric.buildActivity(MyClubActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ListView list = mine.findViewById(android.R.id.list);
        StandInRule.await(() -> list.getAdapter().getCount() > 0);
        // The first item of my clubs is the first club created.
        assertEquals("Morning Runners", list.getAdapter().getItem(0));
    }

    @Test
    public void anEmptyNameIsRefusedBeforeAnyRequest() throws Exception {
        pickAvatar();
        // The server's call list already holds earlier calls, among them the avatar upload, so
        // only calls after this mark are checked.
        int calls = standIn.server.calls().size();
        shadowOf(create).clickMenuItem(R.id.menu_complete);
        // The toast for a missing name, since no name was returned to the screen.
        assertEquals("请设置名称", ShadowToast.getTextOfLatestToast());
        // The create screen stays open.
        assertFalse(create.isFinishing());
        assertFalse(standIn.server.calls().subList(calls, standIn.server.calls().size()).contains("/group/create"));
    }
}
