package com.taltevo.android.events.main;

import android.os.Bundle;

/**
 * A view inside the main screen's drawer asked for the drawer (by its id) to act, with optional
 * data.
 */
public class DrawerLayoutChildViewClickEvent {
    public final int drawerLayoutId;
    public final Bundle data;

    /**
     * The constructor accepts a null data bundle when there is no extra data.
     */
    public DrawerLayoutChildViewClickEvent(int drawerLayoutId, Bundle data) {
        this.drawerLayoutId = drawerLayoutId;
        this.data = data;
    }
}
