/*
 * Holds a sub-form field's value as a list of entries, each a GeneralFormSubFormValueDTO with its
 * own list of fields.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

public class GeneralFormSubFormValue {
    private List<GeneralFormSubFormValueDTO> subForms;

    public List<GeneralFormSubFormValueDTO> getSubForms() {
        return subForms;
    }

    public void setSubForms(List<GeneralFormSubFormValueDTO> subForms) {
        this.subForms = subForms;
    }
}
