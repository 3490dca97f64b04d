/*
 * Form bean with an origin id, a name, a module id and an ordered list of field descriptors.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

public class GeneralFormDTO {
    /**
     * Separate from moduleId; this bean does not check either id against the other.
     */
    private Long formOriginId;
    private String formName;
    private Long moduleId;
    /**
     * Stored by reference; the getter returns that same list, or null when none was set.
     */
    private List<GeneralFormFieldDTO> formFields;

    public Long getFormOriginId() {
        return formOriginId;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }
}
