/*
 * Carries a date field's type as a plain string, which GeneralFormDateType.fromCode can map to a
 * constant.
 */
package com.taltevo.rest.general_approval;

public class GeneralFormDateDTO {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
