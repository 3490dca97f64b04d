/*
 * Signs the seed user in and opens the comment screen of one service-alliance item through its
 * route. It waits for the comment the server already holds, then sends a new one from the input
 * bar. The result is checked twice: on screen, where the list shows the new text and the author's
 * name and the input empties, and at the server, by listing the item's comments over HTTP with the
 * same token.
 */
package com.taltevo.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.servicealliance.CommentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The comments of a service-alliance item: opened by its route, listed from the server, a new one posted through the input bar. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAllianceCommentTest {

    /**
     * One server instance serves every test in the class; MiscTests.signIn resets it, so the test
     * starts from the seeded data.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void aPostedCommentIsStoredAndListed() throws Exception {
        // The token is issued for uid 10001 and kept, because the stored comments are read back
        // below as that same user.
        String token = MiscTests.signIn(standIn.server);
        // Saved before the route is opened, so the value is already in the preferences when the
        // comment screen starts.
        LocalPreferences.saveInt(RuntimeEnvironment.getApplication(), LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The route carries the item token sa-7001; the listing call below asks for the same
        // ownerToken, so both sides refer to one item.
        Router.open(caller, "zl://service-alliance/comment?comment_token=sa-7001");
        // Router.open only records a started intent on the caller; the screen is then built from
        // that intent by hand.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), started.getComponent().getClassName());
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, started).setup().get();
        // Waits for the comment the server already stores for this item, so the list has loaded
        // before a new one is added.
        StandInRule.await(() -> MiscTests.texts(screen.getWindow().getDecorView()).contains("Quick and tidy work."));

        EditText input = screen.findViewById(R.id.et_forum_input_content);
        input.setText("Arrived on time");
        // Sends the text the way the keyboard's send key would, with no button involved.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // wait on the comment list, not the whole window: the input bar shows the text until the server answers
        StandInRule.await(() -> MiscTests.texts(screen.findViewById(R.id.content_layout)).contains("Arrived on time"));
        // The new entry must show the signed-in user's display name as its author.
        assertTrue(MiscTests.texts(screen.getWindow().getDecorView()).contains("Demo User"));
        // Once the comment is listed the input bar is expected to be empty again.
        assertEquals("", input.getText().toString());

        // Reads the item's comments back over HTTP with the same token; the array sits under
        // response.comments in the answer.
        JsonArray stored = JsonParser.parseString(MiscTests.post(standIn.server, token, "/comment/listComments",
                "ownerType", "3", "ownerToken", "sa-7001")).getAsJsonObject().getAsJsonObject("response").getAsJsonArray("comments");
        // Two entries: the seeded comment plus the new one, and element 0 holds the newest.
        assertEquals(2, stored.size());
        JsonObject newest = stored.get(0).getAsJsonObject();
        assertEquals("Arrived on time", newest.get("content").getAsString());
        // The author is uid 10001, the uid the token was issued for in MiscTests.signIn.
        assertEquals(10001L, newest.get("creatorUid").getAsLong());
    }
}
