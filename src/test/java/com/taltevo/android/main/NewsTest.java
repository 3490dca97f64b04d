/*
 * Drives the news screens end to end under Robolectric. open dispatches a launchpad action from a
 * bare host activity, checks which screen the dispatcher started, and builds that screen from the
 * captured intent. Each test then waits for the list to fill from the class rule's server and
 * reads titles straight from the adapter's News items. The category test also clicks a row and
 * builds the detail screen from the intent the list started. It then compares the detail's text,
 * title and date.
 */
package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsListActivity;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The news of a category and the news flashes, opened by their actions, and a news item's text. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Both screens get the same action data with category id 1. The assert fails at once if the
     * dispatcher picked another screen, before any waiting or building.
     */
    private static <T extends Activity> T open(byte action, Class<T> screen) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DispatchingController.forward(host, action, "News", "{\"categoryId\":1}");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * The adapter is expected to hold News objects, so the cast fails loudly if the list is bound
     * to anything else.
     */
    private static String title(ListView list, int position) {
        return ((News) list.getItemAtPosition(position)).title;
    }

    @Test
    public void theNewsOfACategoryArePinnedFirstAndARowOpensItsText() {
        NewsListActivity list = open(ActionType.NEWS.getCode(), NewsListActivity.class);
        ListView rows = list.findViewById(R.id.list_news);
        // Loading is asynchronous, so titles are read only once exactly two rows are present.
        // Their order then shows which item is pinned first.
        StandInRule.await(() -> rows.getCount() == 2);
        assertEquals("Tenants meeting minutes", title(rows, 0));
        assertEquals("Park opens new gym", title(rows, 1));

        // Position 1 is the second row, the gym item. The view argument can be null because only
        // the position and id are used to pick the item.
        rows.performItemClick(null, 1, 0);
        NewsInDetailActivity news = Robolectric.buildActivity(NewsInDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView text = news.findViewById(R.id.tv_content);
        StandInRule.await(() -> text.getText().length() > 0);
        assertEquals("The gym on floor 2 opens on Monday, from 7 to 22.", text.getText().toString());
        assertEquals("Park opens new gym", ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
        // The expected date is formatted from the same epoch milliseconds in the run's default
        // locale and time zone. The comparison therefore does not depend on where the test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(1764547200000L)),
                ((TextView) news.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void theNewsFlashActionListsTheNewsFlashes() {
        NewsFlashListActivity list = open(ActionType.NEWS_FLASH.getCode(), NewsFlashListActivity.class);
        ListView rows = list.findViewById(R.id.list_news);
        // The flash list uses the same list id as the category list and is expected to show the
        // same first title.
        StandInRule.await(() -> rows.getCount() == 2);
        assertEquals("Tenants meeting minutes", title(rows, 0));
    }
}
