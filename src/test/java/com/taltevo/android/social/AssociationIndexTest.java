/*
 * Robolectric tests open the association index by route and check its tabs and pages. The tabs
 * come from the server layout: three for versionCode=1 and a single Office tab for layoutId=2.
 * find walks the view tree for the first shown view of a type and feeds both the web-page check
 * and shownText; classOf turns the router's started intent into an activity class that Robolectric
 * can build.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.associationindex.adapter.AssociationIndexAdapter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The association index (route "association/main"): one tab per app of its server layout. */
@RunWith(RobolectricTestRunner.class)
public class AssociationIndexTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Pre-order, depth-first search that returns the first match, counting the view itself.
     * isShown is false under any hidden ancestor, so views inside hidden groups never match. A
     * null view is neither an instance nor a ViewGroup, so it returns null, which lets callers
     * pass a page whose view is not created yet.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String shownText(View view) {
        // A null view gives null rather than an exception, so the await below can poll before the
        // page exists.
        TextView text = view == null ? null : find(view, TextView.class);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void theRouteShowsATabPerLayoutAppWithItsPage() {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(start, "zl://association/main?versionCode=1");
        Intent intent = shadowOf(start).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();

        TabLayout tabs = (TabLayout) screen.findViewById(R.id.association_tabs);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.association_pager);
        // Tabs fill in asynchronously from the layout, so the test waits for all three before
        // reading their titles.
        StandInRule.await(() -> tabs.getTabCount() == 3);
        assertEquals("Clubs", tabs.getTabAt(0).getText().toString());
        assertEquals("Notices", tabs.getTabAt(1).getText().toString());
        // the first page is the clubs page of its route
        AssociationIndexAdapter adapter = (AssociationIndexAdapter) pager.getAdapter();
        StandInRule.await(() -> adapter.getItem(0) instanceof ClubTabFragment && adapter.getItem(0).getView() != null
                && adapter.getItem(0).getView().isShown());

        // the second page (an inside web page) loads when its tab is chosen, with the app context
        assertNull(find(adapter.getItem(1).getView(), WebView.class));
        tabs.getTabAt(1).select();
        StandInRule.await(() -> find(adapter.getItem(1).getView(), WebView.class) != null);
        String url = shadowOf(find(adapter.getItem(1).getView(), WebView.class)).getLastLoadedUrl();
        // Only the prefix up to communityId= is fixed. The value after it is not checked.
        assertTrue(url, url.startsWith("https://localhost/notice?clientHandlerType=2&communityId="));

        // a route that names no page gets the placeholder page instead of breaking the pager
        tabs.getTabAt(2).select();
        // The placeholder page's first shown text must equal combo_todo.
        StandInRule.await(() -> screen.getString(R.string.combo_todo).equals(shownText(adapter.getItem(2).getView())));
    }

    @Test
    public void theLayoutIdOfTheRouteNamesTheLayoutShown() {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(start, "zl://association/main?layoutId=2");
        Intent intent = shadowOf(start).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.association_tabs);
        StandInRule.await(() -> tabs.getTabCount() == 1);
        assertEquals("Office", tabs.getTabAt(0).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
