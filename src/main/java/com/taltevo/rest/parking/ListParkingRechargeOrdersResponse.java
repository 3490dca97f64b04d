/*
 * Holds one page of ParkingRechargeOrderDTO items with a nullable Long anchor. The list is kept
 * and returned by reference, and nothing ties the anchor to the list's size or contents.
 */
package com.taltevo.rest.parking;

import java.util.List;

public class ListParkingRechargeOrdersResponse {
    private List<ParkingRechargeOrderDTO> orders;
    private Long nextPageAnchor;

    public List<ParkingRechargeOrderDTO> getOrders() {
        return orders;
    }

    public void setOrders(List<ParkingRechargeOrderDTO> orders) {
        this.orders = orders;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
