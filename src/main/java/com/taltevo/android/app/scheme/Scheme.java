/*
 * Maps a URL to the strategy class that handles it by matching the start of the URL against a
 * fixed list of prefixes. Each entry pairs a prefix with a handler class and an on/off switch, and
 * a null, empty or unmatched URL falls back to the unsupported handler.
 */
package com.taltevo.android.app.scheme;

import com.taltevo.android.app.scheme.impl.ActivityScheme;
import com.taltevo.android.app.scheme.impl.BrowserScheme;
import com.taltevo.android.app.scheme.impl.MessageScheme;
import com.taltevo.android.app.scheme.impl.RouterScheme;
import com.taltevo.android.app.scheme.impl.UnsupportScheme;
import com.taltevo.android.tools.Utils;

/**
 * 协议枚举
 */

public enum Scheme {
    UNSUPPORT(1,"--", UnsupportScheme.class,true),
    ZL_BROWSER(4,"zl://browser", BrowserScheme.class,true),          //跳转到系统浏览器或者网页
    ZL_ACTIVITY(6,"zl-999979://activity/", ActivityScheme.class,true), //打开活动
    ZL_MESSAGE(7,"zl-999979://message/", MessageScheme.class,true),

    ZL_ENTERPRISE_BULLETIN(8,"zl-999979://enterprise-bulletin/", RouterScheme.class,true),
    ;

    private String scheme;
    private Class<? extends SchemeStrategyBase> schemeImpl;
    /**
     * Entries whose switch is false are skipped by fromScheme even when their prefix matches.
     */
    private boolean switcher = false;

    Scheme(int id, String scheme, Class<? extends SchemeStrategyBase> schemeImpl,boolean isOpen) {
        this.scheme = scheme;
        this.schemeImpl = schemeImpl;
        this.switcher = isOpen;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * 解析url
     */
    public static Class<? extends SchemeStrategyBase> fromScheme(String url) {
        if(!Utils.isNullString(url)){
            for(Scheme scheme : Scheme.values()){
                if(url.startsWith(scheme.scheme) && scheme.switcher ){
                    return scheme.schemeImpl;
                }
            }
            return UnsupportScheme.class;
        }
        return UnsupportScheme.class;
    }
}
