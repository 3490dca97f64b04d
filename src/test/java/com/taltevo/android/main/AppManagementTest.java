/*
 * Robolectric tests of the app store screen that is opened from the Home tab's "All" cell, run
 * against the class rule's server. laidOut gives a detached view tree a size so that lists and
 * grids build their rows. find searches shown text, including ListView rows built from the
 * adapter. tapHomeApp taps a Home cell and returns the intent it started, which the tests build
 * into AppManagementActivity. The launchpad page stays attached to the main screen, so changes
 * made in the store are awaited there.
 */
package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.modual.business.activity.AppManagementActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** App management (the Home tab's "All", route launcher/app-store): adding and hiding apps changes the launchpad. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the icon test replaces the category endpoint: it runs last
public class AppManagementTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /** Lays the screen out at its size (1080x1920 before its first layout), so lists and grids create their rows. */
    static View laidOut(View root) {
        // Before the first layout the size is 0, so 1080x1920 is used; after it, the view's own
        // size is kept, e.g. a 720-wide view stays 720.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // EXACTLY specs force that size whatever the layout params ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        return root;
    }

    /** The shown TextView with the text, also among a ListView's rows. */
    static View find(View view, String text) {
        // Hidden or gone views, and everything under them, are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // A ListView has children only for laid-out rows, so rows are built from the adapter with
        // no convertView, which makes each row fresh.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View found = find(list.getAdapter().getView(i, null, list), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // A ListView is also a ViewGroup, so its attached children are searched as well after the
        // adapter rows.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The add/hide mark of the app cell with the label. */
    private static View mark(AppManagementActivity store, String label) {
        // The label's parent is the cell; the label must be shown, because find answers null
        // otherwise.
        View cell = (View) find(laidOut(store.getWindow().getDecorView()), label).getParent();
        return cell.findViewById(R.id.layout_addable);
    }

    /** Taps the Home cell with the label (the Home tab's app grid); answers the screen it started. */
    public static Intent tapHomeApp(MainActivity main, String label) {
        // The Home page is the parent of the launchpad layout view.
        View page = (View) main.getMainFragment().getView().findViewById(R.id.launchpad_layout_view).getParent();
        StandInRule.await(() -> find(page, label) != null);
        // Empties the queue of started intents, so the intent returned below is the one this tap
        // started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the sign-in started before
        }
        ((View) find(page, label).getParent()).performClick();
        // peek only looks, leaving the intent in the queue for getNextStartedActivity to take.
        StandInRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void addingAndHidingAnAppChangesWhatTheLaunchpadShows() {
        MainActivity main = MainScreenTest.signInToMain();
        View page = (View) main.getMainFragment().getView().findViewById(R.id.launchpad_layout_view).getParent();
        StandInRule.await(() -> find(page, "Parking") != null);
        // At the start Parking is on the launchpad and Hotline is not.
        assertTrue(find(page, "Hotline") == null);

        ActivityController<AppManagementActivity> controller = Robolectric.buildActivity(AppManagementActivity.class, tapHomeApp(main, "All")).setup();
        AppManagementActivity store = controller.get();
        StandInRule.await(() -> find(laidOut(store.getWindow().getDecorView()), "Hotline") != null);
        // Outside manage mode the add/hide marks are hidden.
        assertFalse(mark(store, "Hotline").findViewById(R.id.img_addable).isShown());
        assertTrue(shadowOf(store).clickMenuItem(R.id.menu_manage));
        // Manage mode shows marks both on Hotline, which is absent, and on Parking, which is
        // shown.
        StandInRule.await(() -> mark(store, "Hotline").findViewById(R.id.img_addable).isShown() && mark(store, "Parking").findViewById(R.id.img_addable).isShown());
        // Hotline's mark calls the add endpoint and Parking's calls the delete endpoint, and each
        // call is awaited.
        mark(store, "Hotline").performClick();
        StandInRule.await(() -> standIn.server.calls().contains("/ui/launchpad/addLaunchPadItemByScene"));
        mark(store, "Parking").performClick();
        StandInRule.await(() -> standIn.server.calls().contains("/ui/launchpad/deleteLaunchPadItemByScene"));
        // Closes the store; the Home page is then awaited to show Hotline and no Parking.
        controller.pause().stop().destroy();

        StandInRule.await(() -> find(page, "Hotline") != null && find(page, "Parking") == null);
        // Apps that were not touched stay on the page.
        assertNotNull(find(page, "Repairs"));
    }

    @Test
    public void allAppsShowTheIconOfACategory() {
        // The icon URL points at the server's content server, so the image really loads.
        String icon = "http://" + standIn.server.getContentServer() + "/files/banner-101";
        // Answers with one category that has an icon and no apps.
        standIn.server.on("/ui/launchpad/getAllCategryItemsByScene", (p, u) -> JsonParser.parseString(
                "[{\"categryName\": \"Property\", \"iconUrl\": \"" + icon + "\", \"launchPadItems\": []}]"));
        AppManagementActivity store = Robolectric.buildActivity(AppManagementActivity.class,
                tapHomeApp(MainScreenTest.signInToMain(), "All")).setup().get();
        StandInRule.await(() -> find(laidOut(store.getWindow().getDecorView()), "Property") != null);
        NetworkImageView shown = ((View) find(store.getWindow().getDecorView(), "Property").getParent()).findViewById(R.id.iv_icon);
        // Waits until the image loader has set a bitmap, then checks that it came from the
        // category's URL.
        StandInRule.await(() -> shown.getDrawable() instanceof BitmapDrawable);
        assertEquals(icon, shown.getImageUrl());
    }
}
