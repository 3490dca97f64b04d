/*
 * Builds the form for a new post and sends it as a NewTopicBySceneCommand. Intent extras decide
 * whether the plain or the activity editor is used, and the edit views are added before the form
 * is inflated. Child screens opened by edit views go through onRequest, which keeps the listener
 * under its request code; onActivityResult hands the result back to that listener. mPosting blocks
 * a second send until a request fails. On success the screen shows a toast, posts a NewPostEvent
 * on EventBus, sets RESULT_OK and finishes.
 */
package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;

import android.os.Bundle;
import android.text.InputType;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditDateTimePicker;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.post.PostEditor;
import com.taltevo.android.editor.post.PostEditorOfActivities;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.forum.NewTopicRequest;
import com.taltevo.android.router.RouteTargetActivity;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen of route "post/new": the form of a new post in the forum "forumId" (an activity post,
 * PostEditorOfActivities, when "embedAppId" is the activity app's or "postCategory" is ACTIVITY),
 * posted to the forum.
 */
public class PostEditorActivity extends RouteTargetActivity implements OnRequest, RestCallback {

    /** The embedded app id of activity posts. */
    private static final long EMBED_APP_ACTIVITY = 3L;

    /**
     * Built once in onCreate; post() reads the entered values from it.
     */
    private PostEditor mEditor;
    /**
     * Listeners are keyed by request code, and each one is dropped once its result arrives.
     */
    private final SparseArray<OnRequestListener> mRequestListeners = new SparseArray<>();
    /**
     * True from the moment a request is sent until an error comes back. On success the screen
     * finishes instead of resetting it.
     */
    private boolean mPosting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_editor);
        // A title already held in mActionBarTitle after super.onCreate is kept; the default title
        // is used only when it is null.
        if (mActionBarTitle == null) {
            setTitle(getString(R.string.post_editor_title));
        }
        // The activity editor is chosen when "embedAppId" equals EMBED_APP_ACTIVITY or
        // "postCategory" names ACTIVITY. For example, actionActivity(ctx, ACTIVITY, ...) puts
        // "ACTIVITY" in the intent and gets PostEditorOfActivities. A missing "embedAppId" reads
        // 0, and so does not match.
        mEditor = buildEditor(getIntent().getLongExtra("embedAppId", 0L) == EMBED_APP_ACTIVITY
                || PostCategory.ACTIVITY.name().equals(getIntent().getStringExtra("postCategory")));
        // Each half of the scope is null when its extra is absent, not 0. The region type is
        // stored as a byte and widened to long.
        mEditor.setVisibleScope(getIntent().hasExtra("visibleRegionType") ? (long) getIntent().getByteExtra("visibleRegionType", (byte) 0) : null,
                getIntent().hasExtra("visibleRegionId") ? getIntent().getLongExtra("visibleRegionId", 0L) : null);
        // Inflation comes after buildEditor has added every edit view and after the scope has been
        // set.
        mEditor.inflateSubLayout(this, LayoutInflater.from(this), (ViewGroup) findViewById(R.id.post_editor_container));
        findViewById(R.id.btn_post).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                post();
            }
        });
    }

    /**
     * Subject and content, ids 0 and 1, are always added. The activity editor adds ids 2 to 9:
     * start and end time, location, tag and four check boxes.
     */
    private PostEditor buildEditor(boolean activity) {
        PostEditor editor = activity ? new PostEditorOfActivities(this) : new PostEditor();
        editor.addEditView(new EditTextInput(0, PostEditor.TAG_NAME_SUBJECT, PostEditor.TAG_NAME_SUBJECT,
                getString(R.string.post_editor_subject), null, null, true));
        editor.addEditView(new EditTextInput(1, PostEditor.TAG_NAME_CONTENT, PostEditor.TAG_NAME_CONTENT,
                getString(R.string.post_editor_content), null, null, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, false));
        if (editor instanceof PostEditorOfActivities) {
            editor.addEditView(new EditDateTimePicker(2, PostEditorOfActivities.TAG_NAME_START_TIME, getString(R.string.post_editor_start_time), null, true));
            editor.addEditView(new EditDateTimePicker(3, PostEditorOfActivities.TAG_NAME_END_TIME, getString(R.string.post_editor_end_time), null, true));
            editor.addEditView(new EditSubMenu(4, PostEditorOfActivities.TAG_NAME_LOCATION, getString(R.string.post_editor_location), null));
            // This tag name is the literal "tag", not a PostEditorOfActivities constant like its
            // neighbours.
            editor.addEditView(new EditSubMenu(5, "tag", getString(R.string.post_editor_tag), null));
            editor.addEditView(new EditCheckBox(6, PostEditorOfActivities.TAG_NAME_NEED_CONFIRM, getString(R.string.post_editor_need_confirm), false));
            editor.addEditView(new EditCheckBox(7, PostEditorOfActivities.TAG_NAME_SUPPORT_SIGN, getString(R.string.post_editor_support_sign), false));
            editor.addEditView(new EditCheckBox(8, PostEditorOfActivities.TAG_NAME_LOTTERY_FLAG, getString(R.string.post_editor_lottery), false));
            editor.addEditView(new EditCheckBox(9, PostEditorOfActivities.TAG_NAME_GUEST, getString(R.string.post_editor_guest), false));
        }
        return editor;
    }

    private void post() {
        // Returns silently while a send is in flight or when the editor's check fails. Nothing
        // else here reports the failure.
        if (mPosting || !mEditor.checkValid()) {
            return;
        }
        NewTopicBySceneCommand cmd = new NewTopicBySceneCommand();
        // With no "forumId" extra the post goes to ForumHelper's default forum.
        cmd.setForumId(getIntent().getLongExtra("forumId", ForumHelper.getDefaultForumId()));
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setSubject(mEditor.getSubject());
        cmd.setContent(mEditor.getContent());
        // The content type is always TEXT. Activity data travels in the embedded app id and JSON.
        cmd.setContentType(PostContentType.TEXT.getCode());
        cmd.setEmbeddedAppId(mEditor.getEmbedAppId());
        cmd.setEmbeddedJson(mEditor.getEmbedJson());
        NewTopicRequest request = new NewTopicRequest(this, cmd);
        request.setRestCallback(this);
        // Set before the request runs, so a second tap on the post button is ignored.
        mPosting = true;
        executeRequest(request.call());
    }

    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        mRequestListeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnRequestListener listener = mRequestListeners.get(requestCode);
        if (listener != null) {
            // The entry is removed before the listener is called. A listener that asks again with
            // the same code therefore registers anew and is not erased afterwards.
            mRequestListeners.remove(requestCode);
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            // Request codes with no stored listener fall through to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.showToastShort(this, R.string.post_editor_posted);
        EventBus.getDefault().post(new NewPostEvent());
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Cleared so that the user can tap post again after a failure.
        mPosting = false;
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    /** Opens the editor for a post of the category in the forum. */
    public static void actionActivity(Context context, PostCategory category, long forumId, int flag) {
        // The category goes in by enum name, which is the string onCreate compares with ACTIVITY.
        Intent intent = new Intent(context, PostEditorActivity.class);
        intent.putExtra("postCategory", category.name());
        intent.putExtra("forumId", forumId);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }
}
