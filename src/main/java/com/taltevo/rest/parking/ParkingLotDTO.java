/*
 * Mutable bean of twelve nullable fields: id, name, province, city, an Integer flow mode, four
 * Byte flags, two discount texts and a list of strings. It has plain accessors and no logic
 * linking the fields.
 */
package com.taltevo.rest.parking;

import java.util.List;

/**
 * A parking lot and its online-service settings.
 */
public class ParkingLotDTO {
    private Long id;
    private String name;
    private String province;
    private String city;
    /**
     * An Integer, so unboxing it to int when unset throws NullPointerException.
     */
    private Integer flowMode;
    /**
     * ParkingConfigFlag.fromCode maps a Byte like this, or any of the other flags here, to
     * NOTSUPPORT for 0, to SUPPORT for 1, and to null for null or any other value.
     */
    private Byte invoiceTypeFlag;
    /**
     * Each discount is a String kept apart from its Byte flag; nothing here keeps the text and the
     * flag in step, so a caller must read both.
     */
    private String monthlyDiscount;
    private Byte monthlyDiscountFlag;
    private String tempFeeDiscount;
    private Byte tempFeeDiscountFlag;
    /**
     * Stored and returned by reference, so later edits to the caller's list show through getData;
     * when unset it is null, not empty.
     */
    private List<String> data;
    private Byte cardRequestFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getFlowMode() {
        return flowMode;
    }

    public void setFlowMode(Integer flowMode) {
        this.flowMode = flowMode;
    }

    public Byte getInvoiceTypeFlag() {
        return invoiceTypeFlag;
    }

    public void setInvoiceTypeFlag(Byte invoiceTypeFlag) {
        this.invoiceTypeFlag = invoiceTypeFlag;
    }

    public String getMonthlyDiscount() {
        return monthlyDiscount;
    }

    public void setMonthlyDiscount(String monthlyDiscount) {
        this.monthlyDiscount = monthlyDiscount;
    }

    public Byte getMonthlyDiscountFlag() {
        return monthlyDiscountFlag;
    }

    public void setMonthlyDiscountFlag(Byte monthlyDiscountFlag) {
        this.monthlyDiscountFlag = monthlyDiscountFlag;
    }

    public String getTempFeeDiscount() {
        return tempFeeDiscount;
    }

    public void setTempFeeDiscount(String tempFeeDiscount) {
        this.tempFeeDiscount = tempFeeDiscount;
    }

    public Byte getTempFeeDiscountFlag() {
        return tempFeeDiscountFlag;
    }

    public void setTempFeeDiscountFlag(Byte tempFeeDiscountFlag) {
        this.tempFeeDiscountFlag = tempFeeDiscountFlag;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public Byte getCardRequestFlag() {
        return cardRequestFlag;
    }

    public void setCardRequestFlag(Byte cardRequestFlag) {
        this.cardRequestFlag = cardRequestFlag;
    }
}
