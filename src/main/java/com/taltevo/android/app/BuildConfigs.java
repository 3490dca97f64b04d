package com.taltevo.android.app;

/**
 * Build-time settings: the pay server's paths (under StaticUtils.getPayServerBase()).
 */
public class BuildConfigs {
    /**
     * Appended to the pay server base, so each starts with a slash.
     */
    public final String zlPayStyle = "/listPayStyle";
    public final String zlPayRecord = "/savePayRecord";
}
