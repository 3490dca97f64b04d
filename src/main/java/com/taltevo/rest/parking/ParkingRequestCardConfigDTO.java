/*
 * Data holder for one lot's application settings, with a getter and setter per field and no
 * checks. Every field is a wrapper type and stays null until set.
 */
package com.taltevo.rest.parking;

/**
 * How a parking lot takes month-card applications.
 */
public class ParkingRequestCardConfigDTO {
    /**
     * Byte flag paired with cardRequestTip. The pairing is not enforced, so either one can be set
     * without the other.
     */
    private Byte cardRequestTipFlag;
    private String cardRequestTip;
    /**
     * Byte flag paired with cardAgreementUrl; likewise, each is set independently of the other.
     */
    private Byte cardAgreementFlag;
    private String cardAgreementUrl;
    /**
     * Integer, whereas ParkingRechargeRateDTO holds month counts as BigDecimal.
     */
    private Integer requestMonthCount;
    /**
     * Byte code accepted by ParkingRechargeType.fromCode, which gives null for anything but 1 or
     * 2.
     */
    private Byte requestRechargeType;

    public Byte getCardRequestTipFlag() {
        return cardRequestTipFlag;
    }

    public void setCardRequestTipFlag(Byte cardRequestTipFlag) {
        this.cardRequestTipFlag = cardRequestTipFlag;
    }

    public String getCardRequestTip() {
        return cardRequestTip;
    }

    public void setCardRequestTip(String cardRequestTip) {
        this.cardRequestTip = cardRequestTip;
    }

    public Byte getCardAgreementFlag() {
        return cardAgreementFlag;
    }

    public void setCardAgreementFlag(Byte cardAgreementFlag) {
        this.cardAgreementFlag = cardAgreementFlag;
    }

    public String getCardAgreementUrl() {
        return cardAgreementUrl;
    }

    public void setCardAgreementUrl(String cardAgreementUrl) {
        this.cardAgreementUrl = cardAgreementUrl;
    }

    public Integer getRequestMonthCount() {
        return requestMonthCount;
    }

    public void setRequestMonthCount(Integer requestMonthCount) {
        this.requestMonthCount = requestMonthCount;
    }

    public Byte getRequestRechargeType() {
        return requestRechargeType;
    }

    public void setRequestRechargeType(Byte requestRechargeType) {
        this.requestRechargeType = requestRechargeType;
    }
}
