package com.taltevo.android.editor;

import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;

/**
 * One item of an editor form: it builds its view and may ask its screen to start activities
 * through the OnRequest it is given.
 */
public abstract class EditView implements OnRequest.OnRequestListener {

    protected int id;
    protected String tagName;
    protected OnRequest mOnRequest;
    /** The same request channel under the name the form items read. */
    protected OnRequest onRequest;
    /** Whether the item is shown; a hidden item keeps its value. */
    public boolean visibility = true;

    /**
     * The tag name is how PostEditor finds this item.
     */
    public EditView(String tagName) {
        this.tagName = tagName;
    }

    public void setOnEditViewRequest(OnRequest onRequest) {
        // Both fields must hold the same channel, since startActivityForResult reads mOnRequest
        // and form items read onRequest.
        mOnRequest = onRequest;
        this.onRequest = onRequest;
    }

    public String getTagName() {
        return tagName;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    /** The item's value as text. */
    public String getString() {
        // Defaults for items that hold no value: empty text, always valid, always empty.
        return "";
    }

    /** False (after telling the user why) when the value cannot be submitted. */
    public boolean checkValid() {
        return true;
    }

    public boolean isEmpty() {
        return true;
    }

    public void useDraft(String draftKey, SparseArray<String> draft) {
    }

    public void saveDraft(String draftKey, SparseArray<String> draft) {
    }

    public int getTitleSize() {
        return 0;
    }

    public void setTitleSize(int size) {
    }

    /** Asks the screen to start the activity; its result comes back to onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        // Without a channel the request is dropped and no result ever comes back.
        if (mOnRequest != null) {
            mOnRequest.onRequest(this, intent, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract View getView(LayoutInflater inflater, ViewGroup parent);
}
