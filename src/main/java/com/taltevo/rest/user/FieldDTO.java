package com.taltevo.rest.user;

/** A field of a request template: name, label, hint or prefill key, content type (text, image, file), value type and whether it is required. */
public class FieldDTO {
    private String fieldName;
    private String fieldDisplayName;
    private String fieldDesc;
    /**
     * Holds a FieldContentType code such as "image"; read it with FieldContentType.fromCode.
     */
    private String fieldContentType;
    /**
     * Holds a FieldType code, which applies to text fields; read it with FieldType.fromCode.
     */
    private String fieldType;
    private Byte dynamicFlag;
    /**
     * Boxed, so null when the reply leaves it out.
     */
    private Byte requiredFlag;

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldDisplayName() {
        return fieldDisplayName;
    }

    public String getFieldDesc() {
        return fieldDesc;
    }

    public String getFieldContentType() {
        return fieldContentType;
    }

    public String getFieldType() {
        return fieldType;
    }

    public Byte getDynamicFlag() {
        return dynamicFlag;
    }

    public Byte getRequiredFlag() {
        return requiredFlag;
    }
}
