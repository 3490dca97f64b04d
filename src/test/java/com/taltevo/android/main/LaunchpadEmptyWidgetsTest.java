/*
 * Checks that launchpad widgets hide when their answers hold empty lists, while the others still
 * show. The notice and news handlers are registered on the StandInRule server before sign-in, so
 * the main screen's first requests to those paths get empty arrays. `shown` walks from a view up
 * to the page and checks that each one is visible. The test waits for the pager and both requests,
 * then for the marquee and shot list to hide, and checks the more-link.
 */
package com.taltevo.android.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launchpad widgets whose answer is empty hide themselves; the others still show. */
@RunWith(RobolectricTestRunner.class)
public class LaunchpadEmptyWidgetsTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /** Whether the view with the id is on screen: it and every parent up to the page are visible. */
    private static boolean shown(View page, int id) {
        View view = page.findViewById(id);
        // The climb ends after the page itself is checked, so whatever holds the page is ignored.
        // A missing view skips the loop entirely, and the return below reports it as not shown.
        for (View v = view; v != null; v = v == page ? null : (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return view != null;
    }

    @Test
    public void emptyNoticeAndNewsAnswersHideThoseWidgets() {
        standIn.server.on("/ui/forum/listNoticeByScene", (p, u) -> {
            JsonObject r = new JsonObject();
            r.add("posts", new JsonArray());
            return r;
        });
        standIn.server.on("/ui/news/listNewsByScene", (p, u) -> {
            JsonObject r = new JsonObject();
            r.add("newsList", new JsonArray());
            return r;
        });
        MainActivity main = MainScreenTest.signInToMain();
        // The page is the launchpad layout's parent, so every climb in `shown` stops just above
        // the launchpad.
        View page = (View) main.getMainFragment().getView().findViewById(R.id.launchpad_layout_view).getParent();
        StandInRule.await(() -> shown(page, R.id.pager) && standIn.server.calls().contains("/ui/forum/listNoticeByScene")
                && standIn.server.calls().contains("/ui/news/listNewsByScene"));
        StandInRule.await(() -> !shown(page, R.id.view_marquee) && !shown(page, R.id.list_shots));
        assertTrue(shown(page, R.id.pager));
        assertFalse(shown(page, R.id.tv_more));
    }
}
