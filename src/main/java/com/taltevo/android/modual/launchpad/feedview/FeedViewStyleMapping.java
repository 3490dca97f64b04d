/*
 * Resolves a style name such as "ListView" to the FeedBaseView subclass that renders it. The
 * constructor calls init, which records every @FeedViewStyle field of this class under its
 * annotation value. getFeedViewClassByStyle reads the matching field reflectively, so reassigning
 * one of the public fields changes what later lookups return.
 */
package com.taltevo.android.modual.launchpad.feedview;

import com.taltevo.android.modual.launchpad.feedview.view.FeedBaseView;
import com.taltevo.android.modual.launchpad.feedview.view.GalleryFeedView;
import com.taltevo.android.modual.launchpad.feedview.view.LargePicFeedView;
import com.taltevo.android.modual.launchpad.feedview.view.SmallPicFeedView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FeedViewStyleMapping {
    private Map<String,Field> mMap = new HashMap<>();

    @FeedViewStyle("HorizontalScrollView")
    public  Class<? extends FeedBaseView> HorizontalScrollView = GalleryFeedView.class;
    @FeedViewStyle("LargeImageListView")
    public  Class<? extends FeedBaseView> LargeImageListView = LargePicFeedView.class;
    @FeedViewStyle("ListView")
    public  Class<? extends FeedBaseView> ListView = SmallPicFeedView.class;

    public FeedViewStyleMapping(){
        init();
    }

    /**
     * Calling this again only overwrites the same keys with the same fields, so repeated calls
     * leave the map unchanged.
     */
    public void init(){
        Class<?> mClass = this.getClass();
        Field[] fields = mClass.getDeclaredFields();
        for (Field field:fields){
            FeedViewStyle style = field.getAnnotation(FeedViewStyle.class);
            if (style != null){
                mMap.put(style.value(),field);
            }
        }
    }

    public Class<? extends FeedBaseView> getFeedViewClassByStyle(String styleName){
        if(mMap == null){
            return null;
        }
        // A name with no annotated field, including null, yields null.
        Field feedView = mMap.get(styleName);
        if(feedView != null){
            try {
                return (Class<? extends FeedBaseView>) feedView.get(this);
            } catch (IllegalAccessException e) {
                // Reflection failures are only printed, and the method returns null as it does for
                // an unknown style.
                e.printStackTrace();
            }
        }
        return null;
    }
}
