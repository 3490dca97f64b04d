/*
 * Robolectric tests of the address flows: the access check, the address list, the address editor
 * and the complaint screen. They run against the server held by the class rule. Before each test
 * the demo user is signed in. Each test drives real screens and polls with StandInRule.await until
 * the screen, or the server's recorded calls and seed, shows the expected outcome. rows reads what
 * the address lists show, and complainWithTheCamera holds the setup that both photo-related
 * complaint tests share.
 */
package com.taltevo.android.address;

import static com.taltevo.android.address.AddressTestSupport.next;
import static com.taltevo.android.social.PublicGroupTest.takePhoto;
import static com.taltevo.android.social.PublicGroupTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.AddressEditorActivity;
import com.taltevo.android.modual.address.AddressInfoActivity;
import com.taltevo.android.modual.address.fragment.AddressComplaintFragment;
import com.taltevo.android.modual.address.fragment.AllAddressFragment;
import com.taltevo.android.modual.address.fragment.WhyNeedAddressExplainFragment;
import com.taltevo.android.modual.address.model.OrganizationEntity;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The service admission of a resident, the address screen, claiming an address and complaining about one. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * One server for every test of the class, which is why the tests that change its seed or
     * handlers reset it.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Before
    public void signIn() {
        // Runs before each test, so every test starts signed in as the demo user.
        AddressTestSupport.signInDemo();
    }

    /**
     * Organizations are listed by name and other items by their string form. The result is an
     * empty list while the fragment or its view is missing, so await can poll it before the screen
     * has loaded.
     */
    private static List<String> rows(Activity screen, int listId) {
        Fragment fragment = ((AddressInfoActivity) screen).getSupportFragmentManager().findFragmentByTag(AllAddressFragment.class.getName());
        List<String> rows = new ArrayList<>();
        if (fragment == null || fragment.getView() == null) {
            return rows;
        }
        ListAdapter adapter = ((ListView) fragment.getView().findViewById(listId)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            rows.add(item instanceof OrganizationEntity ? ((OrganizationEntity) item).getOrgName() : String.valueOf(item));
        }
        return rows;
    }

    @Test
    public void residentWithoutAddressIsSentToTheAddressScreen() {
        // With no current address, the service access check must fail and show the need-address
        // dialog.
        AddressHelper.setCurrent((AddressModel) null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(AccessController.verify(activity, Access.AUTH, Access.SERVICE));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.access_need_address), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRule.await(() -> true);

        AddressInfoActivity screen = next(activity, AddressInfoActivity.class);
        // Both lists come from the server, so the wait polls until the family address and the
        // property organization appear.
        StandInRule.await(() -> rows(screen, R.id.list_family).contains("Sunrise Garden Building 3-1502")
                && rows(screen, R.id.list_org).contains("Demo Property Services"));
    }

    @Test
    public void residentWithAnApprovedAddressIsLetIn() {
        AddressModel address = new AddressModel();
        address.setId(300001L);
        // Sets an address with an id and status 3 as current; the check is then expected to pass
        // with no dialog.
        address.setStatus((byte) 3);
        AddressHelper.setCurrent(address);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(AccessController.verify(activity, Access.AUTH, Access.SERVICE));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void claimedAddressIsListedAsWaitingForApproval() {
        AddressInfoActivity screen = Robolectric.buildActivity(AddressInfoActivity.class).setup().get();
        // Waits for the family list to load before tapping add.
        StandInRule.await(() -> !rows(screen, R.id.list_family).isEmpty());
        Fragment list = screen.getSupportFragmentManager().findFragmentByTag(AllAddressFragment.class.getName());
        list.getView().findViewById(R.id.btn_add_address).performClick();

        AddressEditorActivity editor = next(screen, AddressEditorActivity.class);
        ListView choices = (ListView) editor.findViewById(R.id.list);
        // Picks the estate, the building and the flat in turn. Each list of choices loads after
        // the previous pick, so each choice is awaited before its index is taken.
        for (String choice : new String[]{"Sunrise Garden", "Building 3", "1601"}) {
            StandInRule.await(() -> indexOf(choices, choice) >= 0);
            int i = indexOf(choices, choice);
            choices.performItemClick(null, i, i);
        }
        // The editor closes after the last pick, and the family list then shows the new flat
        // marked with the authstr text.
        StandInRule.await(editor::isFinishing);
        StandInRule.await(() -> rows(screen, R.id.list_family).contains("Sunrise Garden Building 3-1601 ("
                + screen.getString(R.string.authstr) + ")"));
    }

    @Test
    public void userWithoutAnyAddressIsToldWhyOneIsNeeded() {
        // Replaces the seed's addresses with none and removes the user's organizations, so there
        // is nothing to list.
        standIn.server.seed().add("addresses", new JsonArray());
        standIn.server.seed().getAsJsonArray("users").get(0).getAsJsonObject().remove("organizationIds");
        try {
            AddressInfoActivity screen = Robolectric.buildActivity(AddressInfoActivity.class).setup().get();
            // Waits until the server has been asked for related organizations and the explanation
            // fragment is shown.
            StandInRule.await(() -> standIn.server.calls().contains("/org/listUserRelatedOrganizations")
                    && screen.getSupportFragmentManager().findFragmentByTag(WhyNeedAddressExplainFragment.class.getName()) != null);
            screen.getSupportFragmentManager().findFragmentByTag(WhyNeedAddressExplainFragment.class.getName())
                    .getView().findViewById(R.id.layout_add_address).performClick();
            next(screen, AddressEditorActivity.class);
        } finally {
            // Restores the seed for later tests, even if the test failed.
            standIn.server.reset();
        }
    }

    /** Opens the complaint screen about an address, types the complaint and opens the camera. */
    private static FragmentLaunch complainWithTheCamera() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // action starts FragmentLaunch from the activity, and next picks up that started screen.
        AddressComplaintFragment.action(activity, 300001L);
        FragmentLaunch complaint = next(activity, FragmentLaunch.class);
        ((EditText) complaint.findViewById(R.id.et_content)).setText("Someone else lives here");
        complaint.findViewById(R.id.img_action).performClick();
        // The picture-source dialog is the latest dialog; its camera entry is found by its text.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), complaint.getString(R.string.picture_camera)).performClick();
        // The camera request is left unanswered for the caller to answer.
        return complaint;
    }

    @Test
    public void complaintAboutAnAddressIsSent() {
        // the camera is opened and left without a picture: the complaint goes out without one
        FragmentLaunch complaint = complainWithTheCamera();
        // Answers the camera request as cancelled, with no data.
        shadowOf(complaint).receiveResult(shadowOf(complaint).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        complaint.findViewById(R.id.btn_submit).performClick();

        StandInRule.await(complaint::isFinishing);
        // The server stores sent feedback in its seed under feedbacks; this test reads the first
        // entry.
        JsonObject sent = standIn.server.seed().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals(3, sent.get("feedbackType").getAsInt());
        assertEquals(300001L, sent.get("targetId").getAsLong());
        assertEquals("Someone else lives here", sent.get("content").getAsString());
        // Without a photo the field is present and holds JSON null.
        assertTrue(sent.get("proofResourceUri").isJsonNull());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void complaintCarriesThePhotoTheCameraTook() throws Exception {
        FragmentLaunch complaint = complainWithTheCamera();
        Intent camera = shadowOf(complaint).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // A blank 64x48 JPEG is the photo; its size is checked again after the upload.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        takePhoto(camera, photo.toByteArray());
        shadowOf(complaint).receiveResult(camera, Activity.RESULT_OK, null);
        complaint.findViewById(R.id.btn_submit).performClick();

        try {
            StandInRule.await(complaint::isFinishing);
            JsonArray sent = standIn.server.seed().getAsJsonArray("feedbacks");
            // Takes the latest feedback, so a complaint sent by an earlier test does not matter.
            String proof = sent.get(sent.size() - 1).getAsJsonObject().get("proofResourceUri").getAsString();
            // Downloads the uploaded file from the server's file URL and checks that it decodes to
            // 64x48.
            try (InputStream in = new URL(standIn.server.fileUrl(proof)).openStream()) {
                Bitmap uploaded = BitmapFactory.decodeStream(in);
                assertEquals(64, uploaded.getWidth());
                assertEquals(48, uploaded.getHeight());
            }
        } finally {
            standIn.server.reset();
        }
    }

    @Test
    public void complaintTextOutlivesATurnOfThePhone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddressComplaintFragment.action(activity, 300001L);
        // Builds the complaint screen from the intent that action started, through a controller so
        // that it can be recreated.
        ActivityController<FragmentLaunch> complaint = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(activity).getNextStartedActivity()).setup();
        ((EditText) complaint.get().findViewById(R.id.et_content)).setText("Someone else lives here");
        // recreate runs the configuration-change path, so the text must come back from the saved
        // state.
        complaint.recreate();
        assertEquals("Someone else lives here", ((EditText) complaint.get().findViewById(R.id.et_content)).getText().toString());
    }

    /**
     * Position of the first item equal to the text, or -1 while the list does not hold it yet.
     */
    private static int indexOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
