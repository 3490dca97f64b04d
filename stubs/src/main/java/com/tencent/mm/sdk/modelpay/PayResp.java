// Stand-in for the old WeChat SDK's PayResp (WeChat pay is a billing service that no registry serves).
package com.tencent.mm.sdk.modelpay;

import android.os.Bundle;

/**
 * A WeChat payment answer read from a Bundle: errCode 0 paid, -1 failed, -2 cancelled. A Bundle
 * without a code answers unpaid (-1).
 */
public class PayResp {

    public static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
    public static final String KEY_ERR_STR = "_wxapi_baseresp_errstr";

    public int errCode = -1;
    public String errStr;

    public PayResp(Bundle bundle) {
        if (bundle != null) {
            errCode = bundle.getInt(KEY_ERR_CODE, -1);
            errStr = bundle.getString(KEY_ERR_STR);
        }
    }
}
