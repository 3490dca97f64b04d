/*
 * Holds a posted text field's value as one plain string.
 */
package com.taltevo.rest.general_approval;

public class PostApprovalFormTextValue {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
