/*
 * Holds a prepared order's id, amount and payment info string as plain fields with no checks.
 */
package com.taltevo.rest.order;

import java.math.BigDecimal;

/**
 * An order the newer pay centre has prepared.
 */
public class PreOrderDTO {
    private Long orderId;
    /**
     * BigDecimal keeps the amount exact instead of rounding it as a double would.
     */
    private BigDecimal amount;
    /**
     * A plain string here; this class neither parses nor checks it.
     */
    private String payInfo;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
