/*
 * Extends the editor's file row with one optional listener that is handed the current file list
 * after each activity result reaches the row. The base class handles the result first, so the
 * listener sees the list after that handling.
 */
package com.taltevo.android.oa.meeting.view;

import android.content.Intent;

import com.taltevo.android.editor.EditFile;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.List;

/** The meeting's attachment row: an EditFile that reports each change of its file list. */
public class OAMeetingEditFile extends EditFile {

    public interface OnUploadFileChangedListener {
        void onUploadFileChanged(List<UploadFileInfo> infoList);
    }

    private OnUploadFileChangedListener mListener;

    public OAMeetingEditFile(String tag, String tagName, boolean showTitle, boolean require) {
        super(tag, tagName, showTitle, require);
    }

    public void setOnUploadFileChangedListener(OnUploadFileChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fires for every result passed in, whatever the request or result code, so the listener
        // may receive a list that did not change.
        if (mListener != null) {
            mListener.onUploadFileChanged(getUploadFileInfoList());
        }
    }
}
