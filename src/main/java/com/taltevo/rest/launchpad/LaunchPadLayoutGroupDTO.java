package com.taltevo.rest.launchpad;

/**
 * One widget group of a launchpad layout: which widget, its title and style, and its instance
 * config (a JSON object whose shape depends on the widget).
 */
public class LaunchPadLayoutGroupDTO {
    private Long id;
    /**
     * A Widget code string such as Navigator or Banners; it selects the instanceConfig shape.
     */
    private String widget;
    private String title;
    private String iconUrl;
    private Byte align;
    private String style;
    /**
     * Object, since its JSON shape varies by widget; InstanceConfig reads the item group name from
     * it.
     */
    private Object instanceConfig;

    public Long getId() {
        return id;
    }

    public String getWidget() {
        return widget;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Byte getAlign() {
        return align;
    }

    public String getStyle() {
        return style;
    }

    public Object getInstanceConfig() {
        return instanceConfig;
    }
}
