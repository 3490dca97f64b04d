/*
 * Mutable bean of a news widget instance: a category id and the time widget style as a raw string,
 * which TimeWidgetStyle.fromCode can turn into DATE or DATETIME.
 */
package com.taltevo.rest.widget;

public class NewsInstanceConfig {
    private Long categoryId;
    private String timeWidgetStyle;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getTimeWidgetStyle() {
        return timeWidgetStyle;
    }

    public void setTimeWidgetStyle(String timeWidgetStyle) {
        this.timeWidgetStyle = timeWidgetStyle;
    }
}
