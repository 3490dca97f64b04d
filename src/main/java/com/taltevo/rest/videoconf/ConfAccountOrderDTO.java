/*
 * Holds a bill's id, name, description and amount together with an app key, a signature, a
 * timestamp and a random number. Every field is boxed, so any of them reads null until set.
 */
package com.taltevo.rest.videoconf;

import java.math.BigDecimal;

/**
 * An order for video-conference accounts, as the pay hub takes it.
 */
public class ConfAccountOrderDTO {
    private Long billId;
    private String name;
    private String description;
    /**
     * BigDecimal keeps the amount exact in decimal, so a value such as 0.10 is not rounded the way
     * a double would be.
     */
    private BigDecimal amount;
    private String appKey;
    /**
     * Stored as given; this class neither computes the signature nor checks it against the other
     * fields.
     */
    private String signature;
    private Long timestamp;
    /**
     * An Integer, so an unset value reads null rather than 0.
     */
    private Integer randomNum;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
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
