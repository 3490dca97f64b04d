package com.taltevo.android.pay;

/**
 * An order as the pay hub takes it.
 */
public class ZlPayOrderInfoDTO {
    public String orderType;
    public String subject;
    public String body;
    public String totalFee;
    public String orderNo;
    public String signature;
    public String appKey;
    /**
     * Boxed, so an order can leave the timestamp or random number unset as null.
     */
    public Long timestamp;
    public Integer randomNum;
}
