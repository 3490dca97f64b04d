/*
 * Holds one info line as a type byte, an icon URL and content text;
 * ModulePromotionInfoType.fromCode maps the byte to TEXT for code 1 and to null otherwise.
 */
package com.taltevo.rest.promotion;

public class ModulePromotionInfoDTO {
    private Byte infoType;
    private String iconUrl;
    private String content;

    public Byte getInfoType() {
        return infoType;
    }

    public void setInfoType(Byte infoType) {
        this.infoType = infoType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
