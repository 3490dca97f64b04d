/*
 * Holds one posted sub-form entry as a list of PostApprovalFormItem values.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

public class PostApprovalFormSubformItemValue {
    private List<PostApprovalFormItem> values;

    public List<PostApprovalFormItem> getValues() {
        return values;
    }

    public void setValues(List<PostApprovalFormItem> values) {
        this.values = values;
    }
}
