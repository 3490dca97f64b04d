package com.taltevo.rest.user;

/** Asks for the request form template of a type. */
public class GetCustomRequestTemplateCommand {
    /**
     * A free-form type key; no enum in this package limits its values.
     */
    private String templateType;

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}
