/*
 * Base for module handlers: it holds the app id and data given at construction, and each subclass
 * supplies getBusiness.
 */
package com.taltevo.android.card.module;

public abstract class ModuleBusiness {
    protected Long appId;
    protected String data;

    public ModuleBusiness(Long appId, String data) {
        this.appId = appId;
        this.data = data;
    }

    public abstract String getBusiness();
}
