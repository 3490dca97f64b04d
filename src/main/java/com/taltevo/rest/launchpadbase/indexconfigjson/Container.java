package com.taltevo.rest.launchpadbase.indexconfigjson;

/**
 * Config of a main-screen tab that shows a server layout.
 */
public class Container {
    /**
     * A LayoutType code, 1 to 5; LayoutType.fromCode gives null for any other.
     */
    private Byte layoutType;
    private Long layoutId;

    public Byte getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(Byte layoutType) {
        this.layoutType = layoutType;
    }

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }
}
