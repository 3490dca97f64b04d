/*
 * Holds one floor, kept as a String rather than a number.
 */
package com.taltevo.rest.aclink;

public class FloorDTO {
    private String floor;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }
}
