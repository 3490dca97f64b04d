package com.taltevo.android.pay.zuolin;

/**
 * A payment command from a web page's JavaScript bridge: the same order fields as the pay hub's
 * extras.
 */
public class JsZlPayCmd {
    public String orderType;
    public String subject;
    public String body;
    public String totalFee;
    public String orderNo;
    public String signature;
    public String appKey;
    /**
     * Boxed, so a field the page leaves out stays null.
     */
    public Long timestamp;
    public Integer randomNum;
}
