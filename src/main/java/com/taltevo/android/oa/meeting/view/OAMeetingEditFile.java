package com.taltevo.android.oa.meeting.view;

import com.taltevo.android.editor.EditFile;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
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
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        super.onUploadComplete(request, response);
        if (mListener != null) {
            mListener.onUploadFileChanged(getUploadFileInfoList());
        }
    }
}
