package com.taltevo.rest.rentalv2;

/** Asks for one booking of the user. */
public class GetRentalOrderDetailCommand {
    /**
     * orderId is a boxed Long and stays null until setOrderId is called.
     */
    private Long orderId;

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
