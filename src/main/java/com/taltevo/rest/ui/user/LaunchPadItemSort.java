/*
 * Pairs a launchpad item id with an order number; ReorderLaunchPadItemBySceneCommand sends a list
 * of these for a scene.
 */
package com.taltevo.rest.ui.user;

public class LaunchPadItemSort {
    private Long id;
    private Integer defaultOrder;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }
}
