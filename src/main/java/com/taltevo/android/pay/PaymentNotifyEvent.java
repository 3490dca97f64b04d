/*
 * Immutable value object for one payment outcome: the order number, status, error code and error
 * description are set once by the constructor and afterwards only read through getters.
 */
package com.taltevo.android.pay;

/**
 * The outcome of a payment in the pay hub: status 0 paid, -1 failed, -2 cancelled.
 */
public class PaymentNotifyEvent {

    private final String orderNo;
    private final int status;
    private final int errorCode;
    private final String errorDesc;

    public PaymentNotifyEvent(String orderNo, int status, int errorCode, String errorDesc) {
        this.orderNo = orderNo;
        this.status = status;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }
}
