/*
 * Holds a posted sub-form field's value as a list of entries, each a
 * PostApprovalFormSubformItemValue with its own items.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

public class PostApprovalFormSubformValue {
    private List<PostApprovalFormSubformItemValue> forms;

    public List<PostApprovalFormSubformItemValue> getForms() {
        return forms;
    }

    public void setForms(List<PostApprovalFormSubformItemValue> forms) {
        this.forms = forms;
    }
}
