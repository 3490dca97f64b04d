/*
 * Holds the settings of a bulletins widget instance as a mutable bean with a getter and setter for
 * each of its five fields. Every field is boxed, so each reads as null until its setter runs, and
 * nothing here checks ranges or decodes the byte-valued style and shadow.
 */
package com.taltevo.rest.widget;

public class BulletinsInstanceConfig {
    private Integer rowCount;
    private Integer noticeCount;
    private Byte style;
    private String iconUrl;
    private Byte shadow;

    public Integer getRowCount() {
        return rowCount;
    }

    public void setRowCount(Integer rowCount) {
        this.rowCount = rowCount;
    }

    public Integer getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(Integer noticeCount) {
        this.noticeCount = noticeCount;
    }

    public Byte getStyle() {
        return style;
    }

    public void setStyle(Byte style) {
        this.style = style;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Byte getShadow() {
        return shadow;
    }

    public void setShadow(Byte shadow) {
        this.shadow = shadow;
    }
}
