/*
 * One row of the exception-request statistics: an item type byte, its display name and a count.
 * The Integer num may be null, which is not the same as a count of zero.
 */
package com.taltevo.rest.techpark.punch;

public class PunchExceptionRequestStatisticsItemDTO {
    private Byte itemType;
    private String itemName;
    private Integer num;

    public Byte getItemType() {
        return itemType;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
