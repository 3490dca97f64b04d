/*
 * Drives the group pages and the new-chat contacts under Robolectric. Each test signs a seed user
 * in, opens a screen through the PublicGroupTest helpers, and builds every next activity from the
 * intent the previous one started. Asynchronous loads are awaited with StandInRule.await by
 * polling the views. Outcomes are checked either on screen or on the rule's server: the report
 * test reads the server's seed, and the private-group test matches the created group's id inside
 * the conversation intent.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.ContactsChooseForNewSessionFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.rest.group.CreateRequest;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The pages a public group's screens and the new-chat contacts open: report, invite a manager, suggest, my private groups. */
@RunWith(RobolectricTestRunner.class)
public class GroupPagesTest {

    /**
     * A class rule is applied once around all tests of the class, so every test talks to the same
     * server through standIn.server.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void aGroupIsReportedWithTheUsersWords() {
        SignIn.demo();
        Activity info = PublicGroupTest.findAndOpen("READERS", "Riverside Readers");
        // Polls until the name is filled in, so the page has finished loading before its menu is
        // used.
        StandInRule.await(() -> "Riverside Readers".equals(((TextView) info.findViewById(R.id.tv_display_name)).getText().toString()));
        shadowOf(info).clickMenuItem(R.id.menu_report);
        // clickMenuItem only queues the started intent; building ReportActivity from that intent
        // is what actually runs the report screen.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        ((EditText) report.findViewById(R.id.et_content)).setText("Spam in the forum");
        report.findViewById(R.id.btn_submit).performClick();
        // The report screen finishing is taken as the submit being done, and the server is read
        // only after this.
        StandInRule.await(report::isFinishing);

        // Takes the first entry of the feedbacks array, so this expects no earlier report in the
        // same server.
        JsonObject sent = standIn.server.seed().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals(80001L, sent.get("targetId").getAsLong());
        assertEquals(2, sent.get("targetType").getAsInt());
        assertEquals(1, sent.get("feedbackType").getAsInt());
        assertEquals("Spam in the forum", sent.get("content").getAsString());
    }

    @Test
    public void theCreatorMakesAMemberAManager() {
        SignIn.alice();
        Activity creator = PublicGroupTest.findAndOpen("hill", "Hilltop Hikers");
        StandInRule.await(() -> "Sports".equals(((TextView) creator.findViewById(R.id.tv_category)).getText().toString()));
        creator.findViewById(R.id.layout_managers).performClick();
        // Keeps the controller rather than just the activity, because the page is paused and
        // resumed further down.
        ActivityController<FragmentLaunch> page = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(creator).getNextStartedActivity()).setup();
        shadowOf(page.get()).clickMenuItem(R.id.action_manager_invite);
        Activity invite = PublicGroupTest.next(page.get());
        ListView members = invite.findViewById(R.id.list);
        // Compared with equals rather than contains, so any extra row in the invite list keeps the
        // wait from passing.
        StandInRule.await(() -> PublicGroupTest.rows(members).equals("Dan Chen|"));
        PublicGroupTest.clickRow(members, "Dan Chen");
        StandInRule.await(invite::isFinishing);

        // back on the managers page, which reloads them
        page.pause().resume();
        ListView list = page.get().findViewById(R.id.list);
        // Only requires the new manager's row to be present; other rows on the page are allowed.
        StandInRule.await(() -> PublicGroupTest.rows(list).contains("Dan Chen Manager|"));
    }

    @Test
    public void suggestingAGroupOffersTheUsersParksAndCompanies() {
        SignIn.demo();
        Activity info = PublicGroupTest.findAndOpen("READERS", "Riverside Readers");
        info.findViewById(R.id.btn_suggest).performClick();
        Activity chooser = PublicGroupTest.next(info);
        ViewPager pager = chooser.findViewById(R.id.view_pager);
        // The adapter is set only after the chooser has loaded, and calling getCount before then
        // would hit a null adapter.
        StandInRule.await(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // instantiateItem returns the page fragment, and the list is found in that fragment's
        // view; page 0 holds the parks.
        ListView parks = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.list_scope);
        assertEquals("Sunrise Garden|", PublicGroupTest.rows(parks));
        // Passing false switches to the companies page without a smooth-scroll animation.
        pager.setCurrentItem(1, false);
        ListView companies = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.list_scope);
        PublicGroupTest.clickRow(companies, "Demo Property Services");
        assertTrue(chooser.isFinishing());
        Intent chosen = shadowOf(chooser).getResultIntent();
        // The defaults -1 and 0 differ from the expected values, so a missing extra fails the
        // assertion.
        assertEquals(1L, chosen.getLongExtra("scopeId", -1));
        assertEquals(1000001L, chosen.getLongExtra("itemId", 0));
    }

    @Test
    public void myPrivateGroupsOpenTheirConversation() {
        // ForumRequests.signIn returns the context the create request below is built with.
        Context context = ForumRequests.signIn();
        CreateGroupCommand family = new CreateGroupCommand();
        family.setName("Family");
        family.setPrivateFlag((byte) 1);
        // Runs the create request and keeps the new group's id, which must appear in the
        // conversation intent.
        long id = ((CreateRestResponse) ForumRequests.run(new CreateRequest(context, family)).getRestResponse()).getResponse().getId();
        Activity host = PublicGroupTest.host();
        // The contacts screen is started from a plain host activity, and next builds the activity
        // that was started.
        ContactsChooseForNewSessionFragment.actionActivity(host);
        Activity contacts = PublicGroupTest.next(host);
        shadowOf(contacts).clickMenuItem(R.id.menu_action_nc);
        Activity groups = PublicGroupTest.next(contacts);
        ListView list = groups.findViewById(R.id.list);
        StandInRule.await(() -> PublicGroupTest.rows(list).equals("Family|"));
        PublicGroupTest.clickRow(list, "Family");
        Intent chat = shadowOf(groups).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The config extra is an opaque string; the test only checks that it mentions the group's
        // id.
        assertTrue(chat.getStringExtra(ConversationActivity.KEY_CONFIG).contains(String.valueOf(id)));
    }
}
