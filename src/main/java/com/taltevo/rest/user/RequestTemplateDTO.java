package com.taltevo.rest.user;

import java.util.List;

/** A request form template: its submit button title and fields. */
public class RequestTemplateDTO {
    private String buttonTitle;
    /**
     * The template's fields, one FieldDTO each; null when the reply has none.
     */
    private List<FieldDTO> dtos;

    public String getButtonTitle() {
        return buttonTitle;
    }

    public List<FieldDTO> getDtos() {
        return dtos;
    }
}
