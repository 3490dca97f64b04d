/*
 * Describes one account kind: an id, a conference capacity, a minimum period, a single-account
 * price, a multiple-account price and a multiple-account threshold, each boxed and null until set.
 */
package com.taltevo.rest.videoconf;

import java.math.BigDecimal;

/**
 * A kind of video-conference account: capacity, prices and the shortest period.
 */
public class ConfCategoryDTO {
    private Long id;
    /**
     * As a Byte, a capacity can only hold values from -128 to 127.
     */
    private Byte confCapacity;
    private Integer minPeriod;
    /**
     * Prices are BigDecimal so they stay exact to the cent; this class holds both prices but never
     * chooses between them.
     */
    private BigDecimal singleAccountPrice;
    private BigDecimal multipleAccountPrice;
    /**
     * Stored as given; nothing in this class compares a quantity against it.
     */
    private Integer multipleAccountThreshold;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getConfCapacity() {
        return confCapacity;
    }

    public void setConfCapacity(Byte confCapacity) {
        this.confCapacity = confCapacity;
    }

    public Integer getMinPeriod() {
        return minPeriod;
    }

    public void setMinPeriod(Integer minPeriod) {
        this.minPeriod = minPeriod;
    }

    public BigDecimal getSingleAccountPrice() {
        return singleAccountPrice;
    }

    public void setSingleAccountPrice(BigDecimal singleAccountPrice) {
        this.singleAccountPrice = singleAccountPrice;
    }

    public BigDecimal getMultipleAccountPrice() {
        return multipleAccountPrice;
    }

    public void setMultipleAccountPrice(BigDecimal multipleAccountPrice) {
        this.multipleAccountPrice = multipleAccountPrice;
    }

    public Integer getMultipleAccountThreshold() {
        return multipleAccountThreshold;
    }

    public void setMultipleAccountThreshold(Integer multipleAccountThreshold) {
        this.multipleAccountThreshold = multipleAccountThreshold;
    }
}
