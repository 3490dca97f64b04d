/*
 * Robolectric tests of the first main-screen tab. The first test uses the seed layout, and the
 * later tests serve their own layouts through serveLayoutOf or a handler. showsText looks for a
 * substring in shown views, including ListView rows built from the adapter. shownPager finds a
 * shown ViewPager that has pages. Each test signs in to the main screen through
 * MainScreenTest.signInToMain and waits with StandInRule.await for what the page shows or what the
 * server was asked.
 */
package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.standin.ApiError;

import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The launchpad page (the first main-screen tab) and the layout the server holds. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the tests that replace the layout endpoint run after the seed layout one
public class LaunchpadPageTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Unlike AppManagementTest.find, this matches part of a text and only answers whether it is
     * shown.
     */
    private static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Uses contains, so a row that holds more than the title still matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Rows are built afresh from the adapter with a null convertView, so rows that are not
        // laid out are seen too.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (showsText(list.getAdapter().getView(i, null, list), text)) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A pager whose adapter is missing or empty is passed over, so await keeps waiting until the
     * banners have loaded.
     */
    private static ViewPager shownPager(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null && ((ViewPager) view).getAdapter().getCount() > 0) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = shownPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    @Test
    public void aLaunchpadShowsTheBannersNoticesNewsAndAppsTheServerHolds() {
        MainActivity main = MainScreenTest.signInToMain();
        // The page is the parent of the launchpad layout view and holds all of its widgets.
        View page = (View) main.getMainFragment().getView().findViewById(R.id.launchpad_layout_view).getParent();
        // the newest published notice, the pinned news item, the shown app and the banners
        StandInRule.await(() -> showsText(page, "Lift maintenance next week") && showsText(page, "Tenants meeting minutes")
                && showsText(page, "Repairs") && shownPager(page) != null);
        // The draft notice and the Hotline app are in the seed but must not be shown.
        assertFalse(showsText(page, "Draft: new year party"));
        assertFalse(showsText(page, "Hotline"));
        // Two banner pages are expected.
        assertEquals(2, shownPager(page).getAdapter().getCount());
    }

    /** Has the server answer every launchpad with a layout of the one widget group (JSON). */
    private static void serveLayoutOf(String group) {
        // p holds the request's parameters; the layout echoes the name asked for, with id 1,
        // version 1 and the one group.
        standIn.server.on("/ui/launchpad/getLastLaunchPadLayoutByScene", (p, u) -> JsonParser.parseString("{\"id\": 1, \"name\": \""
                + p.get("name") + "\", \"versionCode\": 1, \"groups\": [" + group + "]}"));
    }

    @Test
    public void aNewsWidgetOfACategoryKeepsShowingItsNewsWhenTheServerIsBusy() {
        // A News widget for category 1 that shows up to 3 items.
        serveLayoutOf("{\"id\": 14, \"widget\": \"News\", \"instanceConfig\": {\"itemGroup\": \"Default\", \"newsSize\": 3, \"categoryId\": 1}}");
        MainActivity main = MainScreenTest.signInToMain();
        View page = (View) main.getMainFragment().getView().findViewById(R.id.launchpad_layout_view).getParent();
        StandInRule.await(() -> showsText(page, "Tenants meeting minutes") && showsText(page, "Park opens new gym"));

        // opened again while the news can't be had, the widget shows the news it holds
        standIn.server.on("/ui/news/listNewsByScene", (p, u) -> {
            throw new ApiError(500, "server busy");
        });
        // Counts the news calls so far, so that the wait below can tell when the new screen has
        // asked again.
        int asked = Collections.frequency(standIn.server.calls(), "/ui/news/listNewsByScene");
        // A second main screen loads the layout and asks for news, meeting the failing handler.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInRule.await(() -> again.getMainFragment() != null && again.getMainFragment().getView() != null
                && Collections.frequency(standIn.server.calls(), "/ui/news/listNewsByScene") > asked);
        View shown = (View) again.getMainFragment().getView().findViewById(R.id.launchpad_layout_view).getParent();
        // The news is still shown although the request failed.
        StandInRule.await(() -> showsText(shown, "Tenants meeting minutes"));
    }

    @Test
    public void aPostsWidgetLeavesAnUpwardDragAwayFromItsEndToTheList() {
        serveLayoutOf("{\"id\": 16, \"widget\": \"Posts\", \"title\": \"Posts\", \"instanceConfig\": {\"itemGroup\": \"Posts\"}}");
        MainActivity main = MainScreenTest.signInToMain();
        View page = (View) main.getMainFragment().getView().findViewById(R.id.launchpad_layout_view).getParent();
        // The posts list appears once the layout has loaded.
        StandInRule.await(() -> page.findViewById(R.id.list_shots) != null);
        ListView list = page.findViewById(R.id.list_shots);
        // The list's touch listener decides whether a drag is taken before it reaches the list.
        View.OnTouchListener drag = shadowOf(list).getOnTouchListener();
        // Moves at x 100 from y 500 up to 420 in steps of 20 (500, 480, 460, 440, 420); no move
        // may be consumed.
        for (float y = 500; y > 400; y -= 20) {
            assertFalse(drag.onTouch(list, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0)));
        }
    }

    @Test
    public void aLayoutWithoutWidgetsShowsTheEmptyState() {
        // Builds the same layout shape as serveLayoutOf, but with an empty groups array.
        standIn.server.on("/ui/launchpad/getLastLaunchPadLayoutByScene", (p, u) -> {
            JsonObject layout = new JsonObject();
            layout.addProperty("id", 1);
            layout.addProperty("name", p.get("name"));
            layout.addProperty("versionCode", 1);
            layout.add("groups", new JsonArray());
            return layout;
        });
        MainActivity main = MainScreenTest.signInToMain();
        View page = main.getMainFragment().getView().findViewById(R.id.launchpad_layout_view);
        // The empty-state text appears once the empty layout has arrived.
        StandInRule.await(() -> showsText((View) page.getParent(), "暂无内容"));
        // The empty state followed a real request to the layout endpoint.
        assertTrue(standIn.server.calls().contains("/ui/launchpad/getLastLaunchPadLayoutByScene"));
    }
}
