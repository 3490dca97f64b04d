package com.taltevo.android.vendor.modual.park.model;

/**
 * A row of the car brand list: type 0 is a letter header, type 1 a brand (parentId is its id).
 */
public class Item {
    /**
     * These are plain mutable fields. type is 0 for a letter header and 1 for a brand.
     */
    public int type;
    public String text;
    public long parentId;
}
