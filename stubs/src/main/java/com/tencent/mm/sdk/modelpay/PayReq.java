// Stand-in for the old WeChat SDK's PayReq (WeChat pay is a billing service that no registry serves).
package com.tencent.mm.sdk.modelpay;

/** A payment request handed to the WeChat app. */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
