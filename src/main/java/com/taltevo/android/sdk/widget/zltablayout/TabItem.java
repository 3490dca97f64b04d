package com.taltevo.android.sdk.widget.zltablayout;

/**
 * One tab of a ZLTabLayout: an id the owner matches on, the title and the tab's position.
 */
public class TabItem {
    private int id;
    private String name;
    private int position;

    public int getId() {
        return id;
    }

    /**
     * Setters return this for chaining, e.g. new TabItem().setId(1).setName(name).
     */
    public TabItem setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public TabItem setName(String name) {
        this.name = name;
        return this;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Not read by ZLTabLayout.setTabItems, which orders tabs by list position.
     */
    public TabItem setPosition(int position) {
        this.position = position;
        return this;
    }
}
