/*
 * Holds a list of IgnoreRecommendItem entries; the list can be set but has no getter in this
 * class.
 */
package com.taltevo.rest.recommend;

import java.util.List;

public class IgnoreRecommendCommand {
    private List<IgnoreRecommendItem> recommendItems;

    public void setRecommendItems(List<IgnoreRecommendItem> recommendItems) {
        this.recommendItems = recommendItems;
    }
}
