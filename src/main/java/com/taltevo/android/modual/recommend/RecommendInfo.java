/*
 * Builds display strings for a recommended user, a header and a description line, each empty for a
 * null user.
 */
package com.taltevo.android.modual.recommend;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.recommend.RecommendUserInfo;

public class RecommendInfo {
    public static String packHeader(RecommendUserInfo recommendUserInfo) {
        // Nickname alone when the floor relation is null or empty by Utils.isNullString; otherwise
        // the nickname with the floor relation appended directly, with no separator.
        String header = recommendUserInfo == null ? "" : Utils.isNullString(recommendUserInfo.getFloorRelation())
                ? recommendUserInfo.getNickName() : recommendUserInfo.getNickName() + recommendUserInfo.getFloorRelation();
        return header;
    }

    public static String packContent(RecommendUserInfo recommendUserInfo) {
        // Source type 1 uses the contacts string with user name and community name; any other type
        // uses the neighbors string with the community name only.
        String content = recommendUserInfo == null ? "" : recommendUserInfo.getUserSourceType() == 1l
                ? TaltevoApp.getContext().getString(R.string.recommends_user_contacts, recommendUserInfo.getUserName(), recommendUserInfo.getCommunityName())
                : TaltevoApp.getContext().getString(R.string.recommends_user_neighbors, recommendUserInfo.getCommunityName());
        return content;
    }


}
