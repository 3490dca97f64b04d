/*
 * Wraps the list of files that a file field holds, each a GeneralFormFileValueDTO with name, uri
 * and url.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

public class GeneralFormFileValue {
    private List<GeneralFormFileValueDTO> files;

    public List<GeneralFormFileValueDTO> getFiles() {
        return files;
    }

    public void setFiles(List<GeneralFormFileValueDTO> files) {
        this.files = files;
    }
}
