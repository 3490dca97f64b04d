package com.taltevo.rest.flow;

/** A button of a flow case. */
public class FlowButtonDTO {
    /**
     * The id to send as FlowFireButtonCommand's buttonId.
     */
    private Long id;
    private String buttonName;

    public Long getId() {
        return id;
    }

    public String getButtonName() {
        return buttonName;
    }
}
