package com.taltevo.rest.widget;

/** How a news widget shows an item's time. */
public enum TimeWidgetStyle {
    DATE("date"), DATETIME("datetime");

    private final String code;

    TimeWidgetStyle(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The style of the code, or null for an unknown or null code. */
    public static TimeWidgetStyle fromCode(String code) {
        for (TimeWidgetStyle style : values()) {
            // equals is called on the constant's code, so a null argument matches nothing instead
            // of throwing.
            if (style.code.equals(code)) {
                return style;
            }
        }
        return null;
    }
}
