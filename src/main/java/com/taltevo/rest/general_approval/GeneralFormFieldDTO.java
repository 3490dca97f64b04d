/*
 * Describes one form field by its name and display name, type, description, a required flag,
 * visibility, data source, extra settings and value. Every property but requiredFlag is a String,
 * so type and visibility travel as codes that GeneralFormFieldType.fromCode and
 * GeneralFormDataVisibleType.fromCode can resolve. A null property passes through the getters and
 * setters unchanged.
 */
package com.taltevo.rest.general_approval;

public class GeneralFormFieldDTO {
    private String fieldName;
    private String fieldDisplayName;
    /**
     * Holds a GeneralFormFieldType code such as "DROP_BOX"; a code with no match resolves to null
     * through fromCode.
     */
    private String fieldType;
    private String fieldDesc;
    /**
     * Byte rather than boolean, so null stays distinct from any flag value.
     */
    private Byte requiredFlag;
    /**
     * Holds a GeneralFormDataVisibleType code: HIDDEN, READONLY or EDITABLE.
     */
    private String visibleType;
    private String dataSourceType;
    private String fieldExtra;
    private String fieldValue;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldDisplayName() {
        return fieldDisplayName;
    }

    public void setFieldDisplayName(String fieldDisplayName) {
        this.fieldDisplayName = fieldDisplayName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldDesc() {
        return fieldDesc;
    }

    public void setFieldDesc(String fieldDesc) {
        this.fieldDesc = fieldDesc;
    }

    public Byte getRequiredFlag() {
        return requiredFlag;
    }

    public void setRequiredFlag(Byte requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    public String getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(String visibleType) {
        this.visibleType = visibleType;
    }

    public String getDataSourceType() {
        return dataSourceType;
    }

    public void setDataSourceType(String dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public String getFieldExtra() {
        return fieldExtra;
    }

    public void setFieldExtra(String fieldExtra) {
        this.fieldExtra = fieldExtra;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
