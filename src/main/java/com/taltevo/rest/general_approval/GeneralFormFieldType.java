/*
 * Enumerates the kinds of form field, from text, number, date, drop-box, image, file and sub-form
 * inputs to contact and several request kinds, each with a string code equal to its name.
 */
package com.taltevo.rest.general_approval;

public enum GeneralFormFieldType {
    SINGLE_LINE_TEXT("SINGLE_LINE_TEXT"),
    MULTI_LINE_TEXT("MULTI_LINE_TEXT"),
    INTEGER_TEXT("INTEGER_TEXT"),
    NUMBER_TEXT("NUMBER_TEXT"),
    DATE("DATE"),
    DROP_BOX("DROP_BOX"),
    IMAGE("IMAGE"),
    FILE("FILE"),
    SUBFORM("SUBFORM"),
    CONTACT("CONTACT"),
    ASK_FOR_LEAVE("ASK_FOR_LEAVE"),
    BUSINESS_TRIP("BUSINESS_TRIP"),
    OVERTIME("OVERTIME"),
    GO_OUT("GO_OUT"),
    ABNORMAL_PUNCH("ABNORMAL_PUNCH"),
    EMPLOY_APPLICATION("EMPLOY_APPLICATION"),
    DISMISS_APPLICATION("DISMISS_APPLICATION"),
    MULTI_SELECT("MULTI_SELECT");

    private final String code;

    GeneralFormFieldType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose code equals the
     * argument, so fromCode("SUBFORM") yields SUBFORM, while null or "SubForm" yields null.
     */
    public static GeneralFormFieldType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (GeneralFormFieldType t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
