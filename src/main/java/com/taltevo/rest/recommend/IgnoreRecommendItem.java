package com.taltevo.rest.recommend;

/**
 * One recommendation to stop showing: its target (a user id) and its kind (1 a user).
 */
public class IgnoreRecommendItem {
    private Long targetId;
    private Integer suggestType;

    /**
     * Both values are fixed at construction, since the class has no setters.
     */
    public IgnoreRecommendItem(Long targetId, Integer suggestType) {
        this.targetId = targetId;
        this.suggestType = suggestType;
    }
}
