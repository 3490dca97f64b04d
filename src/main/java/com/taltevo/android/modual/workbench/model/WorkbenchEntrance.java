package com.taltevo.android.modual.workbench.model;

/**
 * One entrance tile of the workbench: title, description, icon and the route it opens.
 */
public class WorkbenchEntrance {
    private final String title;
    private final String desc;
    private final int iconResId;
    private final String router;

    /**
     * All values are fixed here. iconResId must be an image resource, because the adapter sets it
     * as the icon.
     */
    public WorkbenchEntrance(String title, String desc, int iconResId, String router) {
        this.title = title;
        this.desc = desc;
        this.iconResId = iconResId;
        this.router = router;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getRouter() {
        return router;
    }
}
