/*
 * Maps each launch-pad widget code to the view class that renders it. fromCode looks up a class
 * from a code, and getSize counts the constants.
 */
package com.taltevo.android.modual.launchpad;

import com.taltevo.android.modual.launchpad.banner.Banner;
import com.taltevo.android.modual.launchpad.view.ActionBar;
import com.taltevo.android.modual.launchpad.view.Bulletin;
import com.taltevo.android.modual.launchpad.view.FeedView;
import com.taltevo.android.modual.launchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.launchpad.view.Navigator;
import com.taltevo.android.modual.launchpad.view.NewsFlash;
import com.taltevo.android.modual.launchpad.view.Newsfeed;
import com.taltevo.android.modual.launchpad.view.PostListView;
import com.taltevo.android.modual.launchpad.view.UnSupport;
import com.taltevo.rest.launchpad.Widget;

/**
 * Each constant pairs a widget code with a LaunchPadBaseView subclass. Most codes come from the
 * matching Widget constant.
 */
public enum LaunchPadViewType {

    NONE("", null),
    UNSUPPORT("UnSupport", UnSupport.class),
    BANNERS(Widget.BANNERS.getCode(), Banner.class),
    POST(Widget.POSTS.getCode(), PostListView.class),
    NAVIGATOR(Widget.NAVIGATOR.getCode(), Navigator.class),
    ACTIONBAR(Widget.ACTIONBARS.getCode(), ActionBar.class),
    NOTICE(Widget.BULLETINS.getCode(), Bulletin.class),
    NEWSFEED(Widget.NEWS.getCode(), Newsfeed.class),
    NEWSFLASH(Widget.NEWS_FLASH.getCode(), NewsFlash.class),
    OP_PUSH(Widget.OPPUSH.getCode(), FeedView.class)
    ;

    private String code;
    private Class<? extends LaunchPadBaseView> clazz;

    LaunchPadViewType(String code, Class<? extends LaunchPadBaseView> clazz) {
        this.code = code;
        this.clazz = clazz;
    }

    /**
     * Scans the constants in declaration order and returns the class of the first whose code
     * equals the argument. A non-null code that matches nothing gets UnSupport.class, and a null
     * code gets null, so callers must handle a null class.
     */
    public static Class<? extends LaunchPadBaseView> fromCode(String code) {
        if (code != null) {
            LaunchPadViewType[] values = LaunchPadViewType.values();
            for (LaunchPadViewType value: values) {
                // Compares from the constant's side, so a null argument never reaches equals; the
                // null case is handled by the outer check.
                if (value.getCode().equals(code)) {
                    return value.getClazz();
                }
            }
            return UNSUPPORT.getClazz();
        }
        return null;
    }

    public String getCode() {
        return code;
    }
    
    public Class<? extends LaunchPadBaseView> getClazz() {
        return clazz;
    }
    
    /**
     * Counts every constant, including NONE and UNSUPPORT, so this is 10 and not the number of
     * real widget views.
     */
    public static int getSize() {
        return values().length;
    }
}
