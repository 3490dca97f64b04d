/*
 * Converts meeting attachments to upload file records and back, copying name, uri, url and size
 * field by field, and compares two attachment lists by uri. Each conversion returns a new list of
 * newly made objects, so changing the result's elements leaves the source elements untouched. A
 * null list argument throws in the for-each loop.
 */
package com.taltevo.android.oa.meeting.utils;

import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;

import java.util.ArrayList;
import java.util.List;

/** Converts between uploaded files and meeting attachments. */
public class ListUtils {

    /**
     * Builds upload records from attachments in the same order; an empty input gives an empty
     * list.
     */
    public static List<UploadFileInfo> getUploadFileInfos(List<MeetingAttachmentDTO> attachments) {
        List<UploadFileInfo> infos = new ArrayList<>();
        for (MeetingAttachmentDTO attachment : attachments) {
            UploadFileInfo info = new UploadFileInfo();
            info.setFileName(attachment.getContentName());
            info.setUri(attachment.getContentUri());
            info.setUrl(attachment.getContentUrl());
            info.setSize(attachment.getContentSize());
            infos.add(info);
        }
        return infos;
    }

    /**
     * The inverse of getUploadFileInfos, field for field, in the same order.
     */
    public static List<MeetingAttachmentDTO> getMeetingAttachments(List<UploadFileInfo> infos) {
        List<MeetingAttachmentDTO> attachments = new ArrayList<>();
        for (UploadFileInfo info : infos) {
            MeetingAttachmentDTO attachment = new MeetingAttachmentDTO();
            attachment.setContentName(info.getFileName());
            attachment.setContentUri(info.getUri());
            attachment.setContentUrl(info.getUrl());
            attachment.setContentSize(info.getSize());
            attachments.add(attachment);
        }
        return attachments;
    }

    /** Whether both lists hold the same files (by uri), in the same order. */
    public static boolean isSimepleList(List<MeetingAttachmentDTO> a, List<MeetingAttachmentDTO> b) {
        // A size mismatch returns early, which also keeps b.get(i) below within range.
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            String uri = a.get(i).getContentUri();
            // Null-aware comparison: two null uris count as equal, and a null against a non-null
            // does not. For example, [x, null] against [x, null] gives true, while [x, null]
            // against [x, y] gives false.
            if (uri == null ? b.get(i).getContentUri() != null : !uri.equals(b.get(i).getContentUri())) {
                return false;
            }
        }
        return true;
    }
}
