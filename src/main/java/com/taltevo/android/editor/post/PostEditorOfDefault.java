package com.taltevo.android.editor.post;

import android.content.Context;

import com.taltevo.android.editor.EditView;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain editor form: the list of its items in order.
 */
public class PostEditorOfDefault {

    private final Context mContext;
    private final List<EditView> mEditViews = new ArrayList<>();

    public PostEditorOfDefault(Context context) {
        mContext = context;
    }

    public void addEditView(EditView editView) {
        // Items keep the order in which they were added.
        mEditViews.add(editView);
    }
}
