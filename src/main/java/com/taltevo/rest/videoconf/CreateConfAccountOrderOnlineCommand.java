/*
 * Carries an online order for new accounts: the enterprise id and name, a contact name, a mobile
 * number and a mail address, the buying channel, a quantity, a period and an amount, an invoice
 * flag, and the capacity and type wanted. Every field is boxed and stored by its setter with no
 * check, so any of them may be null. CreateConfAccountOrderOnlineV2Command extends this class with
 * a client app name.
 */
package com.taltevo.rest.videoconf;

import java.math.BigDecimal;

public class CreateConfAccountOrderOnlineCommand {
    private Long enterpriseId;
    private String enterpriseName;
    private String contactor;
    private String mobile;
    private Byte buyChannel;
    private Integer quantity;
    /**
     * This class does not state the unit of the period, whereas UpdateConfAccountPeriodCommand
     * names its length field months.
     */
    private Integer period;
    /**
     * Carried as given; nothing here works it out from quantity, period or category prices.
     */
    private BigDecimal amount;
    private Byte invoiceReqFlag;
    /**
     * Uses the same Byte type as ConfCategoryDTO.confCapacity, so it holds the same range of
     * values.
     */
    private Byte confCapacity;
    private Byte confType;
    private String mailAddress;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Byte getBuyChannel() {
        return buyChannel;
    }

    public void setBuyChannel(Byte buyChannel) {
        this.buyChannel = buyChannel;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Byte getInvoiceReqFlag() {
        return invoiceReqFlag;
    }

    public void setInvoiceReqFlag(Byte invoiceReqFlag) {
        this.invoiceReqFlag = invoiceReqFlag;
    }

    public Byte getConfCapacity() {
        return confCapacity;
    }

    public void setConfCapacity(Byte confCapacity) {
        this.confCapacity = confCapacity;
    }

    public Byte getConfType() {
        return confType;
    }

    public void setConfType(Byte confType) {
        this.confType = confType;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }
}
