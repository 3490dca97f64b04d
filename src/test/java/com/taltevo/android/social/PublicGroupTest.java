/*
 * Robolectric tests that drive the public-group screens from start to finish. Each test signs in,
 * starts a screen through its static launcher, a Router route or the search helper, and turns
 * every started intent into a live activity with next() or Robolectric.buildActivity. Child
 * screens such as editors, pickers and permission prompts are never run: their answers are fed
 * back with receiveResult. Conditions that depend on the rule's server are handed to
 * StandInRule.await. The static helpers find views by text, lay out lists so their rows read as
 * one "|"-separated string, click rows, and act as a camera app writing to an EXTRA_OUTPUT Uri.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.activity.ForumActivity;
import com.taltevo.android.gallery.ImageCropActivity;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.misc.MiscTests;
import com.taltevo.android.group.fragment.AddGroupFragment;
import com.taltevo.android.group.fragment.CreatePublicGroupFragment;
import com.taltevo.android.group.fragment.PublicGroupInfoForCreatorFragment;
import com.taltevo.android.group.fragment.PublicGroupListActivity;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.support.qrcode.QRCodePreviewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

/** Public groups: create one, find and join one, a group's managers and members, a conversation with a manager. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicGroupTest {

    /**
     * Shared by every test in the class; its server is read for recorded request paths, connected
     * uids and issued tokens.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    static Activity host() {
        // A plain Activity taken through its full lifecycle, so that launchers get a context whose
        // started intents the shadow records.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds the screen the activity started last. */
    static Activity next(Activity from) {
        // Takes a started intent off the shadow's record. A screen that started nothing gives null
        // here, and the next line then fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The group screens are fragments hosted by FragmentLaunch, so any other target class
        // means the wrong kind of screen was opened.
        assertEquals(FragmentLaunch.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
    }

    public static View withText(View v, String text) {
        // Depth-first search that returns the first view whose whole text equals the given text
        // exactly. Buttons and EditTexts also match because they extend TextView.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match anywhere in the subtree; callers either dereference the result or compare it
        // with null.
        return null;
    }

    /**
     * The camera app takes a photo for the app's capture intent: the intent leaves the app as the
     * platform hands it over for a targetSdk of 24 or more (a file Uri is refused there), and the
     * camera writes the photo through the EXTRA_OUTPUT Uri with the ContentResolver.
     */
    public static void takePhoto(Intent camera, byte[] photo) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        StrictMode.enableDeathOnFileUriExposure();
        try {
            // Copies EXTRA_OUTPUT into the intent's ClipData with grant flags, as the platform
            // does for ACTION_IMAGE_CAPTURE before delivering it.
            camera.migrateExtraStreamToClipData(app);
            camera.prepareToLeaveProcess(app);
        } finally {
            // Turned off in finally so that the policy does not leak into later tests even when
            // the checks throw.
            StrictMode.disableDeathOnFileUriExposure();
        }
        // Writes through the ContentResolver exactly as a separate camera app would, so the app's
        // provider must accept writes to that Uri.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
    }

    /** The texts the list shows, row by row, after a layout. */
    public static String rows(AdapterView<?> list) {
        // Exact 480 by 4000 px specs make the ListView create child views for the current adapter
        // data. Only rows that fit within 4000 px become children and are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's visible texts are joined by spaces and the row is closed by '|'. For
            // example, a row showing "A" and "B" followed by a row showing "C" gives "A B|C|".
            texts(list.getChildAt(i), sb);
            sb.append('|');
        }
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // Only TextViews that are themselves VISIBLE and not empty count; the visibility of their
        // parent views is not checked.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            // No space is added at the start of the string or right after a row's '|', so a row
            // never begins with a space.
            sb.append(sb.length() == 0 || sb.charAt(sb.length() - 1) == '|' ? "" : " ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    public static void clickRow(AdapterView<?> list, String text) {
        // Laid out first so that the children match the adapter's current data before they are
        // searched.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches one TextView's exact text within the row, not the joined row string that
            // rows() builds.
            if (withText(list.getChildAt(i), text) != null) {
                // Children exist only for rows that were laid out, so the adapter position is the
                // first visible position plus the child index.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Fails the test when no laid-out row holds the text.
        throw new AssertionError("no row " + text);
    }

    /**
     * Clicks an editable row, takes the intent it started for a result, and answers RESULT_OK with
     * the value under the key. The value's runtime type picks the putExtra overload: a Long goes
     * in as long, anything else is cast to String.
     */
    private static void returnText(Activity screen, int row, String key, Object value) {
        screen.findViewById(row).performClick();
        Intent editor = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent result = value instanceof Long ? new Intent().putExtra(key, (Long) value) : new Intent().putExtra(key, (String) value);
        // The category row's answer also carries a display name next to its id.
        if (row == R.id.layout_category) {
            result.putExtra("key_category_name", "Reading");
        }
        // receiveResult matches the started intent to its request code and delivers the result to
        // the screen's onActivityResult.
        shadowOf(screen).receiveResult(editor, Activity.RESULT_OK, result);
    }

    /** Searches the add-group screen for the text and opens the found group. */
    static Activity findAndOpen(String query, String name) {
        Activity host = host();
        AddGroupFragment.actionActivity(host);
        Activity add = next(host);
        ((EditText) add.findViewById(R.id.txt_search)).setText(query);
        ListView found = add.findViewById(android.R.id.list);
        // Setting the text starts the search. The condition holds only once the found group is the
        // first row, so its click below lands on the intended group. The tests pass queries whose
        // case differs from the group name.
        StandInRule.await(() -> rows(found).startsWith(name));
        clickRow(found, name);
        return next(add);
    }

    @Test
    public void aCreatedPublicGroupIsListedUnderMyGroups() throws Exception {
        // Creates a group through every editable row of the create screen, then finds it in the
        // list of created groups.
        SignIn.demo();
        Activity host = host();
        CreatePublicGroupFragment.actionActivity(host);
        Activity create = next(host);

        create.findViewById(R.id.layout_avatar).performClick();
        BottomDialog avatar = (BottomDialog) ShadowDialog.getLatestDialog();
        withText(avatar.getWindow().getDecorView(), create.getString(R.string.picture_album)).performClick();
        // The album choice starts the picker for a result. Its "path" extra names the file the
        // screen reads the picked image from, so the test writes a 40 by 40 JPEG there and answers
        // RESULT_OK with an empty intent.
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(picker.getStringExtra("path"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent());
        returnText(create, R.id.layout_name, "result", "Night Owls");
        // a second pick left without an image keeps the first avatar
        create.findViewById(R.id.layout_avatar).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), create.getString(R.string.picture_album)).performClick();
        // The cancelled answer carries no intent at all, so the screen must handle null data.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // The id goes in as a long extra through the Long branch of returnText, and that helper
        // also adds the category name.
        returnText(create, R.id.layout_category, "key_category_id", 12L);
        returnText(create, R.id.layout_keywords, "result", "stars");
        returnText(create, R.id.layout_desc, "result", "We watch the sky.");
        create.findViewById(R.id.btn_done).performClick();

        String created = create.getString(R.string.ng_create_success);
        // The success message is compared as text because the dialog shows the formatted string
        // resource.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && created.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog finishes the create screen and opens the new group's forum.
        StandInRule.await(create::isFinishing);
        Intent forum = shadowOf(create).getNextStartedActivity();
        assertEquals(ForumActivity.class.getName(), forum.getComponent().getClassName());
        // The server must have received an upload, which shows the avatar picked first was sent.
        assertTrue(standIn.server.calls().contains("/upload"));

        // my groups, as the route of the "my groups" action opens them
        Router.open(host, "zl://group/list?privateFlag=0");
        Intent mine = shadowOf(host).getNextStartedActivity();
        assertEquals(PublicGroupListActivity.class.getName(), mine.getComponent().getClassName());
        PublicGroupListActivity list = Robolectric.buildActivity(PublicGroupListActivity.class, mine).setup().get();
        ListView groups = list.findViewById(R.id.list);
        StandInRule.await(() -> {
            // Each poll advances the main looper by 200 ms so that posted and delayed work reaches
            // the list. The created-groups section header must be the first row, with the new
            // group directly below it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return rows(groups).startsWith(list.getString(R.string.created_public_uc_of_mine) + "|Night Owls|");
        });
    }

    @Test
    public void aFoundGroupIsJoined() {
        SignIn.demo();
        // The count starts at 3, and the managers row is hidden on this screen.
        Activity info = findAndOpen("READERS", "Riverside Readers");
        TextView count = info.findViewById(R.id.tv_subscribed_count);
        StandInRule.await(() -> "3".equals(count.getText().toString()));
        assertEquals("Riverside Readers", ((TextView) info.findViewById(R.id.tv_display_name)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.layout_managers).getVisibility());

        // Subscribing finishes the info screen and opens the group's forum.
        info.findViewById(R.id.btn_subscribe).performClick();
        StandInRule.await(info::isFinishing);
        Intent forum = shadowOf(info).getNextStartedActivity();
        assertEquals(ForumActivity.class.getName(), forum.getComponent().getClassName());
        // The forum intent, flattened to a URI string, must contain the group's id.
        assertTrue(forum.toUri(0).contains("81001"));

        // opened again, the group counts the user as a member
        Activity again = findAndOpen("river", "Riverside Readers");
        StandInRule.await(() -> "4".equals(((TextView) again.findViewById(R.id.tv_subscribed_count)).getText().toString()));
        assertEquals(View.GONE, again.findViewById(R.id.btn_subscribe).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_apply).getVisibility());
    }

    @Test
    public void theCreatorSeesTheManagersAndTheMembers() {
        SignIn.alice();

        Activity creator = findAndOpen("hill", "Hilltop Hikers");
        // For this sign-in, the search opens the creator's variant of the info screen, chosen
        // through the KEY_FRAGMENT extra.
        assertEquals(PublicGroupInfoForCreatorFragment.class.getName(), creator.getIntent().getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        // The category text appearing marks the group's details as loaded.
        StandInRule.await(() -> "Sports".equals(((TextView) creator.findViewById(R.id.tv_category)).getText().toString()));

        creator.findViewById(R.id.layout_managers).performClick();
        Activity managers = next(creator);
        ListView managerList = managers.findViewById(R.id.list);
        // The creator's row comes first and the manager's row second, each with its role text
        // after the name.
        StandInRule.await(() -> rows(managerList).startsWith("Alice Wang Creator|Bob Li Manager|"));

        creator.findViewById(R.id.layout_subscribed_count).performClick();
        Activity members = next(creator);
        // The header is the formatted count resource with 3 members.
        assertEquals(members.getString(R.string.uc_member_total_count, 3),
                ((TextView) members.findViewById(R.id.tv_total_count)).getText().toString());
        ListView memberList = members.findViewById(R.id.list_shots);
        StandInRule.await(() -> rows(memberList).startsWith("Alice Wang"));
        String shown = rows(memberList);
        // Prefixing the names with '|' checks that each one starts a later row rather than
        // appearing inside another text.
        assertTrue(shown, shown.contains("|Bob Li") && shown.contains("|Dan Chen"));
    }

    @Test
    public void aManagerIsMessagedFromTheManagersPage() throws Exception {
        SignIn.alice();
        Activity creator = findAndOpen("hill", "Hilltop Hikers");
        StandInRule.await(() -> "Sports".equals(((TextView) creator.findViewById(R.id.tv_category)).getText().toString()));
        creator.findViewById(R.id.layout_managers).performClick();
        Activity managers = next(creator);
        ListView managerList = managers.findViewById(R.id.list);
        // The row only appears once the managers list has loaded; clicking it opens a
        // conversation.
        StandInRule.await(() -> rows(managerList).contains("Bob Li Manager|"));
        clickRow(managerList, "Bob Li");
        Intent chat = shadowOf(managers).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // Sending waits until the server lists uid 10002 among its connected uids.
        StandInRule.await(() -> standIn.server.connectedUids().contains(10002L));

        EditText input = conversation.findViewById(R.id.et_conversation_input_content);
        input.setText("Shall we walk on Saturday?");
        // The send action of the keyboard sends the typed text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView messages = conversation.findViewById(R.id.list_messages);
        StandInRule.await(() -> rows(messages).contains("Shall we walk on Saturday?|"));
        // A token for uid 10003 lets the test act as the other client. Fetching the history with
        // it proves that the message reached the server and not only the local list.
        String bob = standIn.server.issueToken(10003);
        assertTrue(MiscTests.post(standIn.server, bob, "/user/fetchPastToRecentMessages", "appId", "1").contains("Shall we walk on Saturday?"));

        // Bob Li answers from his own client
        MiscTests.post(standIn.server, bob, "/user/sendMessage", "appId", "1", "bodyType", "TEXT", "body", "Yes, at nine.",
                "channels", "[{\"channelType\":\"user\",\"channelToken\":\"10002\"},{\"channelType\":\"user\",\"channelToken\":\"10003\"}]");
        // The reply must follow the sent message as the last row.
        StandInRule.await(() -> rows(messages).endsWith("Shall we walk on Saturday?|Yes, at nine.|"));
        // Gravity.END (0x800005) shares bits with START (0x800003). Masking keeps exactly the END
        // value only when the view's gravity includes END: END|CENTER_VERTICAL (0x800015) masked
        // gives 0x800005, while START gives 0x800001. This tells the sent bubble from the received
        // one.
        assertEquals(Gravity.END, ((TextView) withText(messages, "Shall we walk on Saturday?")).getGravity() & Gravity.END);
        assertEquals(Gravity.START, ((TextView) withText(messages, "Yes, at nine.")).getGravity() & Gravity.START);
        // Ends the app-wide client connection opened for the conversation.
        TaltevoApp.getClientController().disconnect(true);
    }

    @Test
    public void theQrCodeOfAGroupOpensItsProfileWithTheCreatorsRole() {
        SignIn.alice();
        Activity host = host();
        // The same route form that the QR code carries, with groupId=80001.
        Router.open(host, "zl://group/d?groupId=80001&privateFlag=0");
        Activity info = next(host);
        // The admin role status must be requested before the screen is checked, so that the check
        // below runs after that answer was handled.
        StandInRule.await(() -> standIn.server.calls().contains("/group/getAdminRoleStatus"));
        StandInRule.await(() -> "Riverside Readers".equals(((TextView) info.findViewById(R.id.tv_display_name)).getText().toString()));
        // the creator keeps the managers row whatever the admin request status says
        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_managers).getVisibility());
        // The creator is offered no apply button.
        assertEquals(View.GONE, info.findViewById(R.id.btn_apply).getVisibility());

        shadowOf(info).clickMenuItem(R.id.menu_qrcode);
        Intent preview = shadowOf(info).getNextStartedActivity();
        QRCodePreviewActivity qr = Robolectric.buildActivity(QRCodePreviewActivity.class, preview).setup().get();
        // The code's text is read from the image's content description.
        String code = String.valueOf(qr.findViewById(R.id.img_qrcode).getContentDescription());
        // The code holds the route prefix, the group id and the signed-in user as inviterId.
        assertTrue(code, code.startsWith("zl://group/d?") && code.contains("groupId=80001") && code.contains("inviterId=10002"));
        Router.open(qr, code);
        Intent scanned = shadowOf(qr).getNextStartedActivity();
        // Opening the scanned code starts a screen with the group id as a long extra; the default
        // 0 makes a missing extra fail.
        assertEquals(80001L, scanned.getLongExtra("key_group_id", 0));
    }

    @Test
    public void theCameraOpensOnceTheCameraPermissionIsGranted() throws Exception {
        SignIn.demo();
        Activity host = host();
        CreatePublicGroupFragment.actionActivity(host);
        Activity create = next(host);
        create.findViewById(R.id.layout_avatar).performClick();
        BottomDialog avatar = (BottomDialog) ShadowDialog.getLatestDialog();
        withText(avatar.getWindow().getDecorView(), create.getString(R.string.picture_camera)).performClick();

        // the fragment asks itself, so the answer comes back to it
        Intent ask = shadowOf(create).getNextStartedActivityForResult().intent;
        String[] asked = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // The permission is granted in the shadow before the answer is delivered, so a later
        // permission check also sees it as granted.
        shadowOf(create.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The results extra carries one status per asked permission, in the same order as the
        // names.
        shadowOf(create).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_GRANTED}));
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(PicturePicker.class.getName(), picker.getComponent().getClassName());
        // The picker is started in camera mode, identified by the enum constant's name.
        assertEquals(PicturePicker.TYPE.TYPE_CAMERA.name(), picker.getStringExtra("type"));

        // the picker opens the camera, and the photo the camera writes is what the crop starts from
        PicturePicker pick = Robolectric.buildActivity(PicturePicker.class, picker).setup().get();
        Intent camera = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        takePhoto(camera, photo);
        // Data is null because the camera answers through the EXTRA_OUTPUT Uri, not through the
        // result intent.
        shadowOf(pick).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri source = crop.getParcelableExtra("cropImageUri");
        // The crop source must hold the exact bytes the camera wrote, read back through the Uri's
        // path.
        assertArrayEquals(photo, Files.readAllBytes(new File(source.getPath()).toPath()));
    }
}
