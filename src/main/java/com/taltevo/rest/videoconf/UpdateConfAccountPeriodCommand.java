/*
 * Carries an order to change the period of the listed accounts: the enterprise id and name, a
 * contact name, a mobile number and a mail address, the buying channel, an amount, an invoice
 * flag, a number of months and the account ids. Every field is boxed and stored by its setter
 * without checks, so any of them may be null. UpdateConfAccountPeriodV2Command extends this class
 * with a client app name.
 */
package com.taltevo.rest.videoconf;

import java.math.BigDecimal;
import java.util.List;

public class UpdateConfAccountPeriodCommand {
    private Long enterpriseId;
    private String enterpriseName;
    private String contactor;
    private String mobile;
    private Byte buyChannel;
    private BigDecimal amount;
    /**
     * Named invoiceFlag here, while the create-order command calls its flag invoiceReqFlag.
     */
    private Byte invoiceFlag;
    private Integer months;
    /**
     * Kept by reference, and an empty or null list is stored as given, with no check for duplicate
     * ids.
     */
    private List<Long> accountIds;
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

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public Integer getMonths() {
        return months;
    }

    public void setMonths(Integer months) {
        this.months = months;
    }

    public List<Long> getAccountIds() {
        return accountIds;
    }

    public void setAccountIds(List<Long> accountIds) {
        this.accountIds = accountIds;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }
}
