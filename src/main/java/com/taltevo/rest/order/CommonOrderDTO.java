/*
 * Holds an order as plain fields: what it is (type, number, subject, body), the amount due, and
 * the signing values that go with it (signature, app key, timestamp and random number). Each
 * setter stores its argument unchanged, so nothing here computes the signature or checks it
 * against the other fields.
 */
package com.taltevo.rest.order;

import java.math.BigDecimal;

/**
 * An order handed to the pay hub: what is paid and its signature.
 */
public class CommonOrderDTO {
    private String orderType;
    private String orderNo;
    private String subject;
    private String body;
    /**
     * BigDecimal keeps the amount exact, so 0.1 plus 0.2 stays 0.3 where a double would not; its
     * scale is whatever the setter receives.
     */
    private BigDecimal totalFee;
    /**
     * Stored as given; changing other fields after setting it leaves it unchanged.
     */
    private String signature;
    private String appKey;
    /**
     * Boxed Long and Integer below, so both are null when unset; this class fixes no unit or
     * range.
     */
    private Long timestamp;
    private Integer randomNum;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(Integer randomNum) {
        this.randomNum = randomNum;
    }
}
