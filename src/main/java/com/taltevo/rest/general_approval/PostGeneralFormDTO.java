/*
 * Holds a posted form as the source id plus its PostApprovalFormItem values, without the owner,
 * namespace or organization fields of the commands.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

public class PostGeneralFormDTO {
    private Long sourceId;
    private List<PostApprovalFormItem> values;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public List<PostApprovalFormItem> getValues() {
        return values;
    }

    public void setValues(List<PostApprovalFormItem> values) {
        this.values = values;
    }
}
