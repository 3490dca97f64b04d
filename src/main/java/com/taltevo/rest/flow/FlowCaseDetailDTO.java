package com.taltevo.rest.flow;

import java.util.List;

/** A flow case: its subject, state, the buttons the user may fire and the remarks posted to it. */
public class FlowCaseDetailDTO {
    private String title;
    private String statusName;
    /**
     * Each button's id goes to FlowFireButtonCommand as buttonId.
     */
    private List<FlowButtonDTO> buttons;
    /**
     * The remarks are plain strings. They are the content that FlowPostSubjectCommand posts.
     */
    private List<String> subjects;

    public String getTitle() {
        return title;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<FlowButtonDTO> getButtons() {
        return buttons;
    }

    public List<String> getSubjects() {
        return subjects;
    }
}
