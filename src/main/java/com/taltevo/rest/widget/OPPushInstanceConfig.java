/*
 * Mutable bean of an OPPush widget instance: a string item group, a news size, a byte recommend
 * type and a subject height. All four fields are boxed, so each reads as null until set, and
 * nothing here decodes or checks any value.
 */
package com.taltevo.rest.widget;

public class OPPushInstanceConfig {
    private String itemGroup;
    private Integer newsSize;
    private Byte recommendType;
    private Integer subjectHeight;

    public String getItemGroup() {
        return itemGroup;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }

    public Integer getNewsSize() {
        return newsSize;
    }

    public void setNewsSize(Integer newsSize) {
        this.newsSize = newsSize;
    }

    public Byte getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(Byte recommendType) {
        this.recommendType = recommendType;
    }

    public Integer getSubjectHeight() {
        return subjectHeight;
    }

    public void setSubjectHeight(Integer subjectHeight) {
        this.subjectHeight = subjectHeight;
    }
}
