package com.taltevo.android.modual.recommend;

import com.taltevo.rest.recommend.IgnoreRecommendItem;
import com.taltevo.rest.recommend.RecommendUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the recommend cache: a recommended user (type 1).
 */
public class RecommendItem {

    public static final int TYPE_USER = 1;

    public long id;
    public int type;
    public RecommendUserInfo userInfo;

    public static RecommendItem wrap(RecommendUserInfo userInfo) {
        RecommendItem item = new RecommendItem();
        // A user without an id gets 0, so all such items share id 0, also in their ignore entries.
        item.id = userInfo.getId() == null ? 0 : userInfo.getId();
        item.type = TYPE_USER;
        item.userInfo = userInfo;
        return item;
    }

    /**
     * A null list gives an empty list. Each item becomes one ignore entry with the same suggest
     * type.
     */
    public static List<IgnoreRecommendItem> wrapIgnores(List<RecommendItem> items, int suggestType) {
        List<IgnoreRecommendItem> ignores = new ArrayList<>();
        if (items != null) {
            for (RecommendItem item : items) {
                ignores.add(new IgnoreRecommendItem(item.id, suggestType));
            }
        }
        return ignores;
    }
}
