/*
 * Holds the fields of a sub-form field as a list of GeneralFormFieldDTO, the same shape as
 * GeneralFormSubFormValueDTO.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

public class GeneralFormSubformDTO {
    private List<GeneralFormFieldDTO> formFields;

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }
}
