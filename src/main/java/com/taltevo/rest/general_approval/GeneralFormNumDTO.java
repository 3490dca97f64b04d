/*
 * Holds a number field's settings: a default value kept as a string rather than a number, and an
 * Integer length limit.
 */
package com.taltevo.rest.general_approval;

public class GeneralFormNumDTO {
    private String defaultValue;
    private Integer limitLength;

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Integer getLimitLength() {
        return limitLength;
    }

    public void setLimitLength(Integer limitLength) {
        this.limitLength = limitLength;
    }
}
