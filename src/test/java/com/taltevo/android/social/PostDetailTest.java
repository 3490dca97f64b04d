/*
 * Checks that a post and an activity render with their fields in their detail screens, and that an
 * activity's tag can be picked in the post editor. Each screen is reached the way the app reaches
 * it: a dispatched action, a feed item click, or a router URL. Every started intent is then built
 * into its activity. texts flattens a view tree into the text of its shown TextViews, each
 * followed by '|', so a run of adjacent fields can be matched with contains. The comment test also
 * reads the stored comments back from the server over HTTP.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.category.ActivityTagChoosenFragment;
import com.taltevo.android.modual.launchpad.feedview.datasource.ActivityFeed;
import com.taltevo.android.router.Router;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A post and an activity with their comments, opened by the post action and the activity feed; an activity's tag. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Visits a node before its children, and children in index order; a TextView that is not shown
     * is skipped, but its siblings still count. For a group holding "A", a hidden "B" and then
     * "C", the result is "A|C|".
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append('|');
        }
        // A plain TextView is not a ViewGroup, so the recursion ends at text leaves.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void thePostActionShowsThePostAndTakesAComment() throws Exception {
        SignIn.demo();
        Activity host = PublicGroupTest.host();
        DispatchingController.forward(host, ActionType.POST_DETAILS.getCode(), "Post", "{\"forumId\":1,\"topicId\":501}");
        // The action may start the detail screen later, so this waits for a queued intent; peek
        // leaves the intent in place for getNextStartedActivity below.
        StandInRule.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), started.getComponent().getClassName());
        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class, started).setup().get();
        View list = post.findViewById(R.id.content_layout);
        // Title, time and body must appear as three consecutive shown texts once the post has
        // loaded.
        StandInRule.await(() -> texts(list).contains("Lost keys at gate 2|2026-12-04 10:00:00|A ring of three keys, at the guard's desk.|"));

        EditText input = post.findViewById(R.id.et_forum_input_content);
        input.setText("Mine, thanks!");
        // The comment is submitted through the keyboard's send action; no button is clicked.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandInRule.await(() -> texts(list).contains("Mine, thanks!"));
        // Asks the server's list endpoint directly for the comments of owner 501, so the comment
        // is shown to be stored, not only displayed.
        JsonArray stored = JsonParser.parseString(new String(new URL(standIn.server.getBaseUrl()
                + "/comment/listComments?ownerType=1&ownerToken=501").openStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("response").getAsJsonArray("comments");
        // Index 0 means the new comment must come first in the returned list.
        assertEquals("Mine, thanks!", stored.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void anActivityOfTheFeedShowsItsTimePlaceAndTag() {
        SignIn.demo();
        Activity host = PublicGroupTest.host();
        ModulePromotionEntityDTO entity = new ModulePromotionEntityDTO();
        entity.setMetadata("{\"topicId\":601,\"forumId\":1}");
        // The click takes topic 601 in forum 1 from the entity's metadata and starts the activity
        // detail screen.
        new ActivityFeed(host, null, null).itemClick(entity);
        ActivityDetailActivity activity = Robolectric.buildActivity(ActivityDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View list = activity.findViewById(R.id.content_layout);
        // Time, place and tag contain no '|' and sit between two '|' separators in the expected
        // text, so they must be the three lines of a single TextView.
        String info = "Time: 2026-12-20 08:00:00 – 2026-12-20 09:30:00\nPlace: North lawn\nTag: Sports";
        StandInRule.await(() -> texts(list).contains("Yoga in the park|2026-12-03 09:00:00|" + info + "|Bring a mat.|"));
    }

    @Test
    public void anActivitysTagIsChosenAmongTheActivityCategories() {
        SignIn.demo();
        Activity host = PublicGroupTest.host();
        Router.open(host, "zl://post/new?forumId=1&embedAppId=3");
        PostEditorActivity editor = Robolectric.buildActivity(PostEditorActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ViewGroup form = editor.findViewById(R.id.post_editor_container);
        // The form's child at index 5 is the field whose text the chosen tag later fills.
        form.getChildAt(5).performClick();
        // The tag page is started for a result, carrying its fragment class name in fragmentName
        // for FragmentLaunch to host.
        Intent choose = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ActivityTagChoosenFragment.class.getName(), choose.getStringExtra("fragmentName"));
        Activity tags = Robolectric.buildActivity(com.taltevo.android.base.FragmentLaunch.class, choose).setup().get();
        ListView list = tags.findViewById(android.R.id.list);
        StandInRule.await(() -> PublicGroupTest.rows(list).equals("Sports|Family|Learning|"));
        PublicGroupTest.clickRow(list, "Family");
        assertTrue(tags.isFinishing());
        // The chooser's result is passed to the editor with receiveResult, which is how the editor
        // gets the chosen tag.
        shadowOf(editor).receiveResult(choose, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        assertEquals("Family", ((TextView) form.getChildAt(5).findViewById(R.id.tv_edit_text_content)).getText().toString());
    }
}
