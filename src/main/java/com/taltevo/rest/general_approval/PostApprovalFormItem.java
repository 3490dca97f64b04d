/*
 * Holds one posted value as three strings: the field name, a GeneralFormFieldType code and the
 * value itself. Because fieldValue is one String, any structured value must fit in that single
 * string.
 */
package com.taltevo.rest.general_approval;

public class PostApprovalFormItem {
    private String fieldName;
    private String fieldType;
    private String fieldValue;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
