/*
 * Holds a posted file field's value: a list of PostApprovalFormFileDTO plus a separate list of url
 * strings, with no link kept between the two lists.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

public class PostApprovalFormFileValue {
    private List<PostApprovalFormFileDTO> files;
    private List<String> urls;

    public List<PostApprovalFormFileDTO> getFiles() {
        return files;
    }

    public void setFiles(List<PostApprovalFormFileDTO> files) {
        this.files = files;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
