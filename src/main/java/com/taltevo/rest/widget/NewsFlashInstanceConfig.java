/*
 * Mutable bean of a news-flash widget instance: a category id and a news size, both boxed and so
 * null until set.
 */
package com.taltevo.rest.widget;

public class NewsFlashInstanceConfig {
    private Long categoryId;
    private Integer newsSize;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getNewsSize() {
        return newsSize;
    }

    public void setNewsSize(Integer newsSize) {
        this.newsSize = newsSize;
    }
}
