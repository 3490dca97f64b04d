/*
 * Drives the service-alliance screens under Robolectric against the server held by the class rule,
 * signing in the demo user after a server reset before each test. Screens are reached in two ways:
 * through DispatchingController with the service-alliance action code, or by tapping the Home
 * feed. The started intents are then built by hand, and each step waits with StandInRule.await
 * until the expected text shows. The apply tests go from the category screen to the enterprise
 * record, then the apply form, then the success screen. They then read the stored request back
 * with MiscTests.post as the same user, so both what the form sent and how the server kept it are
 * checked. View-tree helpers find views by id or by type in depth-first order. pick answers an add
 * button either through the upload screen or with an activity result.
 */
package com.taltevo.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.AppSignIn;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.social.ContactsTest;
import com.taltevo.android.social.PublicGroupTest;
import com.taltevo.android.upload.FileUploadTest;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceApplyActivity;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceApplySuccessActivity;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceCateActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceCategoryFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.standin.StandInServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * A service-alliance application (action 27): category, enterprise detail, form from the template, attachments, filed on the
 * server; the Home feed of enterprises, its "more" page and an enterprise's full record.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAllianceTest {

    /**
     * One server serves every test of the class. signIn resets it first, so requests stored by one
     * test are not found by the next.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Token of the signed-in demo user, read right after sign-in. Read-backs through
     * MiscTests.post pass it so they see that user's requests.
     */
    private String token;
    /**
     * Activity returned by the demo sign-in. The Home tests lay out its main fragment and read the
     * intents it started.
     */
    private MainActivity main;

    @Before
    public void signIn() {
        // The reset comes before sign-in, so the sign-in runs against a fresh server.
        standIn.server.reset();
        main = AppSignIn.demo();
        token = LocalPreferences.getToken(main);
        // Storage and camera permissions are granted up front, so permission checks on the
        // attachment paths of the apply form pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Depth-first walk that adds every view carrying the id, the root included, in tree order. The
     * apply tests rely on this order to tell the first add button from the second.
     */
    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        // Only ViewGroups have children; any other view ends the recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /**
     * Collects every EditText under the view in the same depth-first order, so index 0 is the
     * topmost text field of the form.
     */
    private static void editTexts(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Starts from the decor view, so the search covers the whole window and not only the content
     * layout.
     */
    private static List<View> all(Activity a, int id) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, out);
        return out;
    }

    /** Taps an add button and answers the picker (the upload screen of a file field) with a file of the given name. */
    private static void pick(ServiceAllianceApplyActivity form, View addButton, String name) throws Exception {
        // The file is written to the app cache dir with a little text, so the Uri or path handed
        // to the form points at a real, readable file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("content of " + name).getBytes("UTF-8"));
        addButton.performClick();
        // Names ending in .pdf go through FileUploadTest.upload, which drives the upload screen of
        // a file field. Any other name is answered as a picker result.
        if (name.endsWith(".pdf")) {
            FileUploadTest.upload(form, file);
            return;
        }
        // The add button's click must have started an activity for result. Its intent is answered
        // with RESULT_OK and a Uri of the file, as a picker app would answer it.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Opens the Cleaning category's apply form through the service alliance action, and waits for its fields. */
    private static ServiceAllianceApplyActivity openApplyForm() {
        // A bare activity acts as the caller. forward only starts an intent from it, and
        // Robolectric does not launch started activities, so the next intent is built into the
        // category screen by hand.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Forwards the service-alliance action with title "Cleaning" and JSON data of parentId 100
        // and type 101. Other tests use type 102 for "Moving".
        DispatchingController.forward(caller, ActionType.SERVICEALLIANCE.getCode(), "Cleaning", "{\"parentId\":100,\"type\":101}");
        ServiceAllianceCateActivity cate = Robolectric.buildActivity(ServiceAllianceCateActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        StandInRule.await(() -> MiscTests.texts(cate.getWindow().getDecorView()).contains("Sparkle Cleaning"));
        // the category's only enterprise opens at once, with its full record
        StandInRule.await(() -> MiscTests.texts(cate.getWindow().getDecorView()).contains("Unit 3, Building 1"));
        // The apply button sits in the enterprise record, so it is pressed only after the address
        // shows that the record has loaded.
        cate.findViewById(R.id.btn_service_alliance_apply).performClick();

        ServiceAllianceApplyActivity form = Robolectric.buildActivity(ServiceAllianceApplyActivity.class,
                shadowOf(cate).getNextStartedActivity()).setup().get();
        // The template is loaded after the form opens. The form counts as ready once exactly two
        // add buttons exist, one for each attachment field checked below.
        StandInRule.await(() -> all(form, R.id.tv_add).size() == 2);
        return form;
    }

    @Test
    public void applicationIsFiledWithFieldValuesAndAttachments() throws Exception {
        ServiceAllianceApplyActivity form = openApplyForm();
        List<EditText> texts = new ArrayList<>();
        editTexts(form.findViewById(R.id.layout_content), texts);
        // The template yields exactly two text fields. The first is stored as values.contact and
        // the second as values.people.
        assertEquals(2, texts.size());
        texts.get(0).setText("Dana");
        texts.get(1).setText("3");
        // Index 0 of the add buttons is filled with an image and index 1 with a pdf. The buttons
        // are looked up again for each pick rather than reusing one list.
        pick(form, all(form, R.id.tv_add).get(0), "room.jpg");
        pick(form, all(form, R.id.tv_add).get(1), "plan.pdf");
        // The pdf reaches the server through /upload. The next wait makes sure its name is shown
        // in the form before confirming.
        StandInRule.await(() -> standIn.server.calls().contains("/upload"));
        StandInRule.await(() -> MiscTests.texts(form.findViewById(R.id.layout_content)).contains("plan.pdf"));

        // Confirm must post /user/addCustomRequest and finish the form. The next started activity
        // has to be the success screen.
        form.findViewById(R.id.tv_confirm).performClick();
        StandInRule.await(() -> standIn.server.calls().contains("/user/addCustomRequest") && form.isFinishing());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ServiceAllianceApplySuccessActivity.class.getName(), next.getComponent().getClassName());

        // Reads the stored request back as the same user. The "response" object carries values,
        // serviceAllianceId and attachments.
        JsonObject stored = JsonParser.parseString(MiscTests.post(standIn.server, token, "/user/getCustomRequestInfo", "id", "1"))
                .getAsJsonObject().getAsJsonObject("response");
        assertEquals("Dana", stored.getAsJsonObject("values").get("contact").getAsString());
        // "3" was typed as text, yet the stored value must be a JSON number and not the string
        // "3".
        assertTrue(stored.getAsJsonObject("values").get("people").getAsJsonPrimitive().isNumber());
        assertEquals(3, stored.getAsJsonObject("values").get("people").getAsInt());
        assertEquals("7001", stored.get("serviceAllianceId").getAsString());
        JsonArray attachments = stored.getAsJsonArray("attachments");
        assertEquals(2, attachments.size());
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < attachments.size(); i++) {
            fields.add(attachments.get(i).getAsJsonObject().get("targetFieldName").getAsString());
            assertTrue(attachments.get(i).getAsJsonObject().get("contentUri").getAsString().startsWith("cs://"));
        }
        // fields.toString() is the failure message, so a mismatch shows which field names were
        // stored.
        assertTrue(fields.toString(), fields.contains("Photos") && fields.contains("Documents"));
    }

    @Test
    public void aNumberTypedWithALeadingZeroIsFiledAsANumber() throws Exception {
        ServiceAllianceApplyActivity form = openApplyForm();
        List<EditText> texts = new ArrayList<>();
        editTexts(form.findViewById(R.id.layout_content), texts);
        texts.get(0).setText("Dana");
        // A leading zero must not turn the value into a string: "03" has to be stored as the
        // number 3.
        texts.get(1).setText("03");
        form.findViewById(R.id.tv_confirm).performClick();
        StandInRule.await(() -> standIn.server.calls().contains("/user/addCustomRequest") && form.isFinishing());

        JsonObject values = JsonParser.parseString(MiscTests.post(standIn.server, token, "/user/getCustomRequestInfo", "id", "1"))
                .getAsJsonObject().getAsJsonObject("response").getAsJsonObject("values");
        assertTrue(values.get("people").getAsJsonPrimitive().isNumber());
        assertEquals(3, values.get("people").getAsInt());
    }

    @Test
    public void theServiceAllianceActionShowsTheListOfACategoryWithSeveralEnterprises() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 102 ("Moving") has more than one enterprise, so the list stays on screen instead of
        // one record opening.
        DispatchingController.forward(caller, ActionType.SERVICEALLIANCE.getCode(), "Moving", "{\"parentId\":100,\"type\":102}");
        ServiceAllianceCateActivity cate = Robolectric.buildActivity(ServiceAllianceCateActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        StandInRule.await(() -> MiscTests.texts(cate.getWindow().getDecorView()).contains("Green Gardens"));
        List<String> shown = MiscTests.texts(cate.getWindow().getDecorView());
        // Both Moving enterprises must show, and Sparkle Cleaning, which belongs to Cleaning, must
        // not.
        assertTrue(shown.toString(), shown.contains("Quick Movers") && !shown.contains("Sparkle Cleaning"));
    }

    @Test
    public void anotherCategoryOpenedOverTheReusedScreenShowsItsOwnEnterprises() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DispatchingController.forward(caller, ActionType.SERVICEALLIANCE.getCode(), "Cleaning", "{\"parentId\":100,\"type\":101}");
        // The controller is kept so a second intent can be delivered to the same activity instance
        // later.
        ActivityController<ServiceAllianceCateActivity> controller = Robolectric.buildActivity(ServiceAllianceCateActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        ServiceAllianceCateActivity cate = controller.get();
        // Waits until Cleaning's single record has opened before the second category is sent.
        StandInRule.await(() -> MiscTests.texts(cate.getWindow().getDecorView()).contains("Unit 3, Building 1"));

        // the screen is on top, so the action's intent comes back to it
        DispatchingController.forward(cate, ActionType.SERVICEALLIANCE.getCode(), "Moving", "{\"parentId\":100,\"type\":102}");
        // newIntent hands the new intent to the existing instance. The screen must reload the list
        // for type 102 rather than keep the Cleaning record.
        controller.newIntent(shadowOf(cate).getNextStartedActivity());
        StandInRule.await(() -> MiscTests.texts(cate.getWindow().getDecorView()).contains("Green Gardens"));
        List<String> shown = MiscTests.texts(cate.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Quick Movers") && !shown.contains("Sparkle Cleaning"));
        // The action bar title must follow the new intent's title too, not stay "Cleaning".
        assertEquals("Moving", cate.getActionBar().getTitle().toString());
    }

    @Test
    public void theCategoryAnsweredWhileInTheBackgroundIsShownOnReturn() throws Exception {
        String path = "/yellowPage/getServiceAllianceEnterpriseList";
        // The current list handler is kept, so the wrapper can delegate to it and the finally
        // block can put it back.
        StandInServer.Handler list = standIn.server.handler(path);
        CountDownLatch answer = new CountDownLatch(1);
        // Only requests with categoryId 101 block on the latch. The Cleaning answer is held back
        // until the screen is stopped, while any other category is answered at once.
        standIn.server.on(path, (p, u) -> {
            if ("101".equals(p.get("categoryId"))) {
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return list.handle(p, u);
        });
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            DispatchingController.forward(caller, ActionType.SERVICEALLIANCE.getCode(), "Cleaning", "{\"parentId\":100,\"type\":101}");
            ActivityController<ServiceAllianceCateActivity> controller = Robolectric.buildActivity(ServiceAllianceCateActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup();
            ServiceAllianceCateActivity cate = controller.get();
            // the user leaves the screen while it is still loading, then the answer comes
            controller.pause().saveInstanceState(new Bundle()).stop();
            // The latch is released only after pause, saveInstanceState and stop. As a result, the
            // list answer arrives while the activity is stopped.
            answer.countDown();
            // The list is drawn into the stopped screen's views, which is why the enterprise name
            // can be awaited before returning.
            StandInRule.await(() -> MiscTests.texts(cate.getWindow().getDecorView()).contains("Sparkle Cleaning"));

            // After restart and resume, the single enterprise's record must still open and show
            // its address.
            controller.restart().resume();
            StandInRule.await(() -> MiscTests.texts(cate.getWindow().getDecorView()).contains("Unit 3, Building 1"));
        } finally {
            // A second countDown frees a handler still blocked if the test failed early. On a
            // latch already at zero it does nothing.
            answer.countDown();
            // Restores the original handler, so later tests of this class get unblocked lists.
            standIn.server.on(path, list);
        }
    }

    /** The view with the text on the Home page, once the page is laid out. */
    private View onHome(String text) {
        // The page is measured and laid out at 1080 by 4000 px, so rows far down the feed get
        // positions before the text search.
        View page = main.getMainFragment().getView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 4000);
        // Returns null while no view shows the text, which the awaits in the Home tests poll on.
        return PublicGroupTest.withText(page, text);
    }

    /** Builds the fragment screen the activity started last. */
    private static Activity next(Activity from, Class<?> fragment) {
        // Checks that the last started intent names the expected fragment in
        // FragmentLaunch.KEY_FRAGMENT before building FragmentLaunch with it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(fragment.getName(), intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        return Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
    }

    @Test
    public void anEnterpriseOfTheHomeFeedShowsItsFullRecord() {
        StandInRule.await(() -> onHome("Green Gardens") != null);
        View card = onHome("Green Gardens");
        // Climbs from the text view up to the view with id container, the card that takes the
        // click.
        while (card.getId() != R.id.container) {
            card = (View) card.getParent();
        }
        card.performClick();
        Activity detail = next(main, ServiceAllianceDetailFragment.class);
        StandInRule.await(() -> MiscTests.texts(detail.getWindow().getDecorView()).contains("Garden care and balcony plants."));
        List<String> shown = MiscTests.texts(detail.getWindow().getDecorView());
        // The detail screen must show the name, the address and a contact line, not only the
        // description awaited above.
        assertTrue(shown.toString(), shown.contains("Green Gardens") && shown.contains("Building 3 courtyard") && shown.contains("Lee Fu 12000000013"));
    }

    @Test
    public void theHomeFeedsMoreListsTheEnterprisesAndARowOpensOne() {
        // The Home feed shows the "Home services" section with Quick Movers. The next line checks
        // that Sparkle Cleaning is not part of the feed.
        StandInRule.await(() -> onHome("Home services") != null && onHome("Quick Movers") != null);
        assertNull(onHome("Sparkle Cleaning"));
        ((View) onHome("Home services").getParent()).findViewById(R.id.tv_more).performClick();
        Activity category = next(main, ServiceAllianceCategoryFragment.class);
        ListView list = ContactsTest.find(category.getWindow().getDecorView(), ListView.class);
        // rows joins row names with "|" and a trailing "|". The expected value therefore means
        // exactly these two enterprises, in this order.
        StandInRule.await(() -> PublicGroupTest.rows(list).equals("Quick Movers|Green Gardens|"));
        PublicGroupTest.clickRow(list, "Quick Movers");
        // Tapping a row must open the detail fragment for that enterprise, which is checked by its
        // own description.
        Activity detail = next(category, ServiceAllianceDetailFragment.class);
        StandInRule.await(() -> MiscTests.texts(detail.getWindow().getDecorView()).contains("Moves within the city, packing included."));
    }
}
