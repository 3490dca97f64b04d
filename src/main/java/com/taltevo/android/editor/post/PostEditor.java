package com.taltevo.android.editor.post;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditView;

import java.util.ArrayList;
import java.util.List;

/**
 * The form of a new post: its items in order (the subject under the tag name "subject", the text
 * under "content"), and the app payload a kind of post embeds (none for a plain post).
 */
public class PostEditor {

    public static final String TAG_NAME_SUBJECT = "subject";
    public static final String TAG_NAME_CONTENT = "content";

    private final List<EditView> mEditViews = new ArrayList<>();
    private Long mScopeId;
    private Long mItemId;

    public void addEditView(EditView editView) {
        mEditViews.add(editView);
    }

    /** Adds the view of every item to the container; the items start activities through onRequest. */
    public void inflateSubLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup container) {
        for (EditView editView : mEditViews) {
            // The channel is set before the item's view is built.
            editView.setOnEditViewRequest(onRequest);
            container.addView(editView.getView(inflater, container));
        }
    }

    /** The first item with the tag name; null when the form has none. */
    public EditView findEditViewByTagName(String tagName) {
        for (EditView editView : mEditViews) {
            // tagName must not be null. Items with a null tag name never match.
            if (tagName.equals(editView.getTagName())) {
                return editView;
            }
        }
        return null;
    }

    private String valueOf(String tagName) {
        EditView editView = findEditViewByTagName(tagName);
        // Null when no item has the tag name, so getSubject and getContent may return null.
        return editView == null ? null : editView.getString();
    }

    public String getSubject() {
        return valueOf(TAG_NAME_SUBJECT);
    }

    public String getContent() {
        return valueOf(TAG_NAME_CONTENT);
    }

    /** Where the post is seen: the scope (visible region type) and the item (region id). */
    public void setVisibleScope(Long scopeId, Long itemId) {
        mScopeId = scopeId;
        mItemId = itemId;
    }

    public Long getScopeId() {
        return mScopeId;
    }

    public Long getItemId() {
        return mItemId;
    }

    /** The id of the app whose payload the post embeds; null for a plain post. */
    public Long getEmbedAppId() {
        // A kind of post that embeds a payload returns its app id here.
        return null;
    }

    /** The embedded payload as JSON; null for a plain post. */
    public String getEmbedJson() {
        return null;
    }

    /** False (after each invalid item has said why) when an item's value cannot be posted. */
    public boolean checkValid() {
        for (EditView editView : mEditViews) {
            // Hidden items are skipped. The check stops at the first invalid item, so later items
            // are not checked.
            if (editView.visibility && !editView.checkValid()) {
                return false;
            }
        }
        return true;
    }
}
