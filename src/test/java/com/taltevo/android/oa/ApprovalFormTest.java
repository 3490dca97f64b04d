/*
 * Exercises the general approval form under Robolectric. Each test signs user 10001 in with
 * Preferences.logonSuccess and opens ApprovalActivity for a source id, as the form/create route
 * does. It then waits until the template's rows fill layout_content. Rows are found by their exact
 * title text, filled or tapped, and the form is confirmed. Posts are checked through
 * OaApi.postedForms, where every field value is itself a JSON string parsed again by the
 * assertions. The draft tests rely on a form destroyed without sending being filled in again when
 * the same source id is opened.
 */
package com.taltevo.android.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.standin.OaApi;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** General approval form: the template from the server becomes the form, which is filled and posted. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFormTest {

    /**
     * One server is shared by all tests, and nothing here resets it. That is why the
     * required-field test compares post counts before and after instead of expecting none.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Application context, used for the logon and for the cache dir that holds the receipt image.
     */
    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        // Stores a token issued for user 10001 and the content server as a successful logon, so
        // the form's requests run as that user.
        Preferences.logonSuccess(context, standIn.server.issueToken(10001L), standIn.server.getContentServer(), Collections.emptyList());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Opens the form as the "form/create" route does. */
    private ApprovalActivity openForm(long sourceId) {
        // The controller has already run setup, so the returned activity is resumed and its
        // template rows are present.
        return openFormController(sourceId).get();
    }

    private org.robolectric.android.controller.ActivityController<ApprovalActivity> openFormController(long sourceId) {
        Bundle extras = new Bundle();
        extras.putLong(ApprovalActivity.KEY_SOURCE_ID, sourceId);
        extras.putString(ApprovalActivity.KEY_DISPLAY_NAME, "费用报销");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // actionActivity builds the intent from the extras, which include the source id and the
        // display name. The intent is then taken from the caller and built by hand.
        ApprovalActivity.actionActivity(from, extras);
        Intent started = shadowOf(from).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ApprovalActivity> controller = Robolectric.buildActivity(ApprovalActivity.class, started).setup();
        ViewGroup content = controller.get().findViewById(R.id.layout_content);
        // The template arrives after setup. The form counts as ready once layout_content has at
        // least one child.
        StandInRule.await(() -> content.getChildCount() > 0);
        return controller;
    }

    /** The form row whose title is the given text. */
    private static View row(View root, String title) {
        // A row is matched by its tv_title text being exactly equal, and the row is the title's
        // parent. Row-local ids such as et_edit_text_content and tv_content are then searched
        // inside it.
        if (root instanceof TextView && root.getId() == R.id.tv_title && title.equals(((TextView) root).getText().toString())) {
            return (View) root.getParent();
        }
        // The search is depth-first and returns the first match. A title repeated in several
        // detail groups, such as "项目", is therefore found from a narrower root.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Maps each posted value's fieldName to its fieldValue string. A repeated fieldName keeps the
     * last one.
     */
    private static Map<String, String> values(JsonObject form) {
        Map<String, String> map = new HashMap<>();
        for (JsonElement e : form.getAsJsonArray("values")) {
            map.put(e.getAsJsonObject().get("fieldName").getAsString(), e.getAsJsonObject().get("fieldValue").getAsString());
        }
        return map;
    }

    @Test
    public void filledFormIsPostedWithItsImageAndStoredByTheServer() throws Exception {
        ApprovalActivity activity = openForm(1);
        View root = activity.findViewById(R.id.layout_content);
        // The template from source 1 must produce a row titled "事由" and a first detail group
        // "明细1".
        assertEquals("事由", ((TextView) row(root, "事由").findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(row(root, "明细1"));

        ((EditText) row(root, "事由").findViewById(R.id.et_edit_text_content)).setText("客户拜访");
        ((EditText) row(root, "金额").findViewById(R.id.et_edit_text_content)).setText("128.5");
        // Tapping the choice row opens an AlertDialog list. clickOnItem(1) picks the second
        // option, whose text must then show in the row's tv_content.
        row(root, "类别").performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(1);
        assertEquals("办公", ((TextView) row(root, "类别").findViewById(R.id.tv_content)).getText().toString());

        // An 8 by 8 PNG is written to the cache, so the picker result points at an image that can
        // be decoded and uploaded.
        File photo = new File(context.getCacheDir(), "receipt.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image field's title row sits one level below the view that holds its add button,
        // hence the step up to the parent.
        View images = (View) row(root, "票据").getParent();
        images.findViewById(R.id.tv_add).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The add button must ask for ACTION_GET_CONTENT for result. The answer carries the PNG's
        // file Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        activity.findViewById(R.id.confirm_container).performClick();
        // Confirm posts the form. Finishing shows that the post succeeded, and the success toast
        // is checked next.
        StandInRule.await(activity::isFinishing);

        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        List<JsonObject> forms = OaApi.postedForms(standIn.server);
        // Exactly one form was stored, since only this test posts source 1 successfully. In the
        // reading that follows, each text field keeps its value under "text", and the image field
        // keeps its uploaded uri under "uris".
        assertEquals(1, forms.size());
        Map<String, String> values = values(forms.get(0));
        assertEquals("客户拜访", JsonParser.parseString(values.get("事由")).getAsJsonObject().get("text").getAsString());
        assertEquals("128.5", JsonParser.parseString(values.get("金额")).getAsJsonObject().get("text").getAsString());
        assertEquals("办公", JsonParser.parseString(values.get("类别")).getAsJsonObject().get("text").getAsString());
        String imageUri = JsonParser.parseString(values.get("票据")).getAsJsonObject().getAsJsonArray("uris").get(0).getAsString();
        assertTrue(standIn.server.calls().contains("/upload"));
        assertFalse(imageUri.isEmpty());
        // The contact field is never typed in, yet it must be posted with a phoneNumber. The
        // detail field posts a "forms" array holding one entry for the single detail group.
        assertEquals("13800000000", JsonParser.parseString(values.get("联系人")).getAsJsonObject().get("phoneNumber").getAsString());
        assertEquals(1, JsonParser.parseString(values.get("明细")).getAsJsonObject().getAsJsonArray("forms").size());
    }

    @Test
    public void dismissalFormOffersTheServersReasonsAndShowsItsReminder() {
        ApprovalActivity activity = openForm(2);
        View root = activity.findViewById(R.id.layout_content);
        // Source 2 shows a reminder dialog once opened. It is awaited and dismissed with its
        // positive button before the rows are used.
        StandInRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请如实填写", shadowOf(reminder).getMessage().toString());
        reminder.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The applicant field comes filled with the signed-in user's name.
        assertEquals("演示用户", ((EditText) row(root, "申请人").findViewById(R.id.et_edit_text_content)).getText().toString());

        // the reasons arrive apart from the form: the picker offers them once they are there
        StandInRule.await(() -> {
            row(root, "离职原因").performClick();
            ListView offered = ShadowAlertDialog.getLatestAlertDialog().getListView();
            return offered != null && offered.getAdapter().getCount() == 3;
        });
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem(2) picks the third reason, whose text must show in the row.
        shadowOf(reasons).clickOnItem(2);
        assertEquals("薪资福利", ((TextView) row(root, "离职原因").findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aNumberFieldWithAFormulaFollowsTheFieldsItReads() {
        ApprovalActivity activity = openForm(3);
        View root = activity.findViewById(R.id.layout_content);
        ((EditText) row(root, "单价").findViewById(R.id.et_edit_text_content)).setText("12.5");
        ((EditText) row(root, "数量").findViewById(R.id.et_edit_text_content)).setText("4");
        // The total is unit price times quantity. 12.5 × 4 gives 50, shown without decimals, and
        // changing the quantity to 3 must recompute it as 12.5 × 3 = 37.5.
        assertEquals("50", ((EditText) row(root, "总价").findViewById(R.id.et_edit_text_content)).getText().toString());
        ((EditText) row(root, "数量").findViewById(R.id.et_edit_text_content)).setText("3");
        assertEquals("37.5", ((EditText) row(root, "总价").findViewById(R.id.et_edit_text_content)).getText().toString());
    }

    @Test
    public void anUnsentFormIsKeptAsADraftAndFilledInAgain() {
        org.robolectric.android.controller.ActivityController<ApprovalActivity> first = openFormController(3);
        ((EditText) row(first.get().findViewById(R.id.layout_content), "单价").findViewById(R.id.et_edit_text_content)).setText("9.9");
        // The activity is destroyed without confirming. Reopening source 3 must restore the typed
        // unit price 9.9 as a draft.
        first.pause().stop().destroy();

        ApprovalActivity again = openForm(3);
        assertEquals("9.9", ((EditText) row(again.findViewById(R.id.layout_content), "单价").findViewById(R.id.et_edit_text_content)).getText().toString());
    }

    @Test
    public void aDetailRowAddedAfterARestoredOneIsDeletedStartsEmpty() {
        org.robolectric.android.controller.ActivityController<ApprovalActivity> first = openFormController(1);
        View root = first.get().findViewById(R.id.layout_content);
        ((View) row(root, "明细1").getParent().getParent().getParent()).findViewById(R.id.linear_add).performClick();
        ((EditText) row((View) row(root, "明细1").getParent(), "项目").findViewById(R.id.et_edit_text_content)).setText("Taxi");
        ((EditText) row((View) row(root, "明细2").getParent(), "项目").findViewById(R.id.et_edit_text_content)).setText("Hotel");
        // Both detail groups, with "Taxi" and "Hotel", are left in the draft when the activity is
        // destroyed.
        first.pause().stop().destroy();

        View form = openForm(1).findViewById(R.id.layout_content);
        assertEquals("Hotel", ((EditText) row((View) row(form, "明细2").getParent(), "项目").findViewById(R.id.et_edit_text_content)).getText().toString());
        // tv_del asks for confirmation. The positive button deletes the group, and idling the main
        // looper lets any posted deletion work run before the next tap.
        row(form, "明细2").findViewById(R.id.tv_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) row(form, "明细1").getParent().getParent().getParent()).findViewById(R.id.linear_add).performClick();
        // The group added after deleting the restored "明细2" must start empty and must not bring
        // back "Hotel" from the draft.
        assertEquals("", ((EditText) row((View) row(form, "明细2").getParent(), "项目").findViewById(R.id.et_edit_text_content)).getText().toString());
    }

    @Test
    public void requiredEmptyFieldStopsThePostWithItsMessage() {
        // Counts forms already posted on the shared server, so only a new post would change the
        // count.
        int before = OaApi.postedForms(standIn.server).size();
        ApprovalActivity activity = openForm(1);
        View root = activity.findViewById(R.id.layout_content);
        ((EditText) row(root, "金额").findViewById(R.id.et_edit_text_content)).setText("30");

        activity.findViewById(R.id.confirm_container).performClick();
        StandInRule.await(() -> true);

        // "事由" is left empty while only the amount is filled. The toast must name that field, the
        // activity must stay open, and no form may be stored.
        assertEquals("事由必填", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(standIn.server.calls().contains("/general_form/postGeneralForm") && OaApi.postedForms(standIn.server).size() > before);
        assertEquals(before, OaApi.postedForms(standIn.server).size());
    }
}
