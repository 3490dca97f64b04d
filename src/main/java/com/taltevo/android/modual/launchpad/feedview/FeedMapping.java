/*
 * Maps feed type keys to BaseFeed subclasses. At construction, init scans this class's declared
 * fields for @Feed and stores each key with its Field. getFeedClass then reads that field
 * reflectively, so the current field value is what is returned.
 */
package com.taltevo.android.modual.launchpad.feedview;

import com.taltevo.android.modual.launchpad.feedview.datasource.ActivityFeed;
import com.taltevo.android.modual.launchpad.feedview.datasource.BaseFeed;
import com.taltevo.android.modual.launchpad.feedview.datasource.BizFeed;
import com.taltevo.android.modual.launchpad.feedview.datasource.ServiceAllianceFeed;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FeedMapping {

    private Map<String, Field> mMap = new HashMap<>();

    @Feed("OPPushActivity")
    private Class<? extends BaseFeed> activityFeedClass = ActivityFeed.class;

    @Feed("OPPushBiz")
    private Class<? extends BaseFeed> bizFeedClass = BizFeed.class;

    @Feed("Gallery")
    private Class<? extends BaseFeed> serviceAllianceFeedClass = ServiceAllianceFeed.class;
    
    public FeedMapping(){
        init();
    }


    private void init(){
        Class<?> mClass = this.getClass();
        Field[] fields = mClass.getDeclaredFields();
        for (Field field:fields){
            Feed feed = field.getAnnotation(Feed.class);
            // Fields without @Feed, such as mMap, are skipped. If two fields had the same key, the
            // one getDeclaredFields returns last would win, and that order is not defined.
            if(feed != null){
                mMap.put(feed.value(),field);
            }
        }
    }

    public Class<? extends BaseFeed> getFeedClass(String feedViewType){
        if(mMap == null){
            return null;
        }
        // Unknown keys, including null, find no field and fall through to return null.
        Field field = mMap.get(feedViewType);
        if(field != null){
            try {
                return (Class<? extends BaseFeed>) field.get(this);
            } catch (IllegalAccessException e) {
                // An access failure is only logged; callers get null, the same as for an unknown
                // key.
                e.printStackTrace();
            }
        }
        return null;
    }
}
