/*
 * Holds process-wide mutable static settings for the video conference plugin. Only ACCESS_DESC has
 * an initializer, so the other longs and ints read zero and the strings read null until something
 * assigns them.
 */
package com.taltevo.android.plugin.videoconf.common;

public class VideoConfConstant
{
    public static long COMMUNITY_ID;
    public static int NAMESPACE;
    public static int PAYMENT_PLATFORM;
    public static String REALM;
    public static String APPLICATION_ID;
    public static final String ACCESS_DESC = "https://meeting.videoconf.example/mobile/static/access-control/access-control.html";

    public static String USER_ALIAS;
    public static String ENTITY_CONTEXT_DISPLAY;
    public static long ENTITY_CONTEXT_ID;

}
