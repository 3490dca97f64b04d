/*
 * Wraps the WeChat SDK: one method checks whether the WeChat app is present, the other fills a
 * PayReq from server-supplied prepay fields and sends it through an IWXAPI built for the given app
 * id.
 */
package com.taltevo.android.pay.wechat;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Hands a prepaid order to the WeChat app; its result comes back as the local broadcast
 * "com.taltevo.android.gdwg.localaction.wx_pay".
 */
public class WeChatPayUtils {

    public static boolean isWeChatAppInstalled(Context context) {
        // The API is built here with a null app id and never registered; it is used only for the
        // install check.
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    public static void pay(Context context, String prepayId, String partnerId, String packageValue, String appId,
                           String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // The app id is registered before the request is sent. Every PayReq field is copied
        // unchanged from the arguments; nothing is checked or computed locally.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
