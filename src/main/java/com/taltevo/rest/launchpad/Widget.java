package com.taltevo.rest.launchpad;

/**
 * The widget kinds a launchpad layout group can hold.
 */
public enum Widget {
    /**
     * Codes are case-sensitive strings such as ActionBars and OPPush, not the constant names.
     */
    NAVIGATOR("Navigator"), BANNERS("Banners"), POSTS("Posts"), ACTIONBARS("ActionBars"),
    BULLETINS("Bulletins"), NEWS("News"), NEWS_FLASH("NewsFlash"), OPPUSH("OPPush");

    private final String code;

    Widget(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
